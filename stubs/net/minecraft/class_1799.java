// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    public final class_1792 item;
    public int count;
    /**
     * Starts empty, while Minecraft stacks also see the item's default components.
     */
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; this.count = item == null ? 0 : 1; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }

    public class_1799 method_7971(int amount) {
        class_1799 split = new class_1799(item);
        split.count = Math.min(amount, count);
        split.components.putAll(components);
        count -= split.count;
        return split;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9334<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }
}
