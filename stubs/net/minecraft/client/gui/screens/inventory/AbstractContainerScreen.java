// Game host stand-in.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    protected int width, height;
    protected int imageWidth, imageHeight;
    private final List<Button> buttons = new ArrayList<>();

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.menu = menu;
        this.title = title;
    }

    public T getMenu() { return menu; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {}

    protected <B extends Button> B addRenderableWidget(B button) {
        buttons.add(button);
        return button;
    }

    public List<Button> children() { return buttons; }

    /**
     * Draws background, buttons, then labels, but no slots or held item, unlike the game.
     */
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        renderBg(g, partial, mouseX, mouseY);
        for (Button b : buttons) b.render(g);
        renderLabels(g, mouseX, mouseY);
    }

    protected abstract void renderBg(GuiGraphics g, float partial, int mouseX, int mouseY);

    protected abstract void renderLabels(GuiGraphics g, int mouseX, int mouseY);

    /**
     * Draws no tooltip here, unlike the game, which shows the hovered slot's item.
     */
    protected void renderTooltip(GuiGraphics g, int mouseX, int mouseY) {}
}
