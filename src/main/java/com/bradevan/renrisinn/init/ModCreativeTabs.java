/*
 * Registers one creative tab, titled by a translation key and shown with the desk as its icon.
 */
package com.bradevan.renrisinn.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "renrisinn");

    public static final Supplier<CreativeModeTab> INN_TAB = CREATIVE_TABS.register(
        "inn_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.renrisinn.inn_tab"))
            .icon(() -> new ItemStack(ModBlocks.INN_DESK.get()))
            .displayItems((params, output) -> {
                // Fills the tab in a fixed order: the desk, then 16 dyed variants each of grand
                // beds, futons and hammocks, then the coin, for 50 entries in all. Every color key
                // is present in the maps, so get(c) finds a holder.
                output.accept(ModBlocks.INN_DESK.get());
                // 침대 — 종류별로 16색을 나열한다.
                for (DyeColor c : DyeColor.values()) output.accept(ModBlocks.GRAND_BEDS.get(c).get());
                for (DyeColor c : DyeColor.values()) output.accept(ModBlocks.RYOKAN_FUTONS.get(c).get());
                for (DyeColor c : DyeColor.values()) output.accept(ModBlocks.HAMMOCKS.get(c).get());
                output.accept(ModItems.COIN.get());
            })
            .build());
}
