/*
 * The inherited tick bonemeals the crop above when a random float in [0,1) is below this value, so
 * about seven qualifying ticks in a hundred.
 */
package net.ralvetix.divinefarmland.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * One tier above EpicFarmland: growth chance 7%.
 */
public class MythicalFarmland extends EpicFarmland {
    public MythicalFarmland(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected float getGrowthChance() {
        return 0.07f;
    }
}
