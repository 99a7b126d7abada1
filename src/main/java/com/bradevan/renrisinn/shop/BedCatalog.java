package com.bradevan.renrisinn.shop;

import com.bradevan.renrisinn.init.ModBlocks;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Beds offered for sale (hammock, futon, grand bed), each with its price.
 */
public final class BedCatalog {

    private BedCatalog() {}

    // The item is looked up through the supplier only when stack() is called.
    public record Entry(Supplier<? extends ItemLike> item, int price) {
        public ItemStack stack() {
            return new ItemStack(item.get());
        }
    }

    public static final List<Entry> ENTRIES = List.of(
            new Entry(() -> ModBlocks.HAMMOCKS.get(DyeColor.WHITE).get(), 30),
            new Entry(() -> ModBlocks.RYOKAN_FUTONS.get(DyeColor.WHITE).get(), 40),
            new Entry(() -> ModBlocks.GRAND_BEDS.get(DyeColor.WHITE).get(), 60));

    public static boolean isValidIndex(int index) {
        return index >= 0 && index < ENTRIES.size();
    }
}
