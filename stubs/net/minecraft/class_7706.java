// Stand-in for Minecraft's ItemGroups (class_7706): the Combat creative tab's key.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<Object> field_40202 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "item_group")), class_2960.method_60655("minecraft", "combat"));
}
