/*
 * Only the chance that the inherited UncommonFarmland tick reads through getGrowthChance changes
 * here; all other behaviour comes down the superclass chain.
 */
package net.ralvetix.divinefarmland.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * One tier above RareFarmland: growth chance 6%.
 */
public class EpicFarmland extends RareFarmland {
    public EpicFarmland(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected float getGrowthChance() {
        return 0.06f;
    }
}
