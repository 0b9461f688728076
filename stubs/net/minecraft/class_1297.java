// Stand-in for Minecraft's Entity (class_1297): position, velocity, look and flags in a world; no physics.
package net.minecraft;

public class class_1297 {
    protected final class_1937 world;
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037, field_6007;
    public double field_6017;
    public boolean onGround, sneaking;
    public float yaw, pitch;
    public double width = 0.6, height = 1.8;

    /**
     * Joins the world's entity list when built; Minecraft entities join a world only when spawned.
     */
    public class_1297(class_1937 world) { this.world = world; world.entities.add(this); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void discard() { world.entities.remove(this); }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.at(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public boolean method_24828() { return onGround; }
    public boolean method_5715() { return sneaking; }
    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public class_243 method_5836(float tickDelta) { return new class_243(x, y + height * 0.9, z); }

    public class_243 method_5828(float tickDelta) {
        double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    /**
     * Always false in this stub; Minecraft's version reads the entity's invisible flag.
     */
    public boolean method_5767() { return false; }
}
