/*
 * Holds the shared item register that ModBlocks also fills with block items, and registers the
 * coin, which stacks to 64.
 */
package com.bradevan.renrisinn.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems("renrisinn");

    /** 여관 동전. */
    public static final DeferredItem<Item> COIN = ITEMS.register(
        "coin", () -> new Item(new Item.Properties().stacksTo(64)));
}
