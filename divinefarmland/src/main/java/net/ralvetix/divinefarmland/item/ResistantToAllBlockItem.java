/*
 * Block item whose entities report fire resistance and ignore damage from certain sources, matched
 * by message id. ModBlocks uses it for legendary and divine farmland.
 */
package net.ralvetix.divinefarmland.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Fire resistant, and not hurt by cactus, lightning or a falling anvil.
 */
public class ResistantToAllBlockItem extends BlockItem {
    public ResistantToAllBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

	public boolean isFireResistant() {
		return true;
	}
	
	@Override
	public boolean canBeHurtBy(DamageSource damagesource) {
		// Matches the damage source's message id as an exact, case-sensitive string. Any other
		// source is decided by BlockItem's default.
		if ("cactus".equals(damagesource.getMsgId())) {
			return false;
		} else if ("lightningBolt".equals(damagesource.getMsgId())) {
			return false;
		}else if ("fallingAnvil".equals(damagesource.getMsgId())) {
			return false;
		} else
			return super.canBeHurtBy(damagesource);
	}
}
