// Game host stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    public AbstractContainerScreen<?> screen;
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    public final Font font = new Font();

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(AbstractContainerScreen<?> screen) {
        this.screen = screen;
        // Fixed 427x240 size here; the game uses the window's scaled size.
        screen.init(this, 427, 240);
    }
}
