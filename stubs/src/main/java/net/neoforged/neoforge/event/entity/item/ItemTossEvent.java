// Stand-in for NeoForge, not the real one: only what the mod and the stand-in host call.
package net.neoforged.neoforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** A player has tossed the item entity's stack. */
public class ItemTossEvent extends Event implements ICancellableEvent {
    private final ItemEntity entity;

    public ItemTossEvent(ItemEntity entity) {
        this.entity = entity;
    }

    public ItemEntity getEntity() {
        return entity;
    }
}
