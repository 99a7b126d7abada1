// Game host stand-in.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class RegisterMenuScreensEvent {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
    }

    /**
     * A menu type with no registered screen throws NullPointerException here, where the game logs
     * a warning and opens nothing.
     */
    public static AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        return ((ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.getType())).create(menu, inventory, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
