/*
 * Keeps Legendary and Divine farmland items from being lost. Explosions drop those item entities
 * from the list of entities they affect. Tossed stacks become invulnerable item entities with a
 * longer despawn time. When a player dies, matching main-inventory stacks are dropped the same
 * way. Items are matched by identity against the ModBlocks entries, so stack count and data play
 * no part.
 */
package net.ralvetix.divinefarmland.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralvetix.divinefarmland.block.ModBlocks;

@Mod.EventBusSubscriber(modid = "divinefarmland")
public class ItemProtectionHandler {

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Works on a copy, then writes it back into the event's own list with clear and addAll, so
        // the explosion skips the removed entities.
        List<Entity> updatedEntityList = new ArrayList<>(event.getAffectedEntities());

        updatedEntityList.removeIf(entity -> entity instanceof ItemEntity &&
                ((ItemEntity) entity).getItem().getItem() == ModBlocks.LEGENDARY_FARMLAND.get().asItem());
        updatedEntityList.removeIf(entity -> entity instanceof ItemEntity &&
                ((ItemEntity) entity).getItem().getItem() == ModBlocks.DIVINE_FARMLAND.get().asItem());
        event.getAffectedEntities().clear();
        event.getAffectedEntities().addAll(updatedEntityList);
    }

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        ItemEntity itemEntity = event.getEntity();
        ItemStack itemStack = itemEntity.getItem();

        if (itemStack.getItem() == ModBlocks.LEGENDARY_FARMLAND.get().asItem() ||
                itemStack.getItem() == ModBlocks.DIVINE_FARMLAND.get().asItem()) {

            // Invulnerable item entities ignore most damage sources.
            itemEntity.setInvulnerable(true);

            // Pushes back the despawn timer, so the dropped stack lasts longer than a normal item.
            itemEntity.setExtendedLifetime();
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only players are handled, and the deaths of other living entities pass through
        // unchanged.
        if (event.getEntity() instanceof Player player) {
            Level world = player.level();

            // Only the main inventory list is scanned, not armor or offhand. The stacks are copied
            // and spawned at the player's position, and the originals are emptied so the normal
            // death drop does not duplicate them.
            for (ItemStack itemStack : player.getInventory().items) {
                if (itemStack.getItem() == ModBlocks.LEGENDARY_FARMLAND.get().asItem() ||
                        itemStack.getItem() == ModBlocks.DIVINE_FARMLAND.get().asItem()) {
                    ItemEntity itemEntity = new ItemEntity(world, player.getX(), player.getY(), player.getZ(), itemStack.copy());

                    itemEntity.setInvulnerable(true);

                    itemEntity.setExtendedLifetime();

                    world.addFreshEntity(itemEntity);

                    itemStack.setCount(0);
                }
            }
        }
    }
}
