// Stand-in for Minecraft's SoundEvents (class_3417): the generic armor equip sound, by id.
package net.minecraft;

public final class class_3417 {
    public static final class_2960 field_15103 = class_2960.method_60655("minecraft", "item.armor.equip_generic");
}
