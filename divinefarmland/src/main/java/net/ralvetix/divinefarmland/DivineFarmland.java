package net.ralvetix.divinefarmland;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.ralvetix.divinefarmland.block.ModBlocks;
import net.ralvetix.divinefarmland.item.ModCreativeModeTabs;
import net.ralvetix.divinefarmland.item.ModItems;

/**
 * The mod's entry point, constructed by the loader with the mod event bus.
 */
@Mod("divinefarmland")
public class DivineFarmland {
    /**
     * Each register call attaches a deferred register to the mod bus; leaving one out means that
     * registry's entries never appear.
     */
    public DivineFarmland(IEventBus modEventBus) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
    }
}
