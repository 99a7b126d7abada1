// Game host stand-in.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

/** Entries made and bound, in order, when the registry event of their registry is posted. */
public class DeferredRegister<T> {
    private final ResourceLocation registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();

    DeferredRegister(ResourceLocation registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceLocation registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }

    public static Items createItems(String namespace) { return new Items(namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(new DeferredHolder<>(id(name)), supplier);
    }

    <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<?> supplier) {
        // No check for duplicate names or for adding after registration happens here, while
        // NeoForge's DeferredRegister throws in both cases.
        entries.put(holder, supplier);
        return holder;
    }

    ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath(namespace, name); }

    public void register(IEventBus bus) {
        // A second call adds a second listener, so entries bind twice, while NeoForge throws if
        // one register is hooked to more than one bus.
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registryKey)) entries.forEach((h, supplier) -> h.bind(supplier.get()));
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        @Override
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
            return add(new DeferredBlock<>(id(name)), supplier);
        }
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(Registries.ITEM, namespace); }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return add(new DeferredItem<>(id(name)), supplier);
        }
    }
}
