// Stand-in for Minecraft's TooltipDisplayComponent (class_10712): only a type here.
package net.minecraft;

public interface class_10712 {}
