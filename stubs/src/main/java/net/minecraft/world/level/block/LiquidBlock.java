// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/** A fluid's block: a source at level 0, flowing above it. */
public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
    private final Fluid source;
    private final Fluid flowing;

    public LiquidBlock(Fluid source, Fluid flowing, Properties properties) {
        super(properties);
        this.source = source;
        this.flowing = flowing;
        registerDefaultState(defaultBlockState().setValue(LEVEL, 0));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return new FluidState(state.getValue(LEVEL) == 0 ? source : flowing);
    }
}
