// Stand-in for Minecraft's StatusEffects (class_1294): fire resistance and night vision.
package net.minecraft;

public enum class_1294 {
    field_5918("fire_resistance"), field_5925("night_vision");

    private final String name;

    class_1294(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
