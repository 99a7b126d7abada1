// Game host stand-in.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private BiConsumer<Object, Consumer<ItemLike>> displayItems;

    public static Builder builder() { return new Builder(new CreativeModeTab()); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Passes null display parameters; the game always supplies them, and title and icon are
        // ignored.
        displayItems.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public record Builder(CreativeModeTab build) {
        public Builder title(Component title) { return this; }

        public Builder icon(Supplier<ItemStack> icon) { return this; }

        public Builder displayItems(BiConsumer<Object, Consumer<ItemLike>> generator) {
            build.displayItems = generator;
            return this;
        }
    }
}
