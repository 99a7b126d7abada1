// Game host stand-in.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final Consumer<Button> onPress;
    private Component message;
    private int x, y;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, Consumer<Button> onPress) { return new Builder(new Button(message, onPress)); }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public void onPress() { onPress.accept(this); }

    public void render(GuiGraphics g) { g.drawString(Minecraft.getInstance().font, message, x, y, 0xFFFFFF, true); }

    public record Builder(Button build) {
        /**
         * Width and height are ignored here, unlike the game's builder, which also sets the
         * button's size.
         */
        public Builder bounds(int x, int y, int width, int height) {
            build.x = x;
            build.y = y;
            return this;
        }
    }
}
