// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceKey<?> BLOCK = key("block");
    public static final ResourceKey<?> ITEM = key("item");
    public static final ResourceKey<?> CREATIVE_MODE_TAB = key("creative_mode_tab");

    private static ResourceKey<?> key(String path) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "root"), ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
