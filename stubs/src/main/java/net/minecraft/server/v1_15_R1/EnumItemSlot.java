// Stand-in for net.minecraft.server.v1_15_R1.EnumItemSlot (an equipment slot).
package net.minecraft.server.v1_15_R1;

public enum EnumItemSlot {
    MAINHAND, FEET, LEGS, CHEST, HEAD
}
