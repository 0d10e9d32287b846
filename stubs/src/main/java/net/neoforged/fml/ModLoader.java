// Stand-in for NeoForge, not the real one: only what the mod and the stand-in host call.
package net.neoforged.fml;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host's part: loads the one mod on the classpath, as the game would, once per run. It reads the
 * mod id from META-INF/neoforge.mods.toml, constructs the @Mod class with a mod bus, registers each
 * @EventBusSubscriber class on the game bus, then posts the registration events on the mod bus.
 */
public final class ModLoader {
    private static ModLoader loaded;

    public final String modId;
    public final List<Class<?>> subscribers = new ArrayList<>();
    /** Each registry's entries from the mod, by registry, in registration order. */
    public final Map<ResourceKey<?>, Map<ResourceLocation, Object>> registries = new LinkedHashMap<>();

    private ModLoader() throws Exception {
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        URI modsTomlUri = classLoader.getResource("META-INF/neoforge.mods.toml").toURI();
        if ("jar".equals(modsTomlUri.getScheme())) {
            FileSystems.newFileSystem(modsTomlUri, Map.of());
        }
        Path modsToml = Path.of(modsTomlUri);
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(modsToml));
        if (!modIdLine.find()) {
            throw new IllegalStateException("No modId in " + modsToml);
        }
        modId = modIdLine.group(1);

        Path root = modsToml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        }

        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // Only a constructor taking just the mod bus is found here, while NeoForge also
                // accepts ModContainer and Dist parameters.
                modClass.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation != null && annotation.modid().equals(modId)) {
                // Every subscriber goes on the game bus here, while NeoForge takes the bus from
                // the annotation.
                NeoForge.EVENT_BUS.register(subscriber);
                subscribers.add(subscriber);
            }
        }
        // Only these three registries get a RegisterEvent here, while NeoForge posts one for every
        // registry.
        for (ResourceKey<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            registries.put(registry, modBus.post(new RegisterEvent(registry)).getEntries());
        }
    }

    public static synchronized ModLoader load() throws Exception {
        if (loaded == null) {
            loaded = new ModLoader();
        }
        return loaded;
    }

    /** Loads the mod and prints what it registered. */
    public static void main(String[] args) throws Exception {
        ModLoader loader = load();
        System.out.println("Loaded mod " + loader.modId);
        loader.registries.forEach((registry, entries) -> entries.forEach((id, value) ->
                System.out.println(registry.location().path() + " " + id + " " + value.getClass().getName())));
        for (Object value : loader.registries.get(Registries.CREATIVE_MODE_TAB).values()) {
            CreativeModeTab tab = (CreativeModeTab) value;
            System.out.println("tab title " + tab.getDisplayName().getString() + ", entries " + tab.getDisplayItems().stream().map(stack -> stack.getItem().toString()).toList());
        }
        loader.subscribers.forEach(subscriber -> System.out.println("subscribed " + subscriber.getName()));
    }
}
