// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing: records each string drawn until cleared. */
public class FontRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    public void draw(String text, int x, int y, int colour) { drawn.add(new Drawn(text, x, y, colour)); }

    public static class Drawn {
        public final String text;
        public final int x, y, colour;

        Drawn(String text, int x, int y, int colour) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.colour = colour;
        }

        public String toString() { return text; }
    }
}
