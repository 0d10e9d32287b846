/*
 * Stops lava from settling near DivineFarmlandBlock farmland by turning the lava's position into
 * stone on the server. Two event handlers, one for fluid placement and one for neighbor
 * notifications, share one check that scans the area around the lava. They also share one static
 * set of positions already handled. The set only suppresses repeat work within a tick, because the
 * level tick handler empties it after each server-side level tick.
 */
package net.ralvetix.divinefarmland.event;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.SpecialPlantable;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.ralvetix.divinefarmland.block.custom.DivineFarmlandBlock;

@EventBusSubscriber(modid = "divinefarmland")
public class CropsProtectionLavaHandler {

    /**
     * Positions already turned to stone. Because the set is static, every level shares it, and it
     * is emptied at the end of each server-side level tick. Positions with no farmland nearby are
     * never added, so they are scanned again on every event.
     */
    private static final Set<BlockPos> recentlyCheckedFarmland = new HashSet<>();

    // 流体放置（如岩浆流动）
    @SubscribeEvent
    public static void onFluidPlaceBlock(BlockEvent.FluidPlaceBlockEvent event) {
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getLiquidPos();

        // 检查放置的流体是否是岩浆
        if (event.getNewState().getFluidState().getType() == Fluids.LAVA ||
                event.getNewState().getFluidState().getType() == Fluids.FLOWING_LAVA) {

            // 检查当前位置是否已经被检查过
            if (recentlyCheckedFarmland.contains(pos)) {
                return; // 如果已经处理过，跳过
            }

            // 检查岩浆是否靠近特殊的耕地方块
            if (isLavaNearDivineFarmland(level, pos)) {
                // Flag 3 updates neighbors and sends the change to clients. Cancelling the event
                // then keeps the lava from being placed.
                level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3); // 替换岩浆方块为石头
                event.setCanceled(true); // 取消事件

                // 将该位置加入已检查列表，防止重复处理
                recentlyCheckedFarmland.add(pos);
            }
        }
    }

    // 近似岩浆检查
    private static boolean isLavaNearDivineFarmland(Level level, BlockPos lavaPos) {
        // Scans a 5 by 7 by 5 box, which is 175 positions, reaching 2 blocks sideways and 3 blocks
        // up or down from the lava. The first DivineFarmlandBlock found, at any of those
        // positions, ends the scan with true.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos offsetPos = lavaPos.offset(dx, dy, dz);
                    BlockState blockStateAtOffset = level.getBlockState(offsetPos);

                    // 检查当前方块是否是耕地
                    if (blockStateAtOffset.getBlock() instanceof DivineFarmlandBlock) {
                        // 检查耕地上方的方块
                        BlockPos cropPos = offsetPos.above();
                        BlockState cropState = level.getBlockState(cropPos);

                        // 检查耕地上方是否有农作物
                        if (cropState.getBlock() instanceof SpecialPlantable specialPlantable) {
                            if (specialPlantable.canPlacePlantAtPosition(ItemStack.EMPTY, level, cropPos, null)) {
                                return true; // 农作物下方有耕地，保护
                            }
                        }
                        return true; // 无论上方是否有农作物，都保护
                    }
                }
            }
        }
        return false;
    }

    // 邻居通知
    @SubscribeEvent
    public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();

        // 检查变更的方块是否是岩浆
        if (event.getState().getFluidState().getType() == Fluids.LAVA ||
                event.getState().getFluidState().getType() == Fluids.FLOWING_LAVA) {

            // 检查当前位置是否已经被检查过
            if (recentlyCheckedFarmland.contains(pos)) {
                return; // 如果已经处理过，跳过
            }

            // 检查岩浆是否靠近特殊的耕地方块
            if (isLavaNearDivineFarmland(level, pos)) {
                // Same replacement as the fluid-placement handler. Here the state checked is the
                // one at the notifying position, so lava that reached this spot by any path is
                // caught when its change notifies its neighbors.
                level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3); // 替换岩浆方块为石头
                event.setCanceled(true); // 取消事件

                // 将该位置加入已检查列表，防止重复处理
                recentlyCheckedFarmland.add(pos);
            }
        }
    }

    // 在每个服务器 tick 结束时清理已检查的耕地位置
    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        // 确保每个 tick 结束后清理记录
        if (event.getLevel().isClientSide()) {
            return; // 不需要在客户端处理
        }

        // 清理已检查的耕地位置
        recentlyCheckedFarmland.clear(); // 每个 tick 清除已检查的位置
    }
}
