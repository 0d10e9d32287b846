// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of().noCollission());
    public static final Block STONE = new Block(Properties.of());
    public static final Block DIRT = new Block(Properties.of());
    public static final Block FARMLAND = new FarmBlock(Properties.of());
    public static final Block WATER = new LiquidBlock(Fluids.WATER, Fluids.FLOWING_WATER, Properties.of().noCollission());
    public static final Block LAVA = new LiquidBlock(Fluids.LAVA, Fluids.FLOWING_LAVA, Properties.of().noCollission().lightLevel(state -> 15));
    public static final Block WHEAT = new CropBlock(Properties.of().noCollission());

    static {
        // Only farmland gets an item here, so asItem gives null for other blocks, where the game
        // gives air.
        new BlockItem(FARMLAND, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("minecraft", "farmland"))));
    }
}
