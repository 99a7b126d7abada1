/*
 * Drives the inn desk screen. On the server, a ContainerData reads coins, open state and guests
 * served straight from the desk block entity and syncs them to the client, where a plain
 * SimpleContainerData holds them for the getters. Button ids arrive through clickMenuButton: 0
 * collects coins, 1 flips the open state, and every other id is read as a bed catalog purchase
 * that spends coins and hands over the item on the server. The menu has no item slots and stays
 * valid only while the desk entity exists and the player is within reach.
 */
package com.bradevan.renrisinn.gui;

import com.bradevan.renrisinn.blockentity.InnDeskBlockEntity;
import com.bradevan.renrisinn.compat.CoinBridge;
import com.bradevan.renrisinn.init.ModMenuTypes;
import com.bradevan.renrisinn.shop.BedCatalog;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class InnDeskMenu extends AbstractContainerMenu {

    /** 버튼 id — 0: 동전 회수, 1: 개업/휴업 토글. */
    public static final int BTN_COLLECT = 0;
    public static final int BTN_TOGGLE_OPEN = 1;
    /** 침구 구매 버튼 id 는 BTN_BUY_BASE + 카탈로그 인덱스. */
    public static final int BTN_BUY_BASE = 10;

    /**
     * Index 0 holds stored coins, 1 holds the open flag as 1 or 0, and 2 holds guests served. Both
     * constructors register three slots in this order, so server values land at the same indices
     * on the client.
     */
    private final ContainerData data;
    /**
     * Null only on the client when no desk entity sits at the received position; clicks then
     * return false and stillValid fails.
     */
    @Nullable private final InnDeskBlockEntity blockEntity;

    // ── 서버 측 생성자 ───────────────────────────────────────

    public InnDeskMenu(int id, Inventory inv, InnDeskBlockEntity be) {
        super(ModMenuTypes.INN_DESK_MENU.get(), id);
        this.blockEntity = be;
        // Each get reads the block entity live, so the synced values follow the desk without a
        // copy kept here. set does nothing because these values only flow from server to client.
        this.data = new ContainerData() {
            @Override
            public int get(int i) {
                return switch (i) {
                    case 0 -> be.getStoredCoins();
                    case 1 -> be.isOpen() ? 1 : 0;
                    case 2 -> be.getGuestsServed();
                    default -> 0;
                };
            }
            @Override
            public void set(int i, int v) { /* 읽기 전용 */ }
            @Override
            public int getCount() { return 3; }
        };
        addDataSlots(data);
    }

    // ── 클라이언트 측 생성자 ──────────────────────────────────

    public InnDeskMenu(int id, Inventory inv, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.INN_DESK_MENU.get(), id);
        // The position is read first, so the buffer sent with this menu must carry the desk's
        // block position as its leading value.
        BlockPos pos = buf.readBlockPos();
        Level level = inv.player.level();
        InnDeskBlockEntity be = null;
        if (level.getBlockEntity(pos) instanceof InnDeskBlockEntity desk) {
            be = desk;
        }
        this.blockEntity = be;

        // 클라이언트는 서버에서 동기화된 값을 표시만 함 (SimpleContainerData)
        this.data = new SimpleContainerData(3);
        addDataSlots(data);
    }

    // ── 데이터 조회 (화면 렌더용) ─────────────────────────────

    public int getCoins() { return data.get(0); }
    public boolean isOpen() { return data.get(1) == 1; }
    public int getGuestsServed() { return data.get(2); }

    // ── 버튼 입력 처리 (서버 권위) ────────────────────────────

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (blockEntity == null) return false;
        if (id == BTN_COLLECT) {
            blockEntity.collect(player);
            return true;
        }
        if (id == BTN_TOGGLE_OPEN) {
            blockEntity.setOpen(!blockEntity.isOpen());
            return true;
        }

        // 침구 구매: BTN_BUY_BASE + 카탈로그 인덱스
        int catalogIndex = id - BTN_BUY_BASE;
        if (!BedCatalog.isValidIndex(catalogIndex)) return false;
        // Returning true on the client without acting keeps coin removal and the item handout on
        // the server side only.
        if (player.level().isClientSide()) return true; // 서버 권위

        BedCatalog.Entry entry = BedCatalog.ENTRIES.get(catalogIndex);
        // Coins are taken before the goods are given. When removal fails, the player sees the
        // price message and true is still returned, so the click counts as handled.
        if (!CoinBridge.remove(player, entry.price())) {
            player.displayClientMessage(
                Component.translatable("message.renrisinn.not_enough_coins", entry.price()),
                true);
            return true;
        }
        ItemStack goods = entry.stack();
        // If the inventory cannot take the stack, it is dropped at the player instead, so a paid
        // purchase still reaches the world.
        if (!player.getInventory().add(goods)) {
            player.drop(goods, false);
        }
        // A null player excludes no one, so everyone nearby, the buyer included, hears the bell at
        // volume 0.6 and pitch 1.4.
        player.level().playSound(null, player.blockPosition(),
            SoundEvents.NOTE_BLOCK_BELL.value(), SoundSource.BLOCKS, 0.6f, 1.4f);
        player.displayClientMessage(
            Component.translatable("message.renrisinn.purchased", entry.stack().getHoverName(), entry.price()),
            true);
        return true;
    }

    // ── Shift+클릭 스택 이동 없음 ────────────────────────────

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // The menu adds no slots, so shift-click has nothing to move and always yields an empty
        // stack.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return blockEntity != null
            && Container.stillValidBlockEntity(blockEntity, player);
    }
}
