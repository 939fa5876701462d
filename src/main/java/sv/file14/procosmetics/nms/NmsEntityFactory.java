/*
 * Creates version-specific entity, item and player objects through reflection. The constructor
 * asks VersionCheck for the running server version, picks one implementation class for each of the
 * three roles and caches five constructors from them. The create methods then only pass their
 * arguments to newInstance and cast the result. Each create method returns null, after printing
 * the stack trace, when the reflective call fails, so callers must check the result.
 */
package sv.file14.procosmetics.nms;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.DroppedItemV115;
import sv.file14.procosmetics.ItemHoverEffectV16;
import sv.file14.procosmetics.ItemHoverEffectV8;
import sv.file14.procosmetics.FloatingItem;
import sv.file14.procosmetics.NmsEntityV1_10;
import sv.file14.procosmetics.NmsEntityV1_11;
import sv.file14.procosmetics.NmsEntityV1_12;
import sv.file14.procosmetics.NmsEntityV1_13;
import sv.file14.procosmetics.NmsEntityV1_14;
import sv.file14.procosmetics.NmsEntityV1_15;
import sv.file14.procosmetics.NmsEntityV1_16;
import sv.file14.procosmetics.NmsEntityV1_8;
import sv.file14.procosmetics.NmsEntityV1_9;
import sv.file14.procosmetics.HeadEquipmentV1_10;
import sv.file14.procosmetics.HeadEquipmentV1_11;
import sv.file14.procosmetics.HeadEquipmentV1_12;
import sv.file14.procosmetics.HeadEquipmentV1_13;
import sv.file14.procosmetics.HeadEquipmentV1_14;
import sv.file14.procosmetics.HeadEquipmentV1_15;
import sv.file14.procosmetics.HeadEquipmentV1_16;
import sv.file14.procosmetics.HeadEquipmentV1_8;
import sv.file14.procosmetics.HeadEquipmentV1_9;
import sv.file14.procosmetics.DroppedItemV1_10;
import sv.file14.procosmetics.DroppedItemV1_11;
import sv.file14.procosmetics.DroppedItemV112;
import sv.file14.procosmetics.DroppedItemV113;
import sv.file14.procosmetics.DroppedItemV114;
import sv.file14.procosmetics.ReflectionHelper;
import sv.file14.procosmetics.ServerVersion;
import sv.file14.procosmetics.VersionCheck;

@SuppressWarnings("rawtypes")
public class NmsEntityFactory {

	/**
	 * The first three constructors all come from the same entity class and are told apart only by
	 * their parameter lists; the item and player constructors come from their own classes.
	 */
	private Constructor entityConstructor;
	private Constructor armorStandConstructor;
	private Constructor entityCopyConstructor;
	private Constructor itemConstructor;
	private Constructor playerConstructor;

	@Getter @Setter
	private static String versionKey;

	static {
		if (NmsEntityFactory.getVersionKey() != null) {
			NmsEntityFactory.setVersionKey("");
		}
	}

	/**
	 * Resolves the constructors once so that each create call only has to invoke newInstance.
	 * Versions are checked from newest to oldest and the first match wins; if none matches, all
	 * three class variables stay null.
	 */
	public NmsEntityFactory() {
		Class entityClass = null;
		Class itemClass = null;
		Class playerClass = null;

		if (VersionCheck.isVersion(ServerVersion.V1_16)) {
			entityClass = NmsEntityV1_16.class;
			itemClass = ItemHoverEffectV16.class;
			playerClass = HeadEquipmentV1_16.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_15)) {
			entityClass = NmsEntityV1_15.class;
			itemClass = DroppedItemV115.class;
			playerClass = HeadEquipmentV1_15.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_14)) {
			entityClass = NmsEntityV1_14.class;
			itemClass = DroppedItemV114.class;
			playerClass = HeadEquipmentV1_14.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_13)) {
			entityClass = NmsEntityV1_13.class;
			itemClass = DroppedItemV113.class;
			playerClass = HeadEquipmentV1_13.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_12)) {
			entityClass = NmsEntityV1_12.class;
			itemClass = DroppedItemV112.class;
			playerClass = HeadEquipmentV1_12.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_11)) {
			entityClass = NmsEntityV1_11.class;
			itemClass = DroppedItemV1_11.class;
			playerClass = HeadEquipmentV1_11.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_10)) {
			entityClass = NmsEntityV1_10.class;
			itemClass = DroppedItemV1_10.class;
			playerClass = HeadEquipmentV1_10.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_9)) {
			entityClass = NmsEntityV1_9.class;
			itemClass = FloatingItem.class;
			playerClass = HeadEquipmentV1_9.class;
		} else if (VersionCheck.isVersion(ServerVersion.V1_8)) {
			entityClass = NmsEntityV1_8.class;
			itemClass = ItemHoverEffectV8.class;
			playerClass = HeadEquipmentV1_8.class;
		}
		
		// The five lookups share one try block, so a NoSuchMethodException at one lookup leaves
		// that constructor and every later one null, and calling the matching create method then
		// throws an uncaught NullPointerException.
		try {
			// Each lookup names the parameters its newInstance call below passes.
			this.entityConstructor = ReflectionHelper.getConstructor(entityClass, new Class[] {World.class, EntityType.class, boolean.class});
			this.armorStandConstructor = ReflectionHelper.getConstructor(entityClass, new Class[] {World.class, boolean.class, boolean.class, boolean.class, boolean.class});
			this.entityCopyConstructor = ReflectionHelper.getConstructor(entityClass, new Class[] {Entity.class});
			this.itemConstructor = ReflectionHelper.getConstructor(itemClass, new Class[] {Location.class, ItemStack.class, double.class, double.class, double.class});
			this.playerConstructor = ReflectionHelper.getConstructor(playerClass, new Class[] {Player.class, boolean.class});
		} catch (NoSuchMethodException e) {
			// The failure is only printed, so the factory is still constructed.
			e.printStackTrace();
		}
	}

	/**
	 * The boolean is boxed by newInstance and unboxed to match the primitive parameter. Returns
	 * null when the constructor cannot be called or throws; a result that is not an
	 * AbstractNMSEntity causes an uncaught ClassCastException.
	 */
	public AbstractNMSEntity createEntity(World world, EntityType entityType, boolean shouldCache) {
		try {
			return (AbstractNMSEntity) this.entityConstructor.newInstance(world, entityType, shouldCache);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The four flags are passed by position, so their order must match the boolean parameters of
	 * the implementation's constructor; null on failure, as in createEntity.
	 */
	public AbstractNMSEntity createArmorStand(World world, boolean invisible, boolean noBasePlate, boolean noArms, boolean gravity) {
		try {
			return (AbstractNMSEntity) this.armorStandConstructor.newInstance(world, invisible, noBasePlate, noArms, gravity);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Wraps an existing Bukkit entity through the single-Entity constructor; null on reflective
	 * failure.
	 */
	public AbstractNMSEntity createEntityCopy(Entity entity) {
		try {
			return (AbstractNMSEntity) this.entityCopyConstructor.newInstance(entity);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Passes a location, a stack and three motion components to the version's item class and casts
	 * the result to LocationTrackerTask; null on reflective failure.
	 */
	public LocationTrackerTask createItemEntity(Location location, ItemStack itemStack, double motX, double motY,
			double motZ) {
		try {
			return (LocationTrackerTask) this.itemConstructor.newInstance(location, itemStack, motX, motY, motZ);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Passes startTimer unchanged to the player-bound class and casts the result to
	 * ViewerTrackerTask; null on reflective failure.
	 */
	public ViewerTrackerTask createPlayerEntity(Player player, boolean startTimer) {
		try {
			return (ViewerTrackerTask) this.playerConstructor.newInstance(player, startTimer);
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
}
