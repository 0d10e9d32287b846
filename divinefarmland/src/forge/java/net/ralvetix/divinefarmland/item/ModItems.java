/*
 * Holds an item deferred register for the divinefarmland namespace with no items added here, and
 * register attaches it to the mod event bus.
 */
package net.ralvetix.divinefarmland.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("unused")
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "divinefarmland");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
