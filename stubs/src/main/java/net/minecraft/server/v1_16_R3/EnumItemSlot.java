// Stand-in for net.minecraft.server.v1_16_R3.EnumItemSlot (an equipment slot).
package net.minecraft.server.v1_16_R3;

public enum EnumItemSlot {
    MAINHAND, FEET, LEGS, CHEST, HEAD
}
