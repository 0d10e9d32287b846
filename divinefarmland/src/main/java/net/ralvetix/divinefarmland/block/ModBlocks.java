/*
 * Registers the mod's seven farmland blocks in the divinefarmland namespace, and for each one an
 * item with the same name. Each block starts from a full copy of vanilla farmland's properties and
 * gets a block resource key. registerBlock pairs every block entry with an item entry in
 * ModItems.ITEMS. Both registers are filled while this class's static fields initialize, so the
 * class has to be loaded before those registers are attached to the bus. register then hooks only
 * the block register to the mod event bus.
 */
package net.ralvetix.divinefarmland.block;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralvetix.divinefarmland.block.custom.ArcaneFarmland;
import net.ralvetix.divinefarmland.block.custom.DivineFarmlandBlock;
import net.ralvetix.divinefarmland.block.custom.EpicFarmland;
import net.ralvetix.divinefarmland.block.custom.LegendaryFarmland;
import net.ralvetix.divinefarmland.block.custom.MythicalFarmland;
import net.ralvetix.divinefarmland.block.custom.RareFarmland;
import net.ralvetix.divinefarmland.block.custom.UncommonFarmland;
import net.ralvetix.divinefarmland.item.ModItems;
import net.ralvetix.divinefarmland.item.ResistantToAllBlockItem;

public class ModBlocks {
    /**
     * Deferred register for blocks. Entries become real blocks only when the event bus it is
     * attached to fires registration, so the static fields below hold handles, not blocks.
     */
    public static final DeferredRegister.Blocks  BLOCKS = DeferredRegister.createBlocks("divinefarmland");


    /**
     * The name passed to registerBlock and the path in the block's resource key are written twice
     * on each line and must stay identical. A rename has to change both, and registerBlockItems
     * also matches on the name.
     */
    public static final DeferredBlock<Block> UNCOMMON_FARMLAND = registerBlock("uncommon_farmland",(() -> new UncommonFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "uncommon_farmland"))))));
    public static final DeferredBlock<Block> RARE_FARMLAND = registerBlock("rare_farmland",(() -> new RareFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "rare_farmland"))))));
    public static final DeferredBlock<Block> EPIC_FARMLAND = registerBlock("epic_farmland",(() -> new EpicFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "epic_farmland"))))));
    public static final DeferredBlock<Block> MYTHICAL_FARMLAND = registerBlock("mythical_farmland",(() -> new MythicalFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "mythical_farmland"))))));
    public static final DeferredBlock<Block> ARCANE_FARMLAND = registerBlock("arcane_farmland",(() -> new ArcaneFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "arcane_farmland"))))));
    public static final DeferredBlock<Block> LEGENDARY_FARMLAND = registerBlock("legendary_farmland",(() -> new LegendaryFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "legendary_farmland"))))));
    public static final DeferredBlock<Block> DIVINE_FARMLAND = registerBlock("divine_farmland", (() -> new DivineFarmlandBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "divine_farmland"))))));

    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block){
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // Registers the item right after the block, so each block gets an item with the same id.
        // The item supplier calls block.get() only when items are created, and by then the block
        // exists.
        registerBlockItems(name, toReturn);
        return toReturn;
    }

    // Legendary and divine farmland get fire-resistant items
    private static <T extends Block> void registerBlockItems(String name, DeferredBlock<T> block) {
        // The names must match exactly. "legendary_farmland" and "divine_farmland" get a
        // ResistantToAllBlockItem with fireResistant set, while "rare_farmland", for example,
        // falls through to the plain BlockItem below.
        if ("legendary_farmland".equals(name) || "divine_farmland".equals(name)) {
            ModItems.ITEMS.register(name, () -> new ResistantToAllBlockItem(block.get(), new Item.Properties().fireResistant().useBlockDescriptionPrefix().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("divinefarmland", name)))));
        } else {
            ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().useBlockDescriptionPrefix().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("divinefarmland", name)))));
        }
    }

    public static void register(IEventBus eventBus){
        BLOCKS.register(eventBus);
    }

}
