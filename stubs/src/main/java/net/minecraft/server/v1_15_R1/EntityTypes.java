// Stand-in for net.minecraft.server.v1_15_R1.EntityTypes (the entity type registry).
package net.minecraft.server.v1_15_R1;

import java.util.Optional;

public class EntityTypes<T extends Entity> {
    private final String key;

    private EntityTypes(String key) {
        this.key = key;
    }

    public static Optional<EntityTypes<?>> a(String key) {
        // Never empty, unlike the real registry lookup.
        return Optional.of(new EntityTypes<>(key));
    }

    @SuppressWarnings("unchecked")
    public T a(World world) {
        return (T) new EntityInsentient(world, key);
    }
}
