// Stand-in for NeoForge, not the real one: only what the mod and the stand-in host call.
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;

public interface SpecialPlantable {
    boolean canPlacePlantAtPosition(ItemStack itemStack, LevelReader level, BlockPos pos, Direction direction);
}
