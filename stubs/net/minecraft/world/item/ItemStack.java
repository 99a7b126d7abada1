// Game host stand-in.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * Holds an item and a count; getItem gives null for EMPTY, where the game gives air for any empty
 * stack.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return item; }

    public boolean is(Item other) { return !isEmpty() && item == other; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public int getCount() { return count; }

    public void grow(int n) { count += n; }

    public void shrink(int n) { count -= n; }

    public int getMaxStackSize() { return item.getMaxStackSize(); }

    public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }
}
