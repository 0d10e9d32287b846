/*
 * Drives the lava handler through the NeoForge event bus: each test has divine farmland at the
 * origin and legendary farmland 100 blocks away, sets lava or water at a spot, posts a fluid or
 * neighbour event and checks whether it was cancelled and what block remains. Only lava near
 * divine farmland, within a limited box, is cancelled and turned to stone. endTheTick runs one
 * level tick after every test because handled spots are skipped until a server level's tick ends,
 * as the last test shows.
 */
package net.ralvetix.divinefarmland.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.ralvetix.divinefarmland.block.ModBlocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CropsProtectionLavaHandlerTest {
    static final BlockPos DIVINE = new BlockPos(0, 64, 0);
    /**
     * 100 blocks away, so lava near it lies outside any range around the divine farmland.
     */
    static final BlockPos LEGENDARY = new BlockPos(100, 64, 0);
    static final BlockState LAVA = Blocks.LAVA.defaultBlockState();
    final ServerLevel level = new ServerLevel();

    @BeforeEach
    void placeFarmland() throws Exception {
        ModLoader.load();
        level.setBlock(DIVINE, ModBlocks.DIVINE_FARMLAND.get().defaultBlockState(), 3);
        level.setBlock(LEGENDARY, ModBlocks.LEGENDARY_FARMLAND.get().defaultBlockState(), 3);
    }

    @AfterEach
    void endTheTick() {
        // Ending a server tick clears the handler's record of handled spots, so tests do not
        // affect each other.
        level.tick();
    }

    /** Lava flows into the spot; true when the handler cancelled it. */
    boolean pour(BlockPos spot, BlockState state) {
        // The fluid is set first, so the handler finds it already in the level when the event
        // arrives.
        level.setBlock(spot, state, 3);
        return NeoForge.EVENT_BUS.post(new BlockEvent.FluidPlaceBlockEvent(level, spot.above(), spot, state)).isCanceled();
    }

    @Test
    void lavaFlowingBesideDivineFarmlandTurnsToStone() {
        // One block over and one up from the divine farmland, inside the protected range.
        BlockPos spot = DIVINE.offset(1, 1, 0);
        assertTrue(pour(spot, LAVA));
        assertEquals(Blocks.STONE, level.getBlockState(spot).getBlock());
    }

    @Test
    void flowingLavaAtTheEdgeOfTheRangeIsStoppedOnANeighbourNotify() {
        // Two blocks out on x and z and three down, still converted, so the range reaches at least
        // this far.
        BlockPos spot = DIVINE.offset(-2, -3, 2);
        // LEVEL 3 makes this flowing rather than source lava, which the neighbour-notify event
        // must catch too.
        BlockState flowing = LAVA.setValue(LiquidBlock.LEVEL, 3);
        level.setBlock(spot, flowing, 3);
        assertTrue(NeoForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(level, spot, flowing)).isCanceled());
        assertEquals(Blocks.STONE, level.getBlockState(spot).getBlock());
    }

    @Test
    void waterLavaOutOfRangeAndLavaNearOtherTiersAreLeftAlone() {
        BlockState water = Blocks.WATER.defaultBlockState();
        // Water one block away is not cancelled and stays water.
        assertFalse(pour(DIVINE.offset(1, 0, 0), water));
        // Lava three blocks out on x or four up is out of range, and lava beside legendary
        // farmland is ignored since only divine farmland triggers the handler.
        assertFalse(pour(DIVINE.offset(3, 0, 0), LAVA));
        assertFalse(pour(DIVINE.offset(0, 4, 0), LAVA));
        assertFalse(pour(LEGENDARY.offset(1, 1, 0), LAVA));
        assertEquals(water, level.getBlockState(DIVINE.offset(1, 0, 0)));
        assertEquals(LAVA, level.getBlockState(DIVINE.offset(3, 0, 0)));
        assertEquals(LAVA, level.getBlockState(LEGENDARY.offset(1, 1, 0)));
    }

    @Test
    void aHandledSpotIsSkippedUntilAServerLevelTickEnds() {
        BlockPos spot = DIVINE.offset(0, 1, 1);
        assertTrue(pour(spot, LAVA));
        // A second pour at the same spot in the same tick is not cancelled, and the lava stays.
        assertFalse(pour(spot, LAVA));
        // Ticking a client-side level does not clear the record; only the server level's tick
        // below does.
        new Level(true).tick();
        assertFalse(pour(spot, LAVA));
        assertEquals(LAVA, level.getBlockState(spot));
        level.tick();
        // After the server tick the same spot is handled again.
        assertTrue(pour(spot, LAVA));
    }
}
