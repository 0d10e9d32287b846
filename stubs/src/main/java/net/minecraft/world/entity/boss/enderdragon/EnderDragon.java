// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public EnderDragon(Level level) {
        super(level);
    }
}
