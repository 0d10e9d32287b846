/*
 * Checks what loading the mod registers: block, item and creative tab ids in TIERS order, the
 * three event subscribers, which items use the resistant class and its damage rules, and the tab's
 * contents and title. Each test calls ModLoader.load and reads its registries map. The order
 * assertions compare lists built from keySet, so they depend on those maps iterating in insertion
 * order.
 */
package net.ralvetix.divinefarmland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.ralvetix.divinefarmland.event.CropsProtectionExplosionHandler;
import net.ralvetix.divinefarmland.event.CropsProtectionLavaHandler;
import net.ralvetix.divinefarmland.event.ItemProtectionHandler;
import net.ralvetix.divinefarmland.item.ResistantToAllBlockItem;
import org.junit.jupiter.api.Test;

class DivineFarmlandTest {
    /**
     * Registry paths in the expected registration order, lowest tier first; the registration test
     * compares against this exact order.
     */
    static final List<String> TIERS = List.of("uncommon_farmland", "rare_farmland", "epic_farmland",
            "mythical_farmland", "arcane_farmland", "legendary_farmland", "divine_farmland");

    /**
     * Turns bare paths into ids in the mod's namespace, e.g. ids("divine_farmland") gives
     * divinefarmland:divine_farmland.
     */
    static List<ResourceLocation> ids(String... paths) {
        return Stream.of(paths).map(path -> ResourceLocation.fromNamespaceAndPath("divinefarmland", path)).toList();
    }

    @Test
    void loaderRegistersTheSevenTiersTheirItemsTheTabAndTheThreeHandlers() throws Exception {
        ModLoader loader = ModLoader.load();
        List<ResourceLocation> tiers = ids(TIERS.toArray(String[]::new));
        // Blocks and items share the same seven ids, so each block's item sits under the block's
        // own name.
        assertEquals(tiers, List.copyOf(loader.registries.get(Registries.BLOCK).keySet()));
        assertEquals(tiers, List.copyOf(loader.registries.get(Registries.ITEM).keySet()));
        // Exactly one creative tab, registered under divine_farmland.
        assertEquals(ids("divine_farmland"), List.copyOf(loader.registries.get(Registries.CREATIVE_MODE_TAB).keySet()));
        // Compared as sets, so the order in which handlers subscribe is not checked, but no fourth
        // subscriber may appear.
        assertEquals(Set.of(CropsProtectionLavaHandler.class, CropsProtectionExplosionHandler.class, ItemProtectionHandler.class),
                Set.copyOf(loader.subscribers));
    }

    @Test
    void onlyLegendaryAndDivineItemsResistFireCactusLightningAndAnvils() throws Exception {
        // The block and item maps come from two load calls, and the assertSame below needs the
        // item from the second to be the one the first map's block returns from asItem.
        Map<ResourceLocation, Object> blocks = ModLoader.load().registries.get(Registries.BLOCK);
        Map<ResourceLocation, Object> items = ModLoader.load().registries.get(Registries.ITEM);
        for (ResourceLocation id : items.keySet()) {
            Item item = (Item) items.get(id);
            assertSame(item, ((Block) blocks.get(id)).asItem());
            // Resistance is decided by path alone: legendary_farmland and divine_farmland must be
            // ResistantToAllBlockItem, the other five plain BlockItem.
            boolean resistant = id.path().equals("legendary_farmland") || id.path().equals("divine_farmland");
            assertEquals(resistant ? ResistantToAllBlockItem.class : BlockItem.class, item.getClass());
            // Each of the four named sources must hurt the five lower-tier items and must not hurt
            // the two resistant ones.
            for (String damage : List.of("lava", "cactus", "lightningBolt", "fallingAnvil")) {
                assertEquals(!resistant, item.canBeHurtBy(new DamageSource(damage)), id + " hurt by " + damage);
            }
            // Explosions hurt every item here, resistant or not; dropped legendary and divine
            // stacks are shielded through the explosion event instead, as ProtectionHandlersTest
            // checks.
            assertTrue(item.canBeHurtBy(new DamageSource("explosion")));
        }
    }

    @Test
    void creativeTabShowsVanillaFarmlandThenTheTiersLowestToHighest() throws Exception {
        ModLoader loader = ModLoader.load();
        CreativeModeTab tab = (CreativeModeTab) loader.registries.get(Registries.CREATIVE_MODE_TAB).values().iterator().next();
        // Expected order: vanilla farmland first, then the mod's items in registry order, uncommon
        // through divine.
        List<Object> expected = Stream.concat(Stream.of(Blocks.FARMLAND.asItem()), loader.registries.get(Registries.ITEM).values().stream()).toList();
        assertEquals(expected, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // With no language loaded the display name string is the translation key, so the key
        // itself is asserted.
        assertEquals("creativetab.divinefarmland", tab.getDisplayName().getString());
    }
}
