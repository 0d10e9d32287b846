/*
 * Exercises the seven farmland blocks in a ServerLevel driven by hand: plant puts farmland with
 * wheat above, tick advances game time one step at a time so scheduled block ticks fire, and
 * wheatAge reads the crop's AGE to see whether growth happened. The blocks are looked up once
 * after ModLoader.load in loadMod, while each test gets a fresh level, so placed blocks and
 * pending ticks never carry between tests. The last tests read tooltips with Shift toggled and
 * check every shown key against en_us.json.
 */
package net.ralvetix.divinefarmland.block.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.IPlantable;
import net.neoforged.neoforge.common.PlantType;
import net.ralvetix.divinefarmland.block.ModBlocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FarmlandTiersTest {
    /**
     * Game ticks in one in-game day; 5 * DAY is 120000 ticks, about 800 reschedules at the mean
     * delay of 150.
     */
    static final int DAY = 24000;
    /**
     * Filled in tier order, uncommon to divine; indices 0 to 4 are the tiers cast to
     * UncommonFarmland below, 5 and 6 legendary and divine.
     */
    static List<Block> tiers;
    static Block legendary, divine;
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
        tiers = List.of(ModBlocks.UNCOMMON_FARMLAND.get(), ModBlocks.RARE_FARMLAND.get(), ModBlocks.EPIC_FARMLAND.get(),
                ModBlocks.MYTHICAL_FARMLAND.get(), ModBlocks.ARCANE_FARMLAND.get(), ModBlocks.LEGENDARY_FARMLAND.get(),
                ModBlocks.DIVINE_FARMLAND.get());
        legendary = ModBlocks.LEGENDARY_FARMLAND.get();
        divine = ModBlocks.DIVINE_FARMLAND.get();
    }

    /** Places the farmland at x with wheat on top and returns the farmland's position. */
    BlockPos plant(int x, Block farmland) {
        // Every plot sits at y 64 and z 0, so plots differ only by x and tests rebuild positions
        // with new BlockPos(x, 64, 0).
        BlockPos pos = new BlockPos(x, 64, 0);
        level.setBlock(pos, farmland.defaultBlockState(), 3);
        level.setBlock(pos.above(), Blocks.WHEAT.defaultBlockState(), 3);
        return pos;
    }

    int wheatAge(BlockPos farmland) {
        // Reads AGE of the crop one block above; 0 means it never grew.
        return level.getBlockState(farmland.above()).getValue(CropBlock.AGE);
    }

    /**
     * Each level.tick advances game time by one and runs the scheduled ticks that fall due, so
     * tick(n) simulates n game ticks.
     */
    void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    @Test
    void everyTierStaysMoistAndGrowsItsWheatOnItsOwnTicksWhileVanillaFarmlandDoesNot() {
        // Fixed seed so the random delays and growth rolls repeat from run to run.
        level.random.setSeed(1);
        // Vanilla farmland at x -1 is the control whose wheat must stay at age 0.
        BlockPos vanilla = plant(-1, Blocks.FARMLAND);
        for (int x = 0; x < tiers.size(); x++) {
            BlockPos pos = plant(x, tiers.get(x));
            // Moisture is already 7 straight after placement, before any tick has run.
            assertEquals(7, level.getBlockState(pos).getValue(FarmBlock.MOISTURE));
            // The first tick is pending from placement alone; without it the self-rescheduling
            // loop would never start.
            assertTrue(level.hasScheduledTick(pos, tiers.get(x)));
        }
        tick(5 * DAY);
        for (int x = 0; x < tiers.size(); x++) {
            // Even the 2% tier should grow: about 800 rolls at 0.02 give about 16 expected growth
            // steps.
            assertTrue(wheatAge(new BlockPos(x, 64, 0)) > 0, tiers.get(x) + " grew nothing");
            // The loop must still be alive after five days, since each tick schedules the next.
            assertTrue(level.hasScheduledTick(new BlockPos(x, 64, 0), tiers.get(x)));
        }
        assertEquals(0, wheatAge(vanilla));
    }

    @Test
    void growthChanceRisesByTierBelowLegendarysTenPercent() {
        List<Float> chances = new ArrayList<>();
        // Only the first five tiers are read; the cast to UncommonFarmland would fail for a block
        // that does not extend it.
        for (Block tier : tiers.subList(0, 5)) {
            chances.add(((UncommonFarmland) tier).getGrowthChance());
        }
        // Strictly rising from 0.02 to 0.08; the step from epic to mythical is one percentage
        // point, the earlier steps two.
        assertEquals(List.of(0.02f, 0.04f, 0.06f, 0.07f, 0.08f), chances);
    }

    @Test
    void lowerTiersNeedLightAndTurnToDirtUnderASolidBlockOrWhenTrampled() {
        // Sky light 7 is one below the 8 that UncommonFarmland's tick needs before it rolls for
        // growth.
        level.skyLight = 7;
        BlockPos dark = plant(0, ModBlocks.ARCANE_FARMLAND.get());
        // Divine farmland at the same light must still grow its wheat.
        BlockPos lit = plant(1, divine);
        // Rare farmland with stone above and no crop, which must revert to dirt within the five
        // days.
        BlockPos covered = new BlockPos(2, 64, 0);
        level.setBlock(covered, ModBlocks.RARE_FARMLAND.get().defaultBlockState(), 3);
        level.setBlock(covered.above(), Blocks.STONE.defaultBlockState(), 3);
        tick(5 * DAY);
        assertEquals(0, wheatAge(dark));
        assertTrue(wheatAge(lit) > 0);
        assertEquals(Blocks.DIRT, level.getBlockState(covered).getBlock());

        ((FarmBlock) level.getBlockState(dark).getBlock()).fallOn(level, level.getBlockState(dark), dark, new Player(level), 2);
        // A player falling on arcane farmland tramples it to dirt; the 2 passed to fallOn is the
        // fall distance.
        assertEquals(Blocks.DIRT, level.getBlockState(dark).getBlock());
    }

    @Test
    void legendaryAndDivineStopBossesSustainOnlyCropsAndAreNotTrampled() {
        // Both top tiers share these checks: bosses refused, players allowed, no trampling.
        for (Block block : List.of(legendary, divine)) {
            BlockPos pos = plant(0, block);
            // The wither, its skull and the ender dragon must all be refused by canEntityDestroy.
            for (Entity boss : List.of(new WitherBoss(level), new WitherSkull(level), new EnderDragon(level))) {
                assertFalse(block.canEntityDestroy(level.getBlockState(pos), level, pos, boss));
            }
            // A player is still allowed, so the refusal is limited to those bosses.
            assertTrue(block.canEntityDestroy(level.getBlockState(pos), level, pos, new Player(level)));
            ((FarmBlock) block).fallOn(level, level.getBlockState(pos), pos, new Player(level), 2);
            // After the fall the block is unchanged rather than dirt.
            assertEquals(block, level.getBlockState(pos).getBlock());
        }
        // Wheat serves as a crop plant and the lambda as a non-crop plant reporting PLAINS; each
        // top tier must accept the first and reject the second.
        IPlantable crop = (CropBlock) Blocks.WHEAT;
        IPlantable flower = (level, pos) -> PlantType.PLAINS;
        BlockPos pos = new BlockPos(0, 64, 0);
        // The state argument is null, so the answer has to come from the plant.
        assertTrue(((LegendaryFarmland) legendary).canSustainPlant(null, level, pos, Direction.UP, crop));
        assertFalse(((LegendaryFarmland) legendary).canSustainPlant(null, level, pos, Direction.UP, flower));
        assertTrue(((DivineFarmlandBlock) divine).canSustainPlant(null, level, pos, Direction.UP, crop));
        assertFalse(((DivineFarmlandBlock) divine).canSustainPlant(null, level, pos, Direction.UP, flower));
    }

    @Test
    void divineSurvivesASolidBlockAboveWhileLegendaryTurnsToDirt() {
        // Legendary at x 0 and divine at x 1, each with stone on top from the start.
        for (int x = 0; x < 2; x++) {
            BlockPos pos = new BlockPos(x, 64, 0);
            level.setBlock(pos, (x == 0 ? legendary : divine).defaultBlockState(), 3);
            level.setBlock(pos.above(), Blocks.STONE.defaultBlockState(), 3);
        }
        // 201 ticks covers the longest first delay of 200 plus one, so each block has ticked at
        // least once.
        tick(201);
        // Legendary farmland under stone reverts to dirt, while divine keeps its block.
        assertEquals(Blocks.DIRT, level.getBlockState(new BlockPos(0, 64, 0)).getBlock());
        assertEquals(divine, level.getBlockState(new BlockPos(1, 64, 0)).getBlock());
    }

    @Test
    void aNeighbourChangeSchedulesATick() {
        // No block is placed at pos; onNeighborChange is called directly with a null state and
        // must still schedule a tick.
        BlockPos pos = new BlockPos(0, 64, 0);
        ((UncommonFarmland) tiers.get(0)).onNeighborChange(null, level, pos, pos.above());
        ((LegendaryFarmland) legendary).onNeighborChange(null, level, pos, pos.above());
        ((DivineFarmlandBlock) divine).onNeighborChange(null, level, pos, pos.above());
        // hasScheduledTick matches both position and block, so three separate pending ticks are
        // expected at the one position.
        for (Block block : List.of(tiers.get(0), legendary, divine)) {
            assertTrue(level.hasScheduledTick(pos, block));
        }
    }

    List<String> tooltip(Block block, boolean shift) {
        // Tooltip content depends on Screen.hasShiftDown, so the flag is set for the call and
        // cleared after, leaving later calls unaffected.
        Screen.shiftDown = shift;
        List<Component> lines = new ArrayList<>();
        // Context and tooltip flag are passed as null.
        block.appendHoverText(new ItemStack(block), null, lines, null);
        Screen.shiftDown = false;
        // The strings are translation keys, since no language is loaded.
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsGiveTheTierLinesWithShiftAndOneLineWithout() {
        List<String> divineLines = tooltip(divine, true);
        List<String> legendaryLines = tooltip(legendary, true);
        // Divine shows seven lines with Shift and legendary six; index 3 carries a tier-specific
        // key, shift4d against shift4c.
        assertEquals(7, divineLines.size());
        assertEquals("tooltip.divinefarmland.custom_farmland.tooltip.shift4d", divineLines.get(3));
        assertEquals(6, legendaryLines.size());
        assertEquals("tooltip.divinefarmland.custom_farmland.tooltip.shift4c", legendaryLines.get(3));
        // Without Shift both show only the single generic farmland key.
        assertEquals(List.of("tooltip.divinefarmland.farmland.tooltip"), tooltip(divine, false));
        assertEquals(List.of("tooltip.divinefarmland.farmland.tooltip"), tooltip(legendary, false));
    }

    @Test
    void everyKeyTheModShowsHasAnEnglishText() throws Exception {
        // Reads the English language file from the test classpath as one string, with no JSON
        // parsing.
        String english = new String(getClass().getResourceAsStream("/assets/divinefarmland/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8);
        List<String> keys = new ArrayList<>();
        keys.addAll(tooltip(divine, true));
        keys.addAll(tooltip(legendary, true));
        keys.addAll(tooltip(divine, false));
        // Each tier's item description id joins the keys to check.
        for (Block tier : tiers) {
            keys.add(tier.asItem().getDescriptionId());
        }
        // Loads again only to reach the tab, whose display name string is its key.
        CreativeModeTab tab = (CreativeModeTab) ModLoader.load().registries.get(Registries.CREATIVE_MODE_TAB).values().iterator().next();
        keys.add(tab.getDisplayName().getString());
        for (String key : keys) {
            // A key counts as present when the text holds it quoted and followed by colon, space
            // and an opening quote, as in "creativetab.divinefarmland": " ; other JSON spacing
            // would not match.
            assertTrue(english.contains("\"" + key + "\": \""), key);
        }
    }
}
