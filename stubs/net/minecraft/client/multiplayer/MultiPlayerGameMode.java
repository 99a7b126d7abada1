// Game host stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Runs the click directly, unlike the game, which sends it to the server.
     */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Player player = minecraft.player;
        AbstractContainerMenu menu = player.containerMenu;
        if (menu.containerId == containerId && menu.stillValid(player)) {
            menu.clickMenuButton(player, buttonId);
            menu.broadcastChanges();
        }
    }
}
