// Stand-in for Minecraft's PlayerEntity (class_1657): equipment, messages, experience and its tick.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public class_2561 lastMessage;
    public int experience, experiencePickupDelay;

    public class_1657(class_1937 world) { super(world); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(class_1304.field_6173); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; }
    public void method_7255(int amount) { experience += amount; }

    /** On a server world: each equipped stack's inventory tick, then every XP orb touching the player. */
    public void method_5773() {
        if (world.field_9236) return;
        if (experiencePickupDelay > 0) experiencePickupDelay--;
        equipment.forEach((slot, stack) -> { if (!stack.method_7960()) stack.item.method_7888(stack, (class_3218) world, this, slot); });
        world.method_8390(class_1303.class, method_5829(), orb -> true).forEach(orb -> orb.method_5694(this));
    }
}
