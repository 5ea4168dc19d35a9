// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntityRenderer<T> func_147547_b(T tileEntity) {
        return (TileEntityRenderer<T>) renderers.get(tileEntity.func_200662_C());
    }
}
