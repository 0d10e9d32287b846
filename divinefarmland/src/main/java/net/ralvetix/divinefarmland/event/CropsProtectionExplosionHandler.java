package net.ralvetix.divinefarmland.event;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.IPlantable;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.ralvetix.divinefarmland.block.custom.DivineFarmlandBlock;

/**
 * Listens on the game event bus.
 */
@EventBusSubscriber(modid = "divinefarmland")
public class CropsProtectionExplosionHandler {

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Detonate fires after the affected blocks are chosen, so anything removed from getToBlow
        // is left standing.
        Explosion explosion = event.getExplosion();
        Level level = event.getLevel();

        // Get a copy of all affected block positions so the original list can be modified while iterating
        for (BlockPos pos : new ArrayList<>(explosion.getToBlow())) {
            // Check if the block below the current position is a Divine Farmland
            BlockPos belowPos = pos.below();
            BlockState belowState = level.getBlockState(belowPos);

            // Only plants sitting directly on Divine Farmland are spared; the farmland itself
            // relies on its blast resistance.
            if (belowState.getBlock() instanceof DivineFarmlandBlock) {
                BlockState state = level.getBlockState(pos);

                // Check if the block on top of the farmland is an IPlantable (crop)
                if (state.getBlock() instanceof IPlantable) {
                    // Prevent the crop from being destroyed by removing it from the explosion list
                    explosion.getToBlow().remove(pos);
                }
            }
        }
    }
}
