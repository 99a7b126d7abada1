/*
 * Client-side mod-bus hooks attach the inn desk screen to its menu type and the traveler renderer
 * to its entity type. They also add block and item colour handlers for each bed from
 * ModBlocks.allBeds(). Each colour lambda captures its own bed holder and reads the dye when a
 * colour is looked up, so one handler serves each bed's block and another its item.
 */
package com.bradevan.renrisinn.client;

import com.bradevan.renrisinn.block.InnBedBlock;
import com.bradevan.renrisinn.client.gui.InnDeskScreen;
import com.bradevan.renrisinn.init.ModBlocks;
import com.bradevan.renrisinn.init.ModEntities;
import com.bradevan.renrisinn.init.ModMenuTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.DeferredBlock;

@EventBusSubscriber(modid = "renrisinn", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RenrisInnClient {

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenuTypes.INN_DESK_MENU.get(), InnDeskScreen::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.TRAVELER.get(), TravelerRenderer::new);
    }

    /** Tint inn beds with their dye colour. */
    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        for (DeferredBlock<InnBedBlock> bed : ModBlocks.allBeds()) {
            // Only tint layer 0 of the block model is coloured; OR-ing 0xFF000000 sets full alpha
            // on the dye's RGB value, and -1 leaves every other layer untinted.
            event.register((state, level, pos, tint) -> tint == 0
                    ? 0xFF000000 | bed.get().getDyeColor().getTextureDiffuseColor() : -1, bed.get());
        }
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        for (DeferredBlock<InnBedBlock> bed : ModBlocks.allBeds()) {
            // The item's dyed layer uses tint index 1 rather than 0, which is why items need their
            // own handler; any other index returns -1 for no tint.
            event.register((stack, tint) -> tint == 1
                    ? 0xFF000000 | bed.get().getDyeColor().getTextureDiffuseColor() : -1, bed.get().asItem());
        }
    }
}
