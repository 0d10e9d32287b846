/*
 * Registers the mod's seven farmland blocks and a matching item for each under the
 * "divinefarmland" namespace. Every block constant goes through registerBlock, which queues the
 * block on BLOCKS and its item on ModItems.ITEMS under the same name. The suppliers only run
 * later, when the registry events fire. register attaches just the block register to the mod event
 * bus.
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
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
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
     * Declared before the block constants because their initializers call registerBlock, which
     * uses this register during static initialization; placed after them, it would still be null
     * at that point.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "divinefarmland");

    /**
     * Each supplier copies vanilla farmland's properties and sets the block id. The id path must
     * equal the registry name, so renaming one without the other leaves the block with a
     * mismatched key.
     */
    public static final RegistryObject<Block> UNCOMMON_FARMLAND = registerBlock("uncommon_farmland",
            () -> new UncommonFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "uncommon_farmland")))));

    public static final RegistryObject<Block> RARE_FARMLAND = registerBlock("rare_farmland",
            () -> new RareFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "rare_farmland")))));

    public static final RegistryObject<Block> EPIC_FARMLAND = registerBlock("epic_farmland",
            () -> new EpicFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "epic_farmland")))));

    public static final RegistryObject<Block> MYTHICAL_FARMLAND = registerBlock("mythical_farmland",
            () -> new MythicalFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "mythical_farmland")))));

    public static final RegistryObject<Block> ARCANE_FARMLAND = registerBlock("arcane_farmland",
            () -> new ArcaneFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "arcane_farmland")))));

    public static final RegistryObject<Block> LEGENDARY_FARMLAND = registerBlock("legendary_farmland",
            () -> new LegendaryFarmland(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "legendary_farmland")))));

    public static final RegistryObject<Block> DIVINE_FARMLAND = registerBlock("divine_farmland",
            () -> new DivineFarmlandBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).setId(ResourceKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("divinefarmland", "divine_farmland")))));

    /**
     * Returns the block's RegistryObject, which resolves only after the block registry has fired.
     * The item is queued as a side effect and its handle is dropped.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * The item supplier calls block.get() lazily, so it relies on blocks being registered before
     * items, which is the order the registries fire in.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // Exact string match: only legendary_farmland and divine_farmland get a
        // ResistantToAllBlockItem with fireResistant properties. Any other name, including a newly
        // added tier, falls through to a plain BlockItem.
        if ("legendary_farmland".equals(name) || "divine_farmland".equals(name)) {
            return ModItems.ITEMS.register(name, () -> new ResistantToAllBlockItem(block.get(), new Item.Properties().fireResistant().useBlockDescriptionPrefix().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("divinefarmland", name)))));
        } else {
            // useBlockDescriptionPrefix makes the item take the block's translation key, so block
            // and item share one name entry.
            return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().useBlockDescriptionPrefix().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("divinefarmland", name)))));
        }
    }

    /**
     * Only the block register is attached here. Items queued on ModItems.ITEMS register only if
     * that register is attached to the same bus elsewhere.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
