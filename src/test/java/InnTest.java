/*
 * Runs the inn mod in a small world built by InnExample, and JUnit makes a new instance per test,
 * so each test gets a fresh level with a desk at DESK, its owner and the mod's registries loaded.
 * Traveler tests place beds, then let night() tick from dusk to the next morning and read the
 * desk's coins, guest count and the bed's occupied flag. Screen tests call open() first, which
 * stores the client screen that press() and render() then use. Save tests write a tag and load it
 * into a fresh object to compare.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.bradevan.renrisinn.blockentity.InnDeskBlockEntity;
import com.bradevan.renrisinn.client.TravelerRenderer;
import com.bradevan.renrisinn.client.gui.InnDeskScreen;
import com.bradevan.renrisinn.compat.CoinBridge;
import com.bradevan.renrisinn.config.InnConfig;
import com.bradevan.renrisinn.entity.TravelerEntity;
import com.bradevan.renrisinn.gui.InnDeskMenu;
import com.bradevan.renrisinn.init.ModBlocks;
import com.bradevan.renrisinn.init.ModCreativeTabs;
import com.bradevan.renrisinn.init.ModEntities;
import com.bradevan.renrisinn.init.ModItems;
import com.bradevan.renrisinn.item.InnBedItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

import org.junit.jupiter.api.Test;

class InnTest {

    /**
     * Beds are placed facing NORTH and a bed's head lies one block toward its facing, so HEAD is
     * (4, 1, 3), the block north of FOOT at (4, 1, 4).
     */
    static final BlockPos DESK = InnExample.DESK, FOOT = new BlockPos(4, 1, 4), HEAD = FOOT.relative(Direction.NORTH);

    final ServerLevel level = InnExample.innWorld();
    /**
     * The cast fails if the world InnExample builds has no inn desk at DESK.
     */
    final InnDeskBlockEntity desk = (InnDeskBlockEntity) level.getBlockEntity(DESK);
    final Block hammock = ModBlocks.HAMMOCKS.get(DyeColor.WHITE).get();
    final Player owner = InnExample.owner(level);
    /**
     * Null until open() runs; press() and render() read it without a check.
     */
    InnDeskScreen screen;

    /** Uses the desk and draws the first frame of its screen. */
    void open() {
        // The screen is read straight after this use, so open() expects the use to have made the
        // desk screen Minecraft's current screen by then.
        level.getBlockState(DESK).useWithoutItem(level, owner, new BlockHitResult(DESK));
        screen = (InnDeskScreen) Minecraft.getInstance().screen;
        render();
    }

    /** Dusk to the next morning; whether the bed at HEAD was ever occupied. */
    boolean night() {
        boolean occupied = false;
        // Day time 12000 is dusk and 24000 the next morning; the loop runs until the time passes
        // 25000, so it ends only if ticking moves the day time forward.
        for (level.setDayTime(12000); level.getDayTime() < 25000; level.tick()) {
            // ORed over every tick, so a guest who slept and left before morning still makes the
            // result true.
            occupied |= level.getBlockState(HEAD).getValue(BedBlock.OCCUPIED);
        }
        return occupied;
    }

    void bed(Block bed, BlockPos foot) {
        // Always facing NORTH, so a bed at FOOT has its head at HEAD.
        InnExample.placeBed(level, bed, foot, Direction.NORTH);
    }

    TravelerEntity traveler() {
        // Built with its desk and bed already set and added straight to the level, rather than
        // waiting for one to arrive at night.
        TravelerEntity t = ModEntities.TRAVELER.get().create(level);
        t.assignDesk(DESK);
        t.setBedPos(HEAD);
        level.addFreshEntity(t);
        return t;
    }

    static String state(TravelerEntity t) {
        // Reads the state by the name written to the saved tag.
        return t.saveWithoutId(new CompoundTag()).getString("State");
    }

    @Test
    void loadingRegistersBlocksItemsTravelerMenuAndTab() {
        // Passes only if the mod's en_us.json was loaded, since the name comes from the block's
        // translation key.
        assertEquals("Inn Desk", new ItemStack(ModBlocks.INN_DESK.get()).getHoverName().getString());
        assertNotNull(ModEntities.TRAVELER.get().create(level));
        assertInstanceOf(TravelerRenderer.class, EntityRenderersEvent.RegisterRenderers.RENDERERS
                .get(ModEntities.TRAVELER.get()).create(new EntityRendererProvider.Context()));

        // The tab must list exactly these items in this order: the desk, the item of each bed in
        // allBeds() order, then the coin.
        List<Item> tab = new ArrayList<>(List.of(ModBlocks.INN_DESK.get().asItem()));
        // assertInstanceOf returns the value it checked, so each bed's item is both checked and
        // added.
        ModBlocks.allBeds().forEach(bed -> tab.add(assertInstanceOf(InnBedItem.class, bed.get().asItem())));
        tab.add(ModItems.COIN.get());
        assertEquals(tab, ModCreativeTabs.INN_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void bedsAreTintedWithTheirDyeOnBlockTintZeroAndItemTintOne() {
        // Full alpha is ORed in, so the expected tint is the white dye's colour made opaque.
        int white = 0xFF000000 | DyeColor.WHITE.getTextureDiffuseColor();
        var block = RegisterColorHandlersEvent.Block.COLORS.get(hammock);
        var item = RegisterColorHandlersEvent.Item.COLORS.get(hammock.asItem());
        assertEquals(white, block.getColor(hammock.defaultBlockState(), level, null, 0));
        // -1 is 0xFFFFFFFF, meaning no tint: the block tints layer 0 only and the item, below,
        // layer 1 only.
        assertEquals(-1, block.getColor(hammock.defaultBlockState(), level, null, 1));
        assertEquals(white, item.applyAsInt(new ItemStack(hammock), 1));
        assertEquals(-1, item.applyAsInt(new ItemStack(hammock), 0));
    }

    @Test
    void aTravelerSleepsInTheGrandBedPaysInTheMorningAndLeaves() {
        bed(ModBlocks.GRAND_BEDS.get(DyeColor.RED).get(), FOOT);
        assertTrue(night());
        // The grand bed adds the luxury bonus to the base fee.
        assertEquals(InnConfig.BASE_FEE.get() + InnConfig.LUXURY_BONUS.get(), desk.getStoredCoins());
        assertEquals(1, desk.getGuestsServed());
        // No traveler within 64 blocks of FOOT after the night shows the guest left.
        assertEquals(List.of(), level.getEntitiesOfClass(TravelerEntity.class, new AABB(FOOT).inflate(64)));
    }

    @Test
    void noTravelerComesWithTheOwnerAwayNorWithoutAFreeBedNorPastMaxGuests() {
        bed(hammock, FOOT);
        // With the owner far from the desk no traveler should use the bed.
        owner.setPos(100, 1, 100);
        assertFalse(night());
        owner.setPos(0.5, 1, 1.5);
        // Marking the bed occupied by hand leaves no free bed.
        level.setBlock(HEAD, level.getBlockState(HEAD).setValue(BedBlock.OCCUPIED, true), Block.UPDATE_ALL);
        // The result is ignored because the flag set above makes it true anyway; the guest count
        // shows no one came.
        night();
        assertEquals(0, desk.getGuestsServed());

        bed(hammock, FOOT);
        // Two free beds, the second eight blocks west, so only a MAX_GUESTS of 1 keeps the count
        // at one.
        bed(hammock, FOOT.offset(-8, 0, 0));
        // The config value is shared by every test, so finally sets it back to 4 even if night()
        // throws.
        InnConfig.MAX_GUESTS.set(1);
        try {
            night();
        } finally {
            InnConfig.MAX_GUESTS.set(4);
        }
        assertEquals(1, desk.getGuestsServed());
    }

    @Test
    void aTravelerLeavesWhenItsBedOrItsDeskIsGone() {
        // No bed stands at HEAD yet, so one tick is enough for this traveler to give up and leave.
        TravelerEntity first = traveler();
        level.tick();
        assertEquals("LEAVING", state(first));

        bed(hammock, FOOT);
        TravelerEntity second = traveler();
        level.tick();
        assertEquals("GOING_TO_BED", state(second));
        // Removing the desk sends a traveler already heading to bed away on the next tick.
        level.setBlock(DESK, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.tick();
        assertEquals("LEAVING", state(second));
    }

    @Test
    void aTravelerKeepsItsStateAndPlacesWhenSavedAndAnUnknownStateLoadsAsLeaving() {
        TravelerEntity t = traveler();
        t.setState(TravelerEntity.State.SLEEPING);
        CompoundTag tag = t.saveWithoutId(new CompoundTag());
        TravelerEntity loaded = ModEntities.TRAVELER.get().create(level);
        loaded.load(tag);
        assertEquals(HEAD, loaded.getBedPos());
        assertEquals(DESK, loaded.getDeskPosOrNull());
        assertEquals("SLEEPING", state(loaded));
        // An unknown state name in the tag loads as LEAVING instead of failing.
        tag.putString("State", "DANCING");
        loaded.load(tag);
        assertEquals("LEAVING", state(loaded));
    }

    @Test
    void aDyeRecoloursBothHalvesOfAFreeBedAndIsUsedUpOutsideCreative() {
        // Facing EAST puts the head east of FOOT, so the recolour must follow the bed's facing,
        // not assume north.
        InnExample.placeBed(level, hammock, FOOT, Direction.EAST);
        // Two dyes, so one is left after the first use to try again.
        ItemStack red = new ItemStack(new DyeItem(DyeColor.RED, new Item.Properties()), 2);
        // CONSUME is the server-side success result.
        assertEquals(ItemInteractionResult.CONSUME, dye(red));
        var head = level.getBlockState(FOOT.relative(Direction.EAST));
        assertSame(head.getBlock(), level.getBlockState(FOOT).getBlock());
        assertSame(ModBlocks.HAMMOCKS.get(DyeColor.RED).get(), head.getBlock());
        assertEquals(Direction.EAST, head.getValue(BedBlock.FACING));
        assertEquals(BedPart.HEAD, head.getValue(BedBlock.PART));
        assertEquals(1, red.getCount());
        // Dyeing the bed its current colour is passed on to the block's normal use.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, dye(red));

        // In creative (instabuild) the dye is not used up, which the count of 1 below checks.
        owner.getAbilities().instabuild = true;
        ItemStack blue = new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties()));
        dye(blue);
        assertEquals(1, blue.getCount());
        // An occupied bed refuses the dye and keeps its blue.
        level.setBlock(FOOT, level.getBlockState(FOOT).setValue(BedBlock.OCCUPIED, true), Block.UPDATE_ALL);
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, dye(red));
        assertSame(ModBlocks.HAMMOCKS.get(DyeColor.BLUE).get(), level.getBlockState(FOOT).getBlock());
    }

    ItemInteractionResult dye(ItemStack dye) {
        // Always uses the dye on FOOT with the main hand; the head half is checked through its own
        // state.
        return level.getBlockState(FOOT).useItemOn(dye, level, owner, InteractionHand.MAIN_HAND, new BlockHitResult(FOOT));
    }

    void press(String label) {
        // Picks the first widget whose label matches exactly; orElseThrow fails the test if there
        // is none.
        screen.children().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow().onPress();
    }

    List<GuiGraphics.Line> render() {
        GuiGraphics g = new GuiGraphics();
        screen.render(g, 0, 0, 0);
        // The lines this GuiGraphics recorded while the screen drew, each a text and a colour, are
        // what the screen tests compare.
        return g.lines;
    }

    @Test
    void usingTheDeskOpensItsMenuOnTheServerAndItsScreenOnTheClient() {
        open();
        // The server's open menu and the screen's menu must be two objects, one per side.
        assertNotSame(assertInstanceOf(InnDeskMenu.class, owner.containerMenu), screen.getMenu());
        assertTrue(screen.getMenu().stillValid(owner));
        assertTrue(screen.getMenu().isOpen());
    }

    @Test
    void collectMovesTheDesksCoinsIntoStacksOfTheInventory() {
        open();
        // Collecting from an empty desk gives no coins.
        press("Collect");
        assertEquals(0, CoinBridge.count(owner));
        desk.receivePayment(70);
        press("Collect");
        assertEquals(70, CoinBridge.count(owner));
        // 70 coins fill slot 0 with 64 and put the other 6 in a later slot.
        assertEquals(64, owner.getInventory().getItem(0).getCount());
        assertEquals(0, desk.getStoredCoins());
    }

    @Test
    void buyingTakesThePriceOnlyWhenThePlayerCanPay() {
        open();
        CoinBridge.give(owner, 50);
        // With 50 coins the third button's purchase fails: the count stays 50 and slot 1, the
        // first free one after the coins in slot 0, stays empty.
        screen.children().get(2).onPress();
        assertEquals(50, CoinBridge.count(owner));
        assertTrue(owner.getInventory().getItem(1).isEmpty());
        screen.children().get(0).onPress();
        // The first button buys the white hammock for 30, leaving 50 - 30 = 20.
        assertEquals(20, CoinBridge.count(owner));
        assertSame(hammock.asItem(), owner.getInventory().getItem(1).getItem());
        // The server menu refuses button id BTN_BUY_BASE + 3.
        assertFalse(owner.containerMenu.clickMenuButton(owner, InnDeskMenu.BTN_BUY_BASE + 3));
    }

    @Test
    void theScreenShowsSalesGuestsWalletAndPricesByWhatThePlayerCanPay() {
        open();
        // receivePayment also counts one guest, which is why the screen shows Guests served: 1.
        desk.receivePayment(15);
        CoinBridge.give(owner, 35);
        // The tick comes before drawing so the screen shows the desk's updated totals.
        level.tick();
        // Each drawn line becomes its text plus its colour in hex; texture and item lines carry
        // colour 0.
        List<String> lines = render().stream().map(l -> l.text() + " #" + Integer.toHexString(l.color())).toList();
        // With 35 coins in hand, the 30 coin price is drawn in #9c6e1a and the 40 coin one the
        // player cannot pay in #a03028.
        for (String line : List.of("texture renrisinn:textures/gui/inn_desk.png #0", "Inn Desk #4a3220",
                "Sales: 15 coins #4a3220", "Guests served: 1 #4a3220", "item White Grand Bed #0",
                "30 coins #9c6e1a", "40 coins #a03028", "35 #4a3220", "Open #ffffff")) {
            assertTrue(lines.contains(line), line);
        }
    }

    @Test
    void theOpenButtonClosesTheDeskAndAClosedDeskGetsNoTraveler() {
        open();
        // Pressing Open closes the desk; render() then redraws so the fifth widget reads Closed.
        press("Open");
        render();
        assertFalse(desk.isOpen());
        assertEquals("Closed", screen.children().get(4).getMessage().getString());
        bed(hammock, FOOT);
        // A closed desk gets no traveler even with a free bed.
        assertFalse(night());
    }

    @Test
    void theDeskKeepsItsCoinsGuestsAndOpenFlagWhenSaved() {
        desk.receivePayment(12);
        desk.setOpen(false);
        CompoundTag tag = desk.saveWithoutMetadata(null);
        InnDeskBlockEntity loaded = new InnDeskBlockEntity(DESK, level.getBlockState(DESK));
        loaded.loadWithComponents(tag, null);
        assertEquals(12, loaded.getStoredCoins());
        assertEquals(1, loaded.getGuestsServed());
        assertFalse(loaded.isOpen());
        // An empty tag loads the desk as open, so open is the default when the flag is absent.
        loaded.loadWithComponents(new CompoundTag(), null);
        assertTrue(loaded.isOpen());
    }
}
