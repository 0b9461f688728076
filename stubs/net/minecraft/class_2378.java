// Stand-in for Minecraft's Registry (class_2378): values by id under the registry's own key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> entries = new HashMap<>();

    public class_2378(class_5321<class_2378<T>> key) { this.key = key; }
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { registry.entries.put(key.value(), entry); return entry; }
    public class_5321<? extends class_2378<T>> method_46765() { return key; }
    /** Host side: the value registered under id, or null. */
    public T get(class_2960 id) { return entries.get(id); }
}
