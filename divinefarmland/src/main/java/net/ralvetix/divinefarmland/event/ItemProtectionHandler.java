/*
 * Keeps legendary and divine farmland items from being lost. It removes them from explosion target
 * lists, makes stacks a player tosses invulnerable with a longer lifetime, and respawns them as
 * protected item entities when a player dies. Each handler identifies the items by comparing the
 * stack's item with the asItem() of the two registered blocks.
 */
package net.ralvetix.divinefarmland.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.ralvetix.divinefarmland.block.ModBlocks;

@EventBusSubscriber(modid = "divinefarmland")
public class ItemProtectionHandler {

    // 在实体全被摧毁前，从爆炸事件中移除特定物品实体
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Works on a copy, then clears and refills the event's own list, because only the entities
        // left in that list are hit by the explosion. All other entities stay in the list
        // unchanged.
        List<Entity> updatedEntityList = new ArrayList<>(event.getAffectedEntities());

        // 保护落入爆炸范围的 LegendaryFarmland 物品实体
        updatedEntityList.removeIf(entity ->
                entity instanceof ItemEntity itemEntity && itemEntity.getItem().getItem() == ModBlocks.LEGENDARY_FARMLAND.get().asItem());

        // 保护落入爆炸范围的 DivineFarmland 物品实体
        updatedEntityList.removeIf(entity ->
                entity instanceof ItemEntity itemEntity && itemEntity.getItem().getItem() == ModBlocks.DIVINE_FARMLAND.get().asItem());

        // 重新设置爆炸实体列表
        event.getAffectedEntities().clear();
        event.getAffectedEntities().addAll(updatedEntityList);
    }

    // 在玩家丢弃物品时设置不死特性
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        ItemEntity itemEntity = event.getEntity();
        ItemStack itemStack = itemEntity.getItem();

        if (itemStack.getItem() == ModBlocks.LEGENDARY_FARMLAND.get().asItem() || itemStack.getItem() == ModBlocks.DIVINE_FARMLAND.get().asItem()) {
            itemEntity.setInvulnerable(true);
            // Only stacks thrown by a player pass through this handler; other dropped stacks keep
            // their normal vulnerability and lifetime.
            itemEntity.setExtendedLifetime();
        }
    }

    // 在玩家死亡时，物品不掉落并生成为不死实体
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only players are handled, and only the main inventory list is scanned, not the armor or
        // offhand slots.
        if (event.getEntity() instanceof Player player) {
            Level world = player.level();
            // Each matching stack is copied into a new entity at the player's position before its
            // count is set to 0. Setting the count to 0 empties the stack so the normal death
            // drops skip it. The copy has to come first because the original stack ends up empty.
            for (ItemStack itemStack : player.getInventory().items) {
                // 检查物品是否是指定的农场物品
                if (itemStack.getItem() == ModBlocks.LEGENDARY_FARMLAND.get().asItem() ||
                        itemStack.getItem() == ModBlocks.DIVINE_FARMLAND.get().asItem()) {
                    // 生成物品实体
                    ItemEntity itemEntity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), itemStack.copy());
                    // 设置不死状态并延长生存时间
                    itemEntity.setInvulnerable(true);
                    itemEntity.setExtendedLifetime();
                    // 将实体添加到世界中
                    world.addFreshEntity(itemEntity);
                    // 从背包中移除，避免再次掉落
                    itemStack.setCount(0);
                }
            }
        }
    }
}
