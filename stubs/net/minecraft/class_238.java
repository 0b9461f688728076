// Stand-in for Minecraft's Box (class_238): an axis-aligned box.
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_1014(double d) { return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    /**
     * Max bounds inclusive here; Minecraft's Box excludes them.
     */
    public boolean contains(class_243 point) {
        return point.field_1352 >= minX && point.field_1352 <= maxX && point.field_1351 >= minY && point.field_1351 <= maxY
                && point.field_1350 >= minZ && point.field_1350 <= maxZ;
    }
}
