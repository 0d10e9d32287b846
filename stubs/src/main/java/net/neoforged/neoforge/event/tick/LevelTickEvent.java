// Stand-in for NeoForge, not the real one: only what the mod and the stand-in host call.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    private final Level level;

    protected LevelTickEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    /** Fired at the end of each tick of a level. */
    public static class Post extends LevelTickEvent {
        public Post(Level level) {
            super(level);
        }
    }
}
