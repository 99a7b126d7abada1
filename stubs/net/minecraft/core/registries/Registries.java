// Game host stand-in.
package net.minecraft.core.registries;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Registry keys, and the id each registered object is bound under. */
public final class Registries {
    public static final ResourceLocation BLOCK = key("block"), ITEM = key("item"),
            BLOCK_ENTITY_TYPE = key("block_entity_type"), ENTITY_TYPE = key("entity_type"), MENU = key("menu"),
            CREATIVE_MODE_TAB = key("creative_mode_tab");

    public static final Map<Object, ResourceLocation> IDS = new IdentityHashMap<>();

    private static ResourceLocation key(String path) { return ResourceLocation.withDefaultNamespace(path); }
}
