/*
 * Farmland block that resists trampling, explosions and the two named bosses, glows at light 15,
 * and speeds up the plant above it, at a slower rate than DivineFarmlandBlock. Placement sets
 * moisture to 7 and, on the server, schedules the first tick. Each tick then schedules the next at
 * a random 100–200 tick delay, and a neighbour change also asks for one. On each tick, a
 * bonemealable plant above that still accepts bonemeal gets one bonemeal with a 10% chance when
 * the farmland's raw light is at least 8. Unlike DivineFarmlandBlock, it keeps the inherited
 * survival rule.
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

public class LegendaryFarmland extends FarmBlock {
    /**
     * Same property object FarmBlock uses, ranging from 0 to 7, so the value written in onPlace is
     * the one the parent's moisture logic reads.
     */
    public static final IntegerProperty MOISTURE = BlockStateProperties.MOISTURE;

    /**
     * Properties are changed before super runs: a break time of 0.6 like vanilla farmland, and
     * light 15 for every moisture state.
     */
    public LegendaryFarmland(BlockBehaviour.Properties properties) {
        // Applica la proprietà del blocco: Resistenza 3.6M e luce 15
        super(properties
                .strength(0.6F, 3600000.0F) // Resistenza a 3.6M
                .lightLevel(state -> 15));
    }

    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        // The Wither, the dragon and wither skulls are refused; every other entity falls back to
        // the inherited answer.
        if (entity instanceof WitherBoss || entity instanceof EnderDragon || entity instanceof WitherSkull) {
            return false;
        }
        return super.canEntityDestroy(state, level, pos, entity);
    }

    /**
     * Only plants whose type at the neighbouring position in the facing direction is CROP are
     * accepted; every other plant type is refused.
     */
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        PlantType type = plantable.getPlantType(world, pos.relative(facing));
        return type == PlantType.CROP;
    }

    /**
     * Empty body: none of the inherited landing behaviour runs, so an entity landing on it never
     * turns it to dirt.
     */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Override vuoto per bloccare il calpestamento
    }

    @Override
    public void appendHoverText(ItemStack stack, @Nullable Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Holding shift shows six detailed lines, with shift4c as the tier-specific one. Otherwise
        // a single hint line appears. The parent's lines are appended in both cases.
        if (Screen.hasShiftDown()) {
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift1"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift2"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift3"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift4c"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift5"));
            tooltip.add(Component.translatable("tooltip.divinefarmland.custom_farmland.tooltip.shift6"));
        } else {
            tooltip.add(Component.translatable("tooltip.divinefarmland.farmland.tooltip"));
        }
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The parent tick runs first. This class does not override canSurvive, so FarmBlock's
        // survival check applies here as it does for vanilla farmland.
        super.tick(state, level, pos, random);
        BlockPos abovePos = pos.above();
        BlockState aboveState = level.getBlockState(abovePos);
        // The plant above must be bonemealable and still accept bonemeal, for example a crop that
        // has not reached its final age.
        if (aboveState.getBlock() instanceof BonemealableBlock growableBlock) {
            if (growableBlock.isValidBonemealTarget(level, abovePos, aboveState)) {
                // Light is read at the farmland position with no sky darkening subtracted; below
                // 8, the boost is skipped for this tick while the next tick is still scheduled.
                int light = level.getRawBrightness(pos, 0);
                if (light >= 8) {
                    // With an average delay of 150 ticks and a 10% chance, a growing crop gets one
                    // bonemeal roughly every 1,500 ticks, about 3.4 times slower than
                    // DivineFarmlandBlock.
                    if (random.nextFloat() < 0.10f) {
                        growableBlock.performBonemeal(level, random, abovePos, aboveState);
                    }
                }
            }
        }

        level.scheduleTick(pos, this, getReducedTickRate());
    }

    /**
     * nextInt(101) yields 0 to 100 inclusive, so the delay averages 150 ticks. A new Random is
     * built on each call instead of using the level's RandomSource.
     */
    private int getReducedTickRate() {
        // Intervallo di tick per la crescita
        Random random = new Random();
        return random.nextInt(101) + 100; // 100-200 tick (5-10 secondi)
    }

    /**
     * Flag 2 sends the new moisture to clients without notifying neighbours. The write happens on
     * both sides, but only the server schedules the first tick of the chain.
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
     * Acts only when given a ServerLevel, asking for another tick at a fresh random delay each
     * time a neighbour changes.
     */
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        if (level instanceof ServerLevel serverLevel) {
            // Pianifica il prossimo tick anche quando un blocco vicino cambia
            serverLevel.scheduleTick(pos, this, getReducedTickRate());
        }
    }

    /**
     * Works together with useShapeForLightOcclusion returning false, so neither skylight coming
     * down nor the block's shape is blocked by this block.
     */
    public boolean propagatesSkylightDown(BlockState state, BlockGetter world, BlockPos pos) {
        // Permetti alla luce solare di attraversare questo blocco
        return true;
    }

    public boolean useShapeForLightOcclusion(BlockState state) {
        // Questo fa sì che questo blocco sia trasparente dal punto di vista aggiornamento luce
        return false;
    }
}
