/*
 * Registers the inn desk menu type. IMenuTypeExtension.create routes client-side creation through
 * InnDeskMenu's buffer constructor, so code that opens this menu on the server must write the
 * desk's block position into the buffer.
 */
package com.bradevan.renrisinn.init;

import com.bradevan.renrisinn.gui.InnDeskMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(Registries.MENU, "renrisinn");

    /** IMenuTypeExtension 사용 → 클라이언트는 RegistryFriendlyByteBuf 에서 BlockPos 수신. */
    public static final Supplier<MenuType<InnDeskMenu>> INN_DESK_MENU =
        MENUS.register("inn_desk_menu", () ->
            IMenuTypeExtension.create(InnDeskMenu::new));
}
