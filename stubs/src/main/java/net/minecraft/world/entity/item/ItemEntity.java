// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    /** Counts up each tick; the item despawns at 6000, so a large negative age keeps it far longer. */
    private int age;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setExtendedLifetime() {
        age = -32768;
    }

    public int getAge() {
        return age;
    }
}
