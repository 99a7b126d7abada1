// Game host stand-in.
package net.neoforged.fml;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Plays FML, once a JVM: makes the mod, adds its subscribers to the mod bus, then posts the load events. */
public final class ModLoader {
    private static boolean loaded;

    /**
     * Later calls do nothing even for another mod, and the toml check is a text search for the
     * modId line, not a parse.
     */
    public static synchronized void load(Class<?> modClass, Class<?>... subscribers) {
        if (loaded) return;
        loaded = true;
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus bus = new IEventBus();
        try (var toml = ModLoader.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            if (!new String(toml.readAllBytes()).contains("modId=\"" + modId + "\"")) throw new IllegalStateException(modId);
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, new ModContainer());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load mod " + modId, e);
        }
        Component.loadLanguage(modId);
        List<Class<?>> classes = new ArrayList<>(List.of(subscribers));
        classes.add(modClass);
        // Every public SubscribeEvent method of an EventBusSubscriber class joins the one mod bus,
        // with no bus or side choice as FML makes.
        for (Class<?> c : classes) {
            for (Method m : c.isAnnotationPresent(EventBusSubscriber.class) ? c.getMethods() : new Method[0]) {
                if (m.isAnnotationPresent(SubscribeEvent.class)) bus.addListener(m.getParameterTypes()[0], e -> invoke(m, e));
            }
        }
        for (ResourceLocation key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
                Registries.ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB)) {
            bus.post(new RegisterEvent(key));
        }
        // Client events are posted whatever the side.
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterMenuScreensEvent());
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        bus.post(new RegisterColorHandlersEvent.Block());
        bus.post(new RegisterColorHandlersEvent.Item());
    }

    private static void invoke(Method m, Object event) {
        try {
            m.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
