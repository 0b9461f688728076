// Stand-in for Minecraft's ExperienceOrbEntity (class_1303): an amount of experience that a touching player takes.
package net.minecraft;

public class class_1303 extends class_1297 {
    public final int amount;

    public class_1303(class_1937 world, int amount) { super(world); this.amount = amount; }

    /** Taken only when the player's pickup delay is over; taking one sets it to 2 steps. */
    public void method_5694(class_1657 player) {
        if (player.experiencePickupDelay > 0) return;
        player.experiencePickupDelay = 2;
        player.method_7255(amount);
        discard();
    }
}
