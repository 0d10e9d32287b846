// Stand-in for NeoForge, not the real one: only what the mod and the stand-in host call.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

/** Posted on the mod bus once for each registry; collects that registry's new entries in order. */
public class RegisterEvent extends Event {
    private final ResourceKey<?> registryKey;
    private final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceKey<?> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<?> getRegistryKey() {
        return registryKey;
    }

    /**
     * A repeated id silently replaces the earlier value here, unlike NeoForge.
     */
    public void register(ResourceLocation id, Object value) {
        entries.put(id, value);
    }

    public Map<ResourceLocation, Object> getEntries() {
        return entries;
    }
}
