/*
 * Farmland block that resists trampling, explosions and the two named bosses, glows at light 15,
 * and speeds up the plant above it. Placement sets moisture to 7 and, on the server, schedules the
 * first tick. Each tick then schedules the next at a random 70–140 tick delay, and a neighbour
 * change also asks for one, so the chain keeps running by itself. On each tick, a bonemealable
 * plant above that still accepts bonemeal gets one bonemeal with a 24% chance when the farmland's
 * own raw light is at least 8.
 */
package net.ralvetix.divinefarmland.block.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.common.IPlantable;
import net.neoforged.neoforge.common.PlantType;

import org.jetbrains.annotations.Nullable;

public class DivineFarmlandBlock extends FarmBlock {
    /**
     * Same property object FarmBlock uses, ranging from 0 to 7, so values set here are the ones
     * the parent's moisture logic reads.
     */
    public static final IntegerProperty MOISTURE = BlockStateProperties.MOISTURE;

    /**
     * Properties are adjusted before super runs, so the block is built with them. That means a
     * break time of 0.6 like vanilla farmland, explosion resistance of 3,600,000, and light 15 for
     * every state whatever its moisture.
     */
    public DivineFarmlandBlock(BlockBehaviour.Properties properties) {
        // Applica le proprietà del blocco: Resistenza aumentata e luce 15
        super(properties
                .strength(0.6F, 3600000.0F) // Resistenza aumentata
                .lightLevel(state -> 15)); // Luce 15
    }

    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        // The Wither, the dragon and wither skulls are refused; every other entity gets the
        // inherited answer.
        if (entity instanceof WitherBoss || entity instanceof EnderDragon || entity instanceof WitherSkull) {
            return false;
        }
        return super.canEntityDestroy(state, level, pos, entity);
    }

    /**
     * Accepts only plants that report PlantType.CROP for the position next to this block in the
     * facing direction; every other plant type is refused.
     */
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        PlantType type = plantable.getPlantType(world, pos.relative(facing));
        return type == PlantType.CROP;
    }

    /**
     * Empty body: none of the inherited landing behaviour runs, so jumping or falling on it never
     * turns it to dirt.
     */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Override vuoto per bloccare il calpestamento
    }

    @Override
    public void appendHoverText(ItemStack stack, @Nullable Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Holding shift at hover time shows seven detailed lines, of which shift4d and shift7 are
        // the ones LegendaryFarmland does not show. Otherwise a single hint line appears. The
        // parent's lines are appended after either branch.
        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift1"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift2"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift3"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift4d"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift5"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift6"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift7"));
        } else {
            tooltip.add(Component.translatable("tooltip.divinefarmland.farmland.tooltip"));
        }
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The parent tick runs first; any survival check it makes passes, because canSurvive below
        // always returns true.
        super.tick(state, level, pos, random);
        BlockPos abovePos = pos.above();
        BlockState aboveState = level.getBlockState(abovePos);
        // Growth boost: the block above must be bonemealable and still accept bonemeal, for
        // example a crop below its final age.
        if (aboveState.getBlock() instanceof BonemealableBlock growableBlock) {
            if (growableBlock.isValidBonemealTarget(level, abovePos, aboveState)) {
                // Light is read at the farmland position itself, with no sky darkening subtracted.
                int light = level.getRawBrightness(pos, 0);
                if (light >= 8) {
                    // With an average delay of about 105 ticks and a 24% chance, a growing crop
                    // with enough light gets one bonemeal roughly every 105 / 0.24 ≈ 440 ticks.
                    if (random.nextFloat() < 0.24f) {
                        growableBlock.performBonemeal(level, random, abovePos, aboveState);
                    }
                }
            }
        }

        // Pianifica il prossimo tick
        level.scheduleTick(pos, this, getReducedTickRate());
    }

    /**
     * nextInt(71) yields 0 to 70 inclusive, so adding 70 gives 71 possible delays averaging 105. A
     * new Random is created on each call instead of using the level's RandomSource.
     */
    private int getReducedTickRate() {
        Random random = new Random();
        return random.nextInt(71) + 70; // 70-140 tick (3.5-7 secondi)
    }

    /**
     * Flag 2 sends the new moisture to clients without notifying neighbours. This runs on both
     * sides, but only the server starts the tick chain that tick then keeps going.
     */
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Imposta l'umidità al massimo quando il blocco viene piazzato
        level.setBlock(pos, state.setValue(MOISTURE, 7), 2);
        if (!level.isClientSide) {
            // Pianifica il prossimo tick per l'avanzamento della crescita
            level.scheduleTick(pos, this, getReducedTickRate());
        }
    }

    /**
     * Acts only when given a ServerLevel; each neighbour change requests another tick at a fresh
     * random delay.
     */
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        if (level instanceof ServerLevel serverLevel) {
            // Pianifica il prossimo tick anche quando un blocco vicino cambia
            serverLevel.scheduleTick(pos, this, getReducedTickRate());
        }
    }

    /**
     * Returning true keeps the block as farmland whatever sits above it, where FarmBlock's own
     * check refuses a solid block on top.
     */
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Il blocco sopravvive sempre
        return true;
    }

    /**
     * Paired with useShapeForLightOcclusion returning false, so the block neither stops skylight
     * going down nor uses its shape to block light.
     */
    public boolean propagatesSkylightDown(BlockState state, BlockGetter world, BlockPos pos) {
        // Permetti alla luce solare di passare attraverso il blocco
        return true;
    }

    public boolean useShapeForLightOcclusion(BlockState state) {
        // Questo rende il blocco trasparente alla luce
        return false;
    }
}
