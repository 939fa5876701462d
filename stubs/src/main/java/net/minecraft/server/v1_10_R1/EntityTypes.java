// Stand-in for net.minecraft.server.v1_10_R1.EntityTypes (the entity type registry).
package net.minecraft.server.v1_10_R1;

public class EntityTypes {
    public static Entity createEntityByName(String name, World world) {
        return new EntityInsentient(world, name);
    }
}
