// Stand-in for Minecraft's LivingEntity (class_1309): health and status effects.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);

    public class_1309(class_1937 world) { super(world); }
    public boolean method_6092(class_1293 effect) { effects.put(effect.effect(), effect); return true; }
    /**
     * Subtracts the full amount; Minecraft applies armor and invulnerability.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { health -= amount; return true; }
}
