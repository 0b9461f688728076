// Stand-in for Minecraft's NbtCompound (class_2487): numbers by key.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

public final class class_2487 {
    private final Map<String, Number> values = new TreeMap<>();

    public Optional<Integer> method_10550(String key) { return Optional.ofNullable(values.get(key)).map(Number::intValue); }
    public Optional<Long> method_10537(String key) { return Optional.ofNullable(values.get(key)).map(Number::longValue); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10544(String key, long value) { values.put(key, value); }
    public void method_10551(String key) { values.remove(key); }
    public class_2487 copy() { class_2487 copy = new class_2487(); copy.values.putAll(values); return copy; }
    /**
     * Sorted key=value text here, unlike Minecraft's SNBT output; the tests compare these strings.
     */
    @Override public String toString() { return values.toString(); }
}
