/*
 * Builds a small inn world, lets the owner use the desk, runs the level through a night while
 * printing each traveler that turns up, then prints the desk's takings and what its screen draws.
 * Control runs through innWorld, placeBed and owner, then the desk's use. Using the desk opens its
 * menu through Player.openMenu, which also sets Minecraft's screen, so the render calls at the end
 * need that use to happen first. The owner must already be Minecraft's player, since button clicks
 * on the screen are sent through that player.
 */
import java.util.HashSet;
import java.util.Set;

import com.bradevan.renrisinn.RenrisInn;
import com.bradevan.renrisinn.blockentity.InnDeskBlockEntity;
import com.bradevan.renrisinn.client.RenrisInnClient;
import com.bradevan.renrisinn.entity.TravelerEntity;
import com.bradevan.renrisinn.init.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;

/** The host's part: loads the mod, builds a small inn, opens the desk and runs one night. */
public class InnExample {

    static final BlockPos DESK = new BlockPos(0, 1, 0);

    public static void main(String[] args) {
        ServerLevel level = innWorld();
        // A red grand bed with its foot at (4,1,4) and, facing north, its head at (4,1,3).
        placeBed(level, ModBlocks.GRAND_BEDS.get(DyeColor.RED).get(), new BlockPos(4, 1, 4), Direction.NORTH);
        // A blue ryokan futon on the other side of the desk, foot at (-4,1,4) and head at
        // (-4,1,3).
        placeBed(level, ModBlocks.RYOKAN_FUTONS.get(DyeColor.BLUE).get(), new BlockPos(-4, 1, 4), Direction.NORTH);
        Player owner = owner(level);
        // Opens the desk's menu on the server side. Through Player.openMenu this also builds the
        // client menu and screen that main renders below.
        level.getBlockState(DESK).useWithoutItem(level, owner, new BlockHitResult(DESK));
        // The block entity was created when the desk was placed in innWorld, so the cast finds an
        // InnDeskBlockEntity.
        InnDeskBlockEntity desk = (InnDeskBlockEntity) level.getBlockEntity(DESK);

        Set<TravelerEntity> guests = new HashSet<>();
        // Runs the level from day time 12000 until it reaches 25000. The loop ends only when
        // getDayTime gets there, so it depends on level.tick moving the time forward.
        for (level.setDayTime(12000); level.getDayTime() < 25000; level.tick()) {
            // Searches the desk's block box grown by 64 on every side, about 129 blocks across
            // centred on the desk.
            for (TravelerEntity t : level.getEntitiesOfClass(TravelerEntity.class, new AABB(DESK).inflate(64))) {
                // Set.add is true only the first time a traveler is seen, so each arrival is
                // printed once even though it stays in the box for many ticks.
                if (guests.add(t)) {
                    // Names the bed by building an item stack from the block at the traveler's bed
                    // position and taking its hover name.
                    System.out.printf("[tick %d] a traveler comes for the %s%n", level.getDayTime(),
                            new ItemStack(level.getBlockState(t.getBedPos()).getBlock()).getHoverName().getString());
                }
            }
        }
        // Reads the totals straight off the desk block entity that was captured before the loop.
        System.out.printf("By morning the desk took %d coins from %d guests.%n",
                desk.getStoredCoins(), desk.getGuestsServed());

        // The first frame updates the open/closed label.
        Minecraft.getInstance().screen.render(new GuiGraphics(), 0, 0, 0);
        // A fresh GuiGraphics, so only the second frame's lines are printed and not the first
        // frame's as well.
        GuiGraphics g = new GuiGraphics();
        Minecraft.getInstance().screen.render(g, 0, 0, 0);
        System.out.println("The desk screen shows:");
        // Pads each text to 28 columns and prints the colour as six hex digits. White text gives
        // #FFFFFF. Item and texture lines carry colour 0 and print as #000000.
        g.lines.forEach(line -> System.out.printf("  %-28s #%06X%n", line.text(), line.color()));
    }

    /** Loads the mod and builds a stone floor with the inn desk on it. */
    static ServerLevel innWorld() {
        // Loads both mod classes before any ModBlocks entry is read, here or in main.
        ModLoader.load(RenrisInn.class, RenrisInnClient.class);
        ServerLevel level = new ServerLevel();
        // Lays a 25 by 25 stone floor at y=0, from -12 to 12 on both axes, which is 625 blocks.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-12, 0, -12), new BlockPos(12, 0, 12))) {
            level.setBlock(p, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        }
        // Puts the desk one block above the floor's centre, at DESK.
        level.setBlock(DESK, ModBlocks.INN_DESK.get().defaultBlockState(), Block.UPDATE_ALL);
        return level;
    }

    /** A bed with its foot at {@code foot} and its head one block toward {@code facing}. */
    static void placeBed(Level level, Block bed, BlockPos foot, Direction facing) {
        // The default state is taken as the foot, and only FACING is set on it.
        BlockState state = bed.defaultBlockState().setValue(BedBlock.FACING, facing);
        // Both halves get the same facing, and the head goes one block further along it.
        level.setBlock(foot, state, Block.UPDATE_ALL);
        level.setBlock(foot.relative(facing), state.setValue(BedBlock.PART, BedPart.HEAD), Block.UPDATE_ALL);
    }

    /** The inn's owner, standing by the desk, as the client's player. */
    static Player owner(Level level) {
        Player owner = new Player(level);
        // Stands the owner in the middle of the block just south of the desk, at (0.5, 1, 1.5).
        owner.setPos(DESK.getX() + 0.5, DESK.getY(), DESK.getZ() + 1.5);
        level.addFreshEntity(owner);
        // MultiPlayerGameMode reads this player's open menu when a screen button is clicked, so
        // the client player has to be set.
        Minecraft.getInstance().player = owner;
        return owner;
    }
}
