// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Each block's item, filled by BlockItem. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private static final Set<String> FIRE_DAMAGE = Set.of("inFire", "onFire", "lava", "hotFloor");

    private final ResourceKey<Item> id;
    private final boolean fireResistant;
    private final boolean blockDescriptionPrefix;

    public Item(Properties properties) {
        this.id = properties.id;
        this.fireResistant = properties.fireResistant;
        this.blockDescriptionPrefix = properties.blockDescriptionPrefix;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public String getDescriptionId() {
        return (blockDescriptionPrefix ? "block." : "item.") + id.location().namespace() + "." + id.location().path();
    }

    public boolean canBeHurtBy(DamageSource source) {
        // Unlike the game, which tests the damage type against the fire damage tag, this stub
        // matches only these four message ids.
        return !fireResistant || !FIRE_DAMAGE.contains(source.getMsgId());
    }

    @Override
    public String toString() {
        return id.location().toString();
    }

    public interface TooltipContext {
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean fireResistant;
        private boolean blockDescriptionPrefix;

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            blockDescriptionPrefix = true;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
