// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;

/** A block with its property values; states with equal values are equal. */
public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
    public Block getBlock() {
        return block;
    }

    public Integer getValue(IntegerProperty property) {
        return values.get(property);
    }

    public BlockState setValue(IntegerProperty property, Integer value) {
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        // Values go unchecked here, while the game throws for a property or value the state lacks.
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }

    public FluidState getFluidState() {
        return block.getFluidState(this);
    }

    public boolean isSolid() {
        return block.properties.solid;
    }

    public int getLightEmission() {
        return block.properties.lightEmission.applyAsInt(this);
    }
}
