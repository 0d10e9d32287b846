/*
 * Defines one creative tab, registered as "divine_farmland", that lists vanilla farmland followed
 * by the mod's seven farmland tiers. register attaches the tab's deferred register to the mod
 * event bus.
 */
package net.ralvetix.divinefarmland.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralvetix.divinefarmland.block.ModBlocks;

public class ModCreativeModeTabs{
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "divinefarmland");

    /**
     * The icon and contents are built lazily. displayItems runs when the tab is filled, which
     * happens after block registration, so the block handles can safely call get() there.
     */
    public static final Supplier<CreativeModeTab> CUSTOM_TAB = CREATIVE_MODE_TAB.register("divine_farmland", ()
            -> CreativeModeTab.builder().icon(()
                    -> new ItemStack(Blocks.FARMLAND)).title(Component.translatable("creativetab.divinefarmland"))
            .displayItems((itemDisplayParameters, output) -> {
                // Entries appear in the order they are accepted, so a new tier has to be inserted
                // at its place in this sequence.
                output.accept(Blocks.FARMLAND);
                output.accept(ModBlocks.UNCOMMON_FARMLAND.get());
                output.accept(ModBlocks.RARE_FARMLAND.get());
                output.accept(ModBlocks.EPIC_FARMLAND.get());
                output.accept(ModBlocks.MYTHICAL_FARMLAND.get());
                output.accept(ModBlocks.ARCANE_FARMLAND.get());
                output.accept(ModBlocks.LEGENDARY_FARMLAND.get());
                output.accept(ModBlocks.DIVINE_FARMLAND.get());
            }).build());

    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
