// Stand-in for Minecraft's BlockHitResult (class_3965): the block hit and the face entered through.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 pos, face;

    public class_3965(class_2338 pos, class_2338 face) { super(class_240.field_1332); this.pos = pos; this.face = face; }
    public class_2338 method_17777() { return pos; }
    public class_2338 method_17780() { return face; }
}
