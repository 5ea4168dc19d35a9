// Host stand-in for Minecraft/Forge: only what the mod calls.
package net.minecraft.util.text;

public class StringTextComponent implements IFormattableTextComponent {
    private String text;

    public StringTextComponent(String text) { this.text = text; }

    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        text += sibling.getString();
        return this;
    }

    public String getString() { return text; }
}
