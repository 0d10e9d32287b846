// Stand-in for NeoForge, not the real one: only what the mod and the stand-in host call.
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public interface IPlantable {
    PlantType getPlantType(BlockGetter level, BlockPos pos);
}
