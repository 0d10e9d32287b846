// Stand-in for Minecraft 1.21.4, not the real game: only what the mod and the stand-in host call.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Component displayName, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    /** The tab's entries, in the order its generator gives them. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Unlike the game, which fills the tab's list once when its contents are built and then
        // returns it, this stub runs the generator on every call and accepts duplicate stacks.
        displayItemsGenerator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class ItemDisplayParameters {
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component displayName;
        private DisplayItemsGenerator displayItemsGenerator;

        /** The icon is only drawn, and nothing is drawn here. */
        public Builder icon(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(displayName, displayItemsGenerator);
        }
    }
}
