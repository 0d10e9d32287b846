// Stand-in for NeoForge, not the real one: only what the mod and the stand-in host call.
package net.neoforged.neoforge.common;

public enum PlantType {
    CROP, PLAINS
}
