/*
 * Bed item for inn beds. It passes its block and properties to BedItem unchanged and adds no
 * behaviour of its own.
 */
package com.bradevan.renrisinn.item;

import net.minecraft.world.item.BedItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The item of an inn bed. */
public class InnBedItem extends BedItem {

    public InnBedItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
