// Stand-in for Minecraft's ItemEntity (class_1542): an item on the ground with a pickup delay.
package net.minecraft;

public class class_1542 extends class_1297 {
    public int pickupDelay;

    public class_1542(class_1937 world) { super(world); }
    public boolean method_6977() { return pickupDelay > 0; }
}
