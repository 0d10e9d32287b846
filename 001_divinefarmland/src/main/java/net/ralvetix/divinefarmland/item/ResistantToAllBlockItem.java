package net.ralvetix.divinefarmland.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Adds nothing to BlockItem; fire resistance comes from the properties passed in.
 */
public class ResistantToAllBlockItem extends BlockItem {
    public ResistantToAllBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
