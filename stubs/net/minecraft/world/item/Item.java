// Game host stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;

    public Item(Item.Properties properties) { this.maxStackSize = properties.maxStackSize; }

    public int getMaxStackSize() { return maxStackSize; }

    @Override
    public Item asItem() { return this; }

    /**
     * An item with no bound id throws here; the game gives an item.unregistered_sadface key.
     */
    public String getDescriptionId() { return Registries.IDS.get(this).toLanguageKey("item"); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
