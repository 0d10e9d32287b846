// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The server side of a level: it keeps and runs scheduled block ticks. */
public class ServerLevel extends Level {
    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    private final List<ScheduledTick> blockTicks = new ArrayList<>();
    private long gameTime;

    public ServerLevel() {
        super(false);
    }

    /** Ignored while the same block already has a tick pending at that position. */
    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        if (!hasScheduledTick(pos, block)) {
            blockTicks.add(new ScheduledTick(pos, block, gameTime + delay));
        }
    }

    public boolean hasScheduledTick(BlockPos pos, Block block) {
        return blockTicks.stream().anyMatch(tick -> tick.pos().equals(pos) && tick.block() == block);
    }

    /** Runs the block ticks that fall due, skipping those whose block is gone, then ends the tick. */
    @Override
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = blockTicks.stream().filter(tick -> tick.due() <= gameTime).toList();
        blockTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.getBlock() == tick.block()) {
                tick.block().tick(state, this, tick.pos(), random);
            }
        }
        super.tick();
    }
}
