// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class Explosion {
    private final List<BlockPos> toBlow;

    public Explosion(List<BlockPos> toBlow) {
        this.toBlow = new ArrayList<>(toBlow);
    }

    /** The positions the explosion will destroy; removing one spares it. */
    public List<BlockPos> getToBlow() {
        return toBlow;
    }
}
