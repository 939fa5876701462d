// Stand-in for net.minecraft.server.v1_9_R2.EnumItemSlot (an equipment slot).
package net.minecraft.server.v1_9_R2;

public enum EnumItemSlot {
    MAINHAND, FEET, LEGS, CHEST, HEAD
}
