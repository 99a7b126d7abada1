// Game host stand-in.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Keeps what is drawn as lines: text, items by name and textures, with place and colour. */
public class GuiGraphics {
    public record Line(String text, int x, int y, int color) {}

    public final List<Line> lines = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        lines.add(new Line("texture " + texture, x, y, 0));
    }

    /**
     * Draws nothing here, unlike the game, which fills the rectangle with the colour.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}

    public void renderItem(ItemStack stack, int x, int y) {
        lines.add(new Line("item " + stack.getHoverName().getString(), x, y, 0));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        lines.add(new Line(text.getString(), x, y, color));
        return x + font.width(text);
    }
}
