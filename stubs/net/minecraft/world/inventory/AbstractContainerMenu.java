// Game host stand-in.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

    public boolean clickMenuButton(Player player, int id) { return false; }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Sends this (server) menu's data to the client's menu of the same id. */
    public void broadcastChanges() {
        AbstractContainerScreen<?> screen = Minecraft.getInstance().screen;
        AbstractContainerMenu client = screen == null ? this : screen.getMenu();
        // Copies nothing when no screen is open or its menu has another id; the game sends data
        // slot changes over the network instead.
        if (client == this || client.containerId != containerId) return;
        for (int i = 0; i < dataSlots.size(); i++) {
            ContainerData from = dataSlots.get(i), to = client.dataSlots.get(i);
            for (int j = 0; j < from.getCount(); j++) to.set(j, from.get(j));
        }
    }
}
