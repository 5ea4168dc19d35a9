// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import com.google.common.io.ByteStreams;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/** The stand-in loader: loads one mod, once per run, the way the host would. */
public class ModLoader {
    private static Object loaded;

    public static synchronized Object load(Class<?> modClass) throws Exception {
        if (loaded != null) return loaded;
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!declared(modClass.getClassLoader(), modId)) {
            throw new IllegalStateException("Mod " + modId + " is not declared in META-INF/mods.toml");
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLJavaModLoadingContext.set(context);
        Object mod = modClass.getConstructor().newInstance();
        IEventBus bus = context.getModEventBus();
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
        bus.post(new FMLCommonSetupEvent());
        // Client setup is posted on every load, as if on a client, while the host posts it only on
        // the client side.
        bus.post(new FMLClientSetupEvent());
        loaded = mod;
        return mod;
    }

    private static boolean declared(ClassLoader classLoader, String modId) throws IOException {
        Enumeration<URL> files = classLoader.getResources("META-INF/mods.toml");
        while (files.hasMoreElements()) {
            try (InputStream in = files.nextElement().openStream()) {
                String toml = new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
                // Spaces are stripped and the text is searched rather than parsed as TOML, so any
                // spacing around the equals sign still matches.
                if (toml.replace(" ", "").contains("modId=\"" + modId + "\"")) return true;
            }
        }
        return false;
    }
}
