// Stand-in for Minecraft's DataComponentTypes (class_9334), merged with the component type it holds: the custom-data component.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_9279> field_49628 = new class_9334<>();

    private class_9334() {}
}
