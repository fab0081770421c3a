// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {

    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<V> {
        private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        public V register(ResourceLocation key, V value) {
            values.put(key, value);
            keys.put(value, key);
            return value;
        }

        /**
         * An unknown key gives null, while Forge's item registry gives air.
         */
        public V getValue(ResourceLocation key) { return values.get(key); }
        public ResourceLocation getKey(V value) { return keys.get(value); }
        public Collection<V> getValues() { return values.values(); }
    }
}
