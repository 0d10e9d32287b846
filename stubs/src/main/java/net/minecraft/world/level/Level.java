// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/** Blocks by position (air elsewhere) and entities; a client level when isClientSide. */
public class Level implements LevelReader {
    public final boolean isClientSide;
    public final RandomSource random = new RandomSource();
    public int skyLight = 15;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Stores a changed state and, on the server, lets the new block react to being placed. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored here, while in the game they decide neighbour updates and client sync.
        BlockState oldState = getBlockState(pos);
        if (oldState.equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        if (!isClientSide) {
            state.getBlock().onPlace(state, this, pos, oldState, false);
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** The larger of the light the block there gives off and the sky light, less the given amount. */
    public int getRawBrightness(BlockPos pos, int amount) {
        return Math.max(getBlockState(pos).getLightEmission(), skyLight - amount);
    }

    /** A client level runs no block ticks. */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }
}
