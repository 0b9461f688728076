// Stand-in for Minecraft's Blocks (class_2246), merged with Block and BlockState: a block is its own default state.
package net.minecraft;

public final class class_2246 {
    public static final class_2246 field_10124 = new class_2246("air"), field_10382 = new class_2246("water"),
            field_10110 = new class_2246("frosted_ice"), field_31037 = new class_2246("light");
    private final String name;

    /** Host side: any other block, by name. */
    public class_2246(String name) { this.name = name; }
    public class_2246 method_9564() { return this; }
    public boolean method_27852(class_2246 block) { return this == block; }
    public boolean method_26215() { return this == field_10124; }
    @Override public String toString() { return name; }
}
