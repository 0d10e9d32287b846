// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class WitherSkull extends Entity {
    public WitherSkull(Level level) {
        super(level);
    }
}
