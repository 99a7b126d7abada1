// Game host stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> implements ItemLike {
    DeferredItem(ResourceLocation id) { super(id); }

    @Override
    public Item asItem() { return get(); }
}
