// Game host stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    /**
     * Only bind sets this here, while the NeoForge holder looks its value up in the registry.
     */
    private T value;

    protected DeferredHolder(ResourceLocation id) { this.id = id; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Trying to access unbound value: " + id);
        return value;
    }

    void bind(Object value) {
        this.value = (T) value;
        Registries.IDS.put(value, id);
    }
}
