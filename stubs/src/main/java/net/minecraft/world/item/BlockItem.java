// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Properties properties) {
        super(properties);
        BY_BLOCK.put(block, this);
    }
}
