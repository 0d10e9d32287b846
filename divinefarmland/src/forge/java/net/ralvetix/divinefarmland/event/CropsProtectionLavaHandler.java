/*
 * Turns lava into stone when it appears near a DivineFarmlandBlock. Two block events run one
 * check: if the state holds lava and its position is not yet in the shared set, a box around it is
 * scanned for that farmland, and on a match the position becomes stone. The set is emptied at the
 * end of each server level tick.
 */
package net.ralvetix.divinefarmland.event;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralvetix.divinefarmland.block.custom.DivineFarmlandBlock;

@Mod.EventBusSubscriber(modid = "divinefarmland")
public class CropsProtectionLavaHandler {

    /**
     * Holds positions already turned to stone this tick and is shared by both handlers. Only
     * coordinates are stored, so equal positions in different levels share one entry.
     */
    private static final Set<BlockPos> recentlyCheckedFarmland = new HashSet<>();

    @SubscribeEvent
    public static void onFluidPlaceBlock(BlockEvent.FluidPlaceBlockEvent event) {
        Level level = (Level)event.getLevel();
        BlockPos pos = event.getLiquidPos();

        // Still and flowing lava both count, and a position already in the set skips the scan.
        if ((event.getNewState().getFluidState().getType() == Fluids.LAVA ||
                event.getNewState().getFluidState().getType() == Fluids.FLOWING_LAVA) &&
                !recentlyCheckedFarmland.contains(pos)) {

            if (isLavaNearDivineFarmland(level, pos)) {
                // Flag 3 updates neighbors and syncs the change to clients.
                level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
                event.setCanceled(true);
                recentlyCheckedFarmland.add(pos);
            }
        }
    }

    /**
     * Scans a 5 by 7 by 5 box, 175 positions in all: lava at (10, 64, 10) checks x and z from 8 to
     * 12 and y from 61 to 67. Returns true at the first DivineFarmlandBlock found.
     */
    private static boolean isLavaNearDivineFarmland(Level level, BlockPos lavaPos) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos offsetPos = lavaPos.offset(dx, dy, dz);
                    BlockState blockStateAtOffset = level.getBlockState(offsetPos);

                    if (blockStateAtOffset.getBlock() instanceof DivineFarmlandBlock) {
                        BlockPos cropPos = offsetPos.above();
                        BlockState cropState = level.getBlockState(cropPos);

                        if (cropState.getBlock() instanceof IPlantable) {
                            return true;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies the same test and replacement as onFluidPlaceBlock, but to the block whose change
     * notified its neighbors.
     */
    @SubscribeEvent
    public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        Level level = (Level)event.getLevel();
        BlockPos pos = event.getPos();

        if ((event.getState().getFluidState().getType() == Fluids.LAVA ||
                event.getState().getFluidState().getType() == Fluids.FLOWING_LAVA) &&
                !recentlyCheckedFarmland.contains(pos)) {

            if (isLavaNearDivineFarmland(level, pos)) {
                level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
                event.setCanceled(true);
                recentlyCheckedFarmland.add(pos);
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(net.minecraftforge.event.TickEvent.LevelTickEvent event) {
        // The set is cleared once per server level per tick, so a position can be checked again on
        // the next tick; client level ticks run on another thread and leave the set alone.
        if (event.phase == net.minecraftforge.event.TickEvent.Phase.END && !event.level.isClientSide) {
            recentlyCheckedFarmland.clear();
        }
    }
}
