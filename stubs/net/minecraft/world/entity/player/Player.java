// Game host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/** The one player of single player: the server's and the client's alike. */
public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println(message.getString());
    }

    /**
     * Drops nothing here, so the stack is lost; the game spawns it as an item entity.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {}

    /** Opens the server menu; the client makes its own from the client data and opens its screen. */
    public void openMenu(MenuProvider provider) {
        // Ids count up without wrapping, unlike the game, which cycles them from 1 to 100.
        AbstractContainerMenu menu = provider.createMenu(++containerCounter, inventory, this);
        if (menu == null) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        provider.writeClientSideData(menu, buf);
        containerMenu = menu;
        AbstractContainerMenu client = menu.getType().create(menu.containerId, inventory, buf);
        Minecraft.getInstance().setScreen(RegisterMenuScreensEvent.create(client, inventory, provider.getDisplayName()));
        menu.broadcastChanges();
    }
}
