/*
 * Registers one creative tab that lists vanilla farmland and then the mod's farmland tiers in
 * display order. The tab is created only after register has attached the deferred register to the
 * mod event bus.
 */
package net.ralvetix.divinefarmland.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.ralvetix.divinefarmland.block.ModBlocks;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "divinefarmland");
    @SuppressWarnings("unused")
    public static final RegistryObject<CreativeModeTab> TUTORIAL_TAB = CREATIVE_MODE_TAB.register("divine_farmland",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(Blocks.FARMLAND))
                    .title(Component.translatable("creativetab.divine_farmland"))
                    .displayItems((parameters, output) -> {
                        // Entries appear in this order, from vanilla farmland up to divine
                        // farmland, and a new tier shows in the tab only if it is added here.
                        output.accept(Blocks.FARMLAND);
                        output.accept(ModBlocks.UNCOMMON_FARMLAND.get());
                        output.accept(ModBlocks.RARE_FARMLAND.get());
                        output.accept(ModBlocks.EPIC_FARMLAND.get());
                        output.accept(ModBlocks.MYTHICAL_FARMLAND.get());
                        output.accept(ModBlocks.ARCANE_FARMLAND.get());
                        output.accept(ModBlocks.LEGENDARY_FARMLAND.get());
                        output.accept(ModBlocks.DIVINE_FARMLAND.get());
                    }).build());

    /**
     * Must run during mod construction, before registry events fire, or the tab is never added.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
