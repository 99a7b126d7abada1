// Game host stand-in.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player player;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /**
     * 36 here, main slots only; the game also counts armour and offhand, 41 in all.
     */
    public int getContainerSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    /** Fills stacks of the item up to their size, then empty slots; false when some is left. */
    public boolean add(ItemStack stack) {
        for (ItemStack slot : items) {
            if (!slot.isEmpty() && slot.getItem() == stack.getItem()) {
                int n = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(n);
                stack.shrink(n);
            }
        }
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                int n = Math.min(stack.getCount(), stack.getMaxStackSize());
                items[i] = new ItemStack(stack.getItem(), n);
                stack.shrink(n);
            }
        }
        return stack.isEmpty();
    }
}
