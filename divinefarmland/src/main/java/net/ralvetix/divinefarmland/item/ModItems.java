/*
 * Holds the mod's item deferred register, which ModBlocks fills with block items, and attaches it
 * to the mod event bus.
 */
package net.ralvetix.divinefarmland.item;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("divinefarmland");

    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
