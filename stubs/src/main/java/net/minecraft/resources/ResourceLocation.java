// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character check here, unlike Minecraft, which throws on an invalid namespace or path.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
