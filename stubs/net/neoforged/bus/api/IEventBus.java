// Game host stand-in.
package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The mod bus: a posted event goes to the listeners of its class, in the order they were added. */
public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public <T> void addListener(Class<T> type, Consumer<? super T> listener) {
        listeners.add(event -> {
            if (type.isInstance(event)) listener.accept(type.cast(event));
        });
    }

    public void post(Object event) {
        for (Consumer<Object> l : List.copyOf(listeners)) l.accept(event);
    }
}
