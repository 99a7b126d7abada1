// Game host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public record MenuType<T extends AbstractContainerMenu>(IMenuTypeExtension.IContainerFactory<T> factory) {
    public T create(int id, Inventory inventory, RegistryFriendlyByteBuf buf) {
        return factory.create(id, inventory, buf);
    }
}
