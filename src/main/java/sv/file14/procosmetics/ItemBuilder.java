/*
 * Builds one item step by step. A constructor sets the material, amount and data, and a config
 * path can also supply the name, lore, slot and page. The setters change the item's meta and
 * return the builder for chaining. Each meta setter reads the meta, changes it and writes it back,
 * because changes to a read meta only reach the stack through setItemMeta. build hands out a
 * clone, so the held stack stays a template.
 */
package sv.file14.procosmetics;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Builds an item: a material with its amount and data, a display name and lore ('&' colour codes), a leather colour
 * or a head texture; build() and getItemStack() hand out copies.
 */
public class ItemBuilder {

    private final ItemStack itemStack;
    /**
     * Slot and page are only set by the constructors that take them; the others leave both at 0.
     */
    @Getter
    private int slot, page;

    public ItemBuilder(Material material) {
        this(material, 1, (byte) 0);
    }

    public ItemBuilder(Material material, int amount, byte data) {
        this.itemStack = new ItemStack(material, amount, data);
    }

    public ItemBuilder(Material material, int amount, byte data, String name, List<String> lore, int slot, int page) {
        this(material, amount, data);
        setName(name);
        setLore(lore);
        this.slot = slot;
        this.page = page;
    }

    /**
     * The item a config entry describes at path: material, data, amount, lore, slot and page.
     */
    public ItemBuilder(ConfigAccessor config, String name, String path) {
        // An amount of 0 or below becomes 1, so an amount of -3 still builds one item.
        this(material(config.getString(path + ".material")), Math.max(1, config.getInt(path + ".amount")),
                (byte) config.getInt(path + ".data"), name, config.getStringList(path + ".lore"),
                config.getInt(path + ".slot"), config.getInt(path + ".page"));
    }

    /**
     * As above, with a base64 head texture put on the item's skull profile.
     */
    public ItemBuilder(ConfigAccessor config, String name, String path, String texture) {
        this(config, name, path);
        setTexture(texture);
    }

    private static Material material(String name) {
        // An absent or unknown material name falls back to stone instead of failing.
        Material material = name == null ? null : Material.matchMaterial(name);
        return material == null ? Material.STONE : material;
    }

    public ItemBuilder setName(String name) {
        ItemMeta meta = itemStack.getItemMeta();
        // A null name, or a material without meta, leaves the item unchanged.
        if (meta != null && name != null) {
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
            itemStack.setItemMeta(meta);
        }
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta != null && lore != null) {
            // Every lore line gets its '&' codes turned into colours, so '&cHot' shows as red
            // text.
            meta.setLore(lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList()));
            itemStack.setItemMeta(meta);
        }
        return this;
    }

    public ItemBuilder setColor(Color color) {
        ItemMeta meta = itemStack.getItemMeta();
        // Only leather armour meta takes a colour; any other item comes back unchanged.
        if (meta instanceof LeatherArmorMeta) {
            ((LeatherArmorMeta) meta).setColor(color);
            itemStack.setItemMeta(meta);
        }
        return this;
    }

    /**
     * Puts a texture on a head's profile as the server's skull meta holds it (a GameProfile in its "profile" field).
     */
    public ItemBuilder setTexture(String texture) {
        ItemMeta meta = itemStack.getItemMeta();
        try {
            Class<?> profileClass = Class.forName("com.mojang.authlib.GameProfile");
            Class<?> propertyClass = Class.forName("com.mojang.authlib.properties.Property");
            // A fresh random UUID and a null name make a profile that carries nothing but the
            // texture property.
            Object profile = profileClass.getConstructor(UUID.class, String.class).newInstance(UUID.randomUUID(), null);
            Object properties = profileClass.getMethod("getProperties").invoke(profile);
            properties.getClass().getMethod("put", Object.class, Object.class).invoke(properties, "textures",
                    propertyClass.getConstructor(String.class, String.class).newInstance("textures", texture));
            // The field is looked up on the meta's own runtime class. If that class has no such
            // field, or the meta is null, the catch logs a warning and the item keeps no texture.
            Field field = meta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            field.set(meta, profile);
            itemStack.setItemMeta(meta);
        } catch (ReflectiveOperationException | NullPointerException e) {
            Core.getInstance().getLogger().warning("Could not set a head texture: " + e);
        }
        return this;
    }

    public ItemStack build() {
        return itemStack.clone();
    }

    public ItemStack getItemStack() {
        return build();
    }
}
