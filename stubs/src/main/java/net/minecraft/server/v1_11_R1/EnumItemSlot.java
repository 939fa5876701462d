// Stand-in for net.minecraft.server.v1_11_R1.EnumItemSlot (an equipment slot).
package net.minecraft.server.v1_11_R1;

public enum EnumItemSlot {
    MAINHAND, FEET, LEGS, CHEST, HEAD
}
