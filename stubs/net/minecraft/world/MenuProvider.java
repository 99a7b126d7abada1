// Game host stand-in.
package net.minecraft.world;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component getDisplayName();
    AbstractContainerMenu createMenu(int id, Inventory inventory, Player player);

    default void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buf) {}
}
