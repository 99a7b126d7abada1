/*
 * Mod entry point. The constructor adds every deferred register to the mod event bus and registers
 * the COMMON config spec. registerAttributes, a static mod-bus listener, supplies the traveler's
 * attribute set when attributes are created.
 */
package com.bradevan.renrisinn;

import com.bradevan.renrisinn.config.InnConfig;
import com.bradevan.renrisinn.entity.TravelerEntity;
import com.bradevan.renrisinn.init.ModBlockEntities;
import com.bradevan.renrisinn.init.ModBlocks;
import com.bradevan.renrisinn.init.ModCreativeTabs;
import com.bradevan.renrisinn.init.ModEntities;
import com.bradevan.renrisinn.init.ModItems;
import com.bradevan.renrisinn.init.ModMenuTypes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod("renrisinn")
@EventBusSubscriber(modid = "renrisinn", bus = EventBusSubscriber.Bus.MOD)
public class RenrisInn {

    public RenrisInn(IEventBus modEventBus, ModContainer modContainer) {
        // The registers must join the mod bus during construction, so that their entries are
        // created when the bus fires its registry events.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, InnConfig.SPEC);
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Without this entry no traveler can be made. Building a mob looks up its type's
        // attributes and fails when none are registered.
        event.put(ModEntities.TRAVELER.get(), TravelerEntity.createAttributes().build());
    }
}
