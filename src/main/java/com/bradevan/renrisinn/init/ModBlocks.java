/*
 * Registers the desk and three bed families, each with a matching item, using the block register
 * here and the shared item register in ModItems. Each bed family is registered once per dye color
 * into an EnumMap, which gives 48 beds across the three families. bedVariant looks a bed up by
 * family and color, and allBeds flattens the maps for the bed block entity type.
 */
package com.bradevan.renrisinn.init;

import com.bradevan.renrisinn.block.InnBedBlock;
import com.bradevan.renrisinn.block.InnDeskBlock;
import com.bradevan.renrisinn.item.InnBedItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

public class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS =
        DeferredRegister.createBlocks("renrisinn");

    /** 여관 데스크 — 동전 회수와 침구 구매를 하는 카운터. */
    public static final DeferredBlock<InnDeskBlock> INN_DESK = registerBlockWithItem(
        "inn_desk",
        () -> new InnDeskBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BROWN)
            .strength(2.5f)
            .sound(SoundType.WOOD)
            .noOcclusion()));

    // ── 침대 종류별 색상 맵 (DyeColor → Block) ──────────────────────

    public static final Map<DyeColor, DeferredBlock<InnBedBlock>> GRAND_BEDS =
        registerBedSet(InnBedBlock.BedType.GRAND, "grand_bed", SoundType.WOOD, 0.4f);
    public static final Map<DyeColor, DeferredBlock<InnBedBlock>> RYOKAN_FUTONS =
        registerBedSet(InnBedBlock.BedType.FUTON, "ryokan_futon", SoundType.WOOL, 0.3f);
    public static final Map<DyeColor, DeferredBlock<InnBedBlock>> HAMMOCKS =
        registerBedSet(InnBedBlock.BedType.HAMMOCK, "hammock", SoundType.WOOL, 0.3f);

    // ── 침대 세트 등록 헬퍼 (침대 + 아이템 + 종류 맵) ────────

    /**
     * 한 종류의 침대를 16 단색으로 일괄 등록하고, 아이템을 함께 만들어 {@link ModItems#ITEMS} 로 내보낸다.
     */
    private static Map<DyeColor, DeferredBlock<InnBedBlock>> registerBedSet(
            InnBedBlock.BedType type, String baseName, SoundType sound, float strength) {
        // EnumMap keeps colors in DyeColor declaration order, so values() and allBeds list beds in
        // that order.
        Map<DyeColor, DeferredBlock<InnBedBlock>> map = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            // Names join the base and the color name; for example, grand_bed with red gives
            // grand_bed_red. The block and its item share this name.
            String name = baseName + "_" + color.getName();
            DeferredBlock<InnBedBlock> b = BLOCKS.register(name, () ->
                new InnBedBlock(type, color, BlockBehaviour.Properties.of()
                    .mapColor(color.getMapColor())
                    .strength(strength)
                    .sound(sound)
                    .noOcclusion()));
            // The item supplier calls b.get() lazily, during item registration, when blocks are
            // already registered. Each bed item stacks to 1.
            ModItems.ITEMS.register(name, () ->
                new InnBedItem(b.get(), new Item.Properties().stacksTo(1)));
            map.put(color, b);
        }
        return map;
    }

    /** 침대 종류·색에 대응하는 블록. 없으면 null. */
    @Nullable
    public static Block bedVariant(InnBedBlock.BedType type, DyeColor color) {
        // The switch has no default, so it must name every BedType constant, and adding a type
        // without a map here will not compile.
        Map<DyeColor, DeferredBlock<InnBedBlock>> map = switch (type) {
            case GRAND -> GRAND_BEDS;
            case FUTON -> RYOKAN_FUTONS;
            case HAMMOCK -> HAMMOCKS;
        };
        DeferredBlock<InnBedBlock> b = map.get(color);
        // registerBedSet fills every color, so null comes back only when the color is not a key of
        // the map, such as a null color.
        return b == null ? null : b.get();
    }

    /** 등록된 모든 침대 DeferredBlock. */
    public static List<DeferredBlock<InnBedBlock>> allBeds() {
        // Builds a new list on each call, in the order grand beds, futons, then hammocks, so
        // callers may change it without touching the maps.
        List<DeferredBlock<InnBedBlock>> all = new ArrayList<>();
        all.addAll(GRAND_BEDS.values());
        all.addAll(RYOKAN_FUTONS.values());
        all.addAll(HAMMOCKS.values());
        return all;
    }

    private static <T extends Block> DeferredBlock<T> registerBlockWithItem(
            String name, Supplier<T> block) {
        DeferredBlock<T> b = BLOCKS.register(name, block);
        // Unlike bed items, these items use default properties, so they stack to the usual 64.
        ModItems.ITEMS.register(name, () -> new BlockItem(b.get(), new Item.Properties()));
        return b;
    }
}
