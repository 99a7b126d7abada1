/*
 * Defines block tag keys in the renrisinn namespace for inn beds and luxury beds. A key only names
 * a tag; which blocks belong to it comes from tag data, not from this code.
 */
package com.bradevan.renrisinn.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** 모드 태그. */
public class ModTags {

    public static final class Blocks {

        /** 여관 침대 태그. */
        public static final TagKey<Block> INN_BEDS = tag("inn_beds");

        /** 고급 침대 태그. */
        public static final TagKey<Block> LUXURY_BEDS = tag("luxury_beds");

        private static TagKey<Block> tag(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("renrisinn", name));
        }
    }
}
