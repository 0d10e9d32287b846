/*
 * Extends UncommonFarmland directly and is the base of Epic, Mythical and Arcane, so everything
 * here except the chance reaches all three.
 */
package net.ralvetix.divinefarmland.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * One tier above UncommonFarmland: growth chance 4%.
 */
public class RareFarmland extends UncommonFarmland {
    public RareFarmland(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected float getGrowthChance() {
        return 0.04f;
    }
}
