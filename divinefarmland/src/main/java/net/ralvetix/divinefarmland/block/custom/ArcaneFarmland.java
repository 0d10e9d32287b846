/*
 * Supplies the 0.08 chance that the tick inherited from UncommonFarmland reads through
 * getGrowthChance; moisture, the light check and rescheduling are inherited unchanged.
 */
package net.ralvetix.divinefarmland.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * One tier above MythicalFarmland: growth chance 8%.
 */
public class ArcaneFarmland extends MythicalFarmland {
    public ArcaneFarmland(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected float getGrowthChance() {
        return 0.08f;
    }
}
