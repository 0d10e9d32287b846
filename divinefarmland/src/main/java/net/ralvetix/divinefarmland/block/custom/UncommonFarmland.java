package net.ralvetix.divinefarmland.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Lowest tier: vanilla farmland that stays fully moist and, like the legendary tier, bonemeals the
 * crop above on a self-rescheduled tick, with the chance from getGrowthChance. Each higher tier
 * below legendary extends the one beneath it and overrides only that chance.
 */
public class UncommonFarmland extends FarmBlock {
    public UncommonFarmland(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The value is compared with nextFloat(), so 0.02 is a 2% chance per tick; 0 or less never
     * grows, 1 or more always does.
     */
    protected float getGrowthChance() {
        return 0.02f;
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.tick(state, level, pos, random);
        BlockPos abovePos = pos.above();
        BlockState aboveState = level.getBlockState(abovePos);
        if (aboveState.getBlock() instanceof BonemealableBlock growableBlock) {
            if (growableBlock.isValidBonemealTarget(level, abovePos, aboveState)) {
                // Light is checked first, so in the dark the random draw is skipped.
                if (level.getRawBrightness(pos, 0) >= 8 && random.nextFloat() < getGrowthChance()) {
                    growableBlock.performBonemeal(level, random, abovePos, aboveState);
                }
            }
        }

        // Uses the tick's RandomSource rather than a new Random, unlike the legendary and divine
        // tiers.
        level.scheduleTick(pos, this, getReducedTickRate(random));
    }

    /**
     * Uniform 100 to 200 ticks inclusive, as for the legendary tier.
     */
    private int getReducedTickRate(RandomSource random) {
        return random.nextInt(101) + 100;
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Moisture goes to 7 with flag 2 before the first tick is scheduled, and that scheduling
        // happens on the server only.
        level.setBlock(pos, state.setValue(MOISTURE, 7), 2);
        if (!level.isClientSide) {
            level.scheduleTick(pos, this, getReducedTickRate(level.random));
        }
    }

    /**
     * Every neighbour change on the server schedules another tick, which uses the level's own
     * random.
     */
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.scheduleTick(pos, this, getReducedTickRate(serverLevel.random));
        }
    }
}
