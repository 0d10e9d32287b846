// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** A block's properties and the behaviour that blocks override; by default they do nothing. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public FluidState getFluidState(BlockState state) {
        return new FluidState(Fluids.EMPTY);
    }

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        return true;
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
        boolean solid = true;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.solid = block.properties.solid;
            copy.lightEmission = block.properties.lightEmission;
            return copy;
        }

        /** Only the renderer and the block's loot would read the id; neither is here. */
        public Properties setId(ResourceKey<Block> id) {
            // The id is dropped, so a block built without setId works here, while the game's Block
            // constructor throws.
            return this;
        }

        /** No explosion or mining maths runs here, so strength is not kept. */
        public Properties strength(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties noCollission() {
            solid = false;
            return this;
        }
    }
}
