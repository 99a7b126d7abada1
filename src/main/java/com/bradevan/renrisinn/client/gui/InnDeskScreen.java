/*
 * Client screen for an inn desk container that draws the desk's stats, a bed shop and the player's
 * coin total, and turns button presses into container button clicks identified by the menu's
 * containerId. Every position is offset from a centred origin recomputed in init, renderBg and
 * render. The open state, sales and guest counts are read from the menu on every frame, so the
 * screen shows whatever the menu currently holds. Overlays are drawn after super.render and
 * tooltips last, so both sit above the background and widgets.
 */
package com.bradevan.renrisinn.client.gui;

import com.bradevan.renrisinn.compat.CoinBridge;
import com.bradevan.renrisinn.gui.InnDeskMenu;
import com.bradevan.renrisinn.shop.BedCatalog;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InnDeskScreen extends AbstractContainerScreen<InnDeskMenu> {

    /**
     * Blitted at its full 176x180 size in renderBg.
     */
    private static final ResourceLocation BG = ResourceLocation.fromNamespaceAndPath(
            "renrisinn", "textures/gui/inn_desk.png");

    private static final int BG_WIDTH = 176;
    private static final int BG_HEIGHT = 180;
    /**
     * One catalog row is ROW_H pixels tall below SHOP_TOP, so row 2 starts at y + 62 + 52 = y +
     * 114.
     */
    private static final int SHOP_TOP = 62;
    private static final int ROW_H = 26;

    /**
     * Plain RGB values passed straight to drawString.
     */
    private static final int INK = 0x4A3220;
    private static final int GOLD = 0x9C6E1A;
    private static final int RED = 0xA03028;

    /**
     * Kept as a field so render can relabel it each frame; null until init runs.
     */
    private Button openButton;

    public InnDeskScreen(InnDeskMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Set in the constructor so that super.init lays out the container against the desk's size
        // rather than the default size.
        this.imageWidth = BG_WIDTH;
        this.imageHeight = BG_HEIGHT;
    }

    @Override
    protected void init() {
        super.init();
        // Centred origin, e.g. a width of 400 gives x = (400 - 176) / 2 = 112.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;

        // Button ids: 0 = collect, 1 = toggle open, 10 + row = buy that catalog entry.
        for (int i = 0; i < BedCatalog.ENTRIES.size(); i++) {
            // The loop variable is copied into an effectively final local so the lambda can
            // capture it.
            int index = i;
            Button buy = Button.builder(Component.translatable("gui.renrisinn.buy"),
                            b -> {
                                // The click is only sent when the client and its game mode exist;
                                // otherwise the press does nothing.
                                if (minecraft != null && minecraft.gameMode != null) {
                                    minecraft.gameMode.handleInventoryButtonClick(
                                            menu.containerId, InnDeskMenu.BTN_BUY_BASE + index);
                                }
                            })
                    .bounds(x + 126, y + SHOP_TOP + i * ROW_H + 2, 40, 20)
                    .build();
            addRenderableWidget(buy);
        }

        int by = y + 152;
        Button collect = Button.builder(Component.translatable("gui.renrisinn.collect"),
                        b -> {
                            if (minecraft != null && minecraft.gameMode != null) {
                                minecraft.gameMode.handleInventoryButtonClick(
                                        menu.containerId, InnDeskMenu.BTN_COLLECT);
                            }
                        })
                .bounds(x + 10, by, 76, 20)
                .build();
        addRenderableWidget(collect);

        // The label starts from the current open state and is refreshed in render.
        openButton = Button.builder(openLabel(),
                        b -> {
                            if (minecraft != null && minecraft.gameMode != null) {
                                minecraft.gameMode.handleInventoryButtonClick(
                                        menu.containerId, InnDeskMenu.BTN_TOGGLE_OPEN);
                            }
                        })
                .bounds(x + 90, by, 76, 20)
                .build();
        addRenderableWidget(openButton);
    }

    private Component openLabel() {
        return menu.isOpen() ? Component.translatable("gui.renrisinn.open")
                : Component.translatable("gui.renrisinn.closed");
    }

    @Override
    protected void renderBg(GuiGraphics g, float partial, int mouseX, int mouseY) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        // The texture size equals the drawn region, so the image maps one to one onto the screen.
        g.blit(BG, x, y, 0, 0, imageWidth, imageHeight, BG_WIDTH, BG_HEIGHT);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partial) {
        super.render(g, mouseX, mouseY, partial);
        // The open state can change after a click, so the label is re-read every frame instead of
        // once in init.
        if (openButton != null) {
            openButton.setMessage(openLabel());
        }

        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        // Coins are counted on the client player, falling back to 0 when there is no player.
        int myCoins = minecraft != null && minecraft.player != null
                ? CoinBridge.count(minecraft.player) : 0;
        boolean isOpen = menu.isOpen();

        // Live status light.
        g.fill(x + 140, y + 28, x + 153, y + 41, isOpen ? 0xFFE8A24A : 0xFF8A8A8A);
        // Inner highlight square drawn inside the status light.
        g.fill(x + 143, y + 31, x + 148, y + 36, isOpen ? 0xFFF8D080 : 0xFFA2A2A2);

        // Shop rows: item, name, price (coloured by whether the player can afford it).
        for (int i = 0; i < BedCatalog.ENTRIES.size(); i++) {
            BedCatalog.Entry entry = BedCatalog.ENTRIES.get(i);
            int rowY = y + SHOP_TOP + i * ROW_H;
            ItemStack stack = entry.stack();
            g.renderItem(stack, x + 12, rowY + 4);
            g.drawString(font, stack.getHoverName(), x + 33, rowY + 4, INK, false);
            Component price = Component.translatable("gui.renrisinn.price", entry.price());
            // The price turns red when the player has too few coins, e.g. 12 coins against a price
            // of 15.
            g.drawString(font, price, x + 33, rowY + 14, myCoins >= entry.price() ? GOLD : RED, false);
        }

        // Wallet total top-right.
        Component wallet = Component.translatable("gui.renrisinn.wallet_count", myCoins);
        // Right-aligns the wallet: with ww = 30 the icon sits at x + 118 and the text at x + 136.
        int ww = font.width(wallet);
        g.renderItem(new ItemStack(CoinBridge.coinItem()), x + imageWidth - 28 - ww, y + 1);
        g.drawString(font, wallet, x + imageWidth - 10 - ww, y + 6, INK, false);

        // Tooltips are drawn last so they cover the overlays above.
        renderTooltip(g, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        // Coordinates here are relative to the panel's top-left corner, not the window.
        g.drawString(font, title, 8, 6, INK, false);
        g.drawString(font, Component.translatable("gui.renrisinn.sales", menu.getCoins()),
                26, 25, INK, false);
        g.drawString(font, Component.translatable("gui.renrisinn.guests", menu.getGuestsServed()),
                26, 39, INK, false);
        Component header = Component.translatable("gui.renrisinn.shop_header");
        int hw = font.width(header);
        // Centred header, e.g. hw = 60 gives (176 - 60) / 2 = 58.
        g.drawString(font, header, (imageWidth - hw) / 2, 53, GOLD, false);
    }
}
