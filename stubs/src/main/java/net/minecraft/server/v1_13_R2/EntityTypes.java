// Stand-in for net.minecraft.server.v1_13_R2.EntityTypes (the entity type registry).
package net.minecraft.server.v1_13_R2;

public class EntityTypes {
    public static Entity createEntityByName(String name, World world) {
        return new EntityInsentient(world, name);
    }
}
