/*
 * Posts explosion, item toss and death events on the NeoForge bus and checks how the handlers
 * shield the two top tiers. Dropped legendary and divine stacks are removed from an explosion's
 * affected entities, the block above divine farmland is removed from the blast list, tossed stacks
 * become invulnerable with negative age, and a dying player's legendary and divine stacks are
 * dropped as such protected entities at the death position. Lower tiers, vanilla farmland and
 * other entities pass through unchanged.
 */
package net.ralvetix.divinefarmland.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.ralvetix.divinefarmland.block.ModBlocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProtectionHandlersTest {
    /**
     * A fresh level per test, so the entity list read in the death test starts empty.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    /**
     * A one-item stack of the block lying at 0, 64, 0.
     */
    ItemEntity dropped(Block block) {
        return new ItemEntity(level, 0, 64, 0, new ItemStack(block));
    }

    @Test
    void anExplosionSparesDroppedLegendaryAndDivineFarmlandOnly() {
        ItemEntity rare = dropped(ModBlocks.RARE_FARMLAND.get());
        Player player = new Player(level);
        // Mutable list, since the handler removes entries from it in place.
        List<Entity> affected = new ArrayList<>(List.of(dropped(ModBlocks.LEGENDARY_FARMLAND.get()), rare,
                dropped(ModBlocks.DIVINE_FARMLAND.get()), player));
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, new Explosion(List.of()), affected));
        // Remaining entries keep their order: only the rare stack and the player survive.
        assertEquals(List.of(rare, player), affected);
    }

    @Test
    void anExplosionSparesPlantsOnDivineFarmlandOnly() {
        List<BlockPos> toBlow = new ArrayList<>();
        // Divine, legendary and vanilla farmland at x 0, 1 and 2, each with wheat above, and all
        // six positions queued to blow up.
        Block[] grounds = {ModBlocks.DIVINE_FARMLAND.get(), ModBlocks.LEGENDARY_FARMLAND.get(), Blocks.FARMLAND};
        for (int x = 0; x < grounds.length; x++) {
            BlockPos ground = new BlockPos(x, 64, 0);
            level.setBlock(ground, grounds[x].defaultBlockState(), 3);
            level.setBlock(ground.above(), Blocks.WHEAT.defaultBlockState(), 3);
            toBlow.addAll(List.of(ground, ground.above()));
        }
        Explosion explosion = new Explosion(toBlow);
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, explosion, new ArrayList<>()));
        // Only the wheat above divine farmland, at 0, 65, 0, is spared; all three farmland blocks
        // and the other two crops stay in the list.
        toBlow.remove(new BlockPos(0, 65, 0));
        assertEquals(toBlow, explosion.getToBlow());
    }

    @Test
    void aTossedLegendaryOrDivineFarmlandStackIsInvulnerableAndLongLived() {
        for (Block block : List.of(ModBlocks.LEGENDARY_FARMLAND.get(), ModBlocks.DIVINE_FARMLAND.get(), ModBlocks.EPIC_FARMLAND.get())) {
            // post returns the event, and its entity carries whatever the handler set.
            ItemEntity tossed = NeoForge.EVENT_BUS.post(new ItemTossEvent(dropped(block))).getEntity();
            // Epic is the control that must stay an ordinary dropped item.
            boolean kept = block != ModBlocks.EPIC_FARMLAND.get();
            assertEquals(kept, tossed.isInvulnerable());
            // A negative age stands for the long lifetime in the test name; only its sign is
            // checked.
            assertEquals(kept, tossed.getAge() < 0);
        }
    }

    @Test
    void aDyingPlayerDropsLegendaryAndDivineFarmlandAsProtectedItemsAndOtherDeathsDropNothing() {
        // A non-player death must spawn no entities at all.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(new WitherBoss(level)));
        assertTrue(level.getEntities().isEmpty());

        Player player = new Player(level);
        // Death position, which every drop must copy exactly.
        player.setPos(5, 70, -5);
        List<ItemStack> items = player.getInventory().items;
        // Divine in slot 0 with 3, arcane in slot 1 with 2, legendary in slot 7 with 1.
        items.set(0, new ItemStack(ModBlocks.DIVINE_FARMLAND.get(), 3));
        items.set(1, new ItemStack(ModBlocks.ARCANE_FARMLAND.get(), 2));
        items.set(7, new ItemStack(ModBlocks.LEGENDARY_FARMLAND.get(), 1));
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));

        // Both protected slots are emptied to 0 while the arcane stack keeps its 2 and is not
        // dropped.
        assertEquals(List.of(0, 2, 0), List.of(items.get(0).getCount(), items.get(1).getCount(), items.get(7).getCount()));
        List<Entity> drops = level.getEntities();
        // One drop per protected stack, not per item: the three divine items come out as a single
        // entity.
        assertEquals(2, drops.size());
        for (Entity drop : drops) {
            ItemStack stack = ((ItemEntity) drop).getItem();
            boolean divine = stack.getItem() == ModBlocks.DIVINE_FARMLAND.get().asItem();
            assertEquals(divine ? 3 : 1, stack.getCount());
            assertTrue(divine || stack.getItem() == ModBlocks.LEGENDARY_FARMLAND.get().asItem());
            // Each drop is invulnerable with negative age, like a tossed stack.
            assertTrue(drop.isInvulnerable() && ((ItemEntity) drop).getAge() < 0);
            assertEquals(List.of(5.0, 70.0, -5.0), List.of(drop.getX(), drop.getY(), drop.getZ()));
        }
    }
}
