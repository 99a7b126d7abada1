package com.bradevan.renrisinn.compat;

import com.bradevan.renrisinn.init.ModItems;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The coin purse: the inn's own coins ({@link ModItems#COIN}) in the player's inventory. */
public final class CoinBridge {

    private CoinBridge() {}

    public static Item coinItem() {
        return ModItems.COIN.get();
    }

    public static int count(Player player) {
        Inventory inv = player.getInventory();
        int total = 0;
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.is(coinItem())) total += stack.getCount();
        }
        return total;
    }

    /** Takes {@code amount} coins; false, and nothing taken, when the player holds fewer. */
    public static boolean remove(Player player, int amount) {
        if (count(player) < amount) return false;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize() && amount > 0; i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.is(coinItem())) continue;
            int taken = Math.min(amount, stack.getCount());
            stack.shrink(taken);
            amount -= taken;
        }
        return true;
    }

    /** Gives {@code amount} coins in stacks of at most 64; what does not fit is dropped. */
    public static void give(Player player, int amount) {
        while (amount > 0) {
            ItemStack stack = new ItemStack(coinItem(), Math.min(amount, 64));
            amount -= stack.getCount();
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        }
    }
}
