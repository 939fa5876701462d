/*
 * Maps each cosmetic sound to a Bukkit Sound constant that exists on the running server.
 * getSound() resolves the constant lazily and keeps it in the per-constant field. The play and
 * playAt methods sound it in the world at a location, and the play and playFor methods sound it
 * for one player. Callers such as the morphs only go through play.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * The sounds the cosmetics play, each resolved once to the running version's Bukkit name (1.8 name, then 1.9+ names).
 */
public enum Sounds {
    /**
     * The first argument is the name used before 1.9; the rest are later names tried in order,
     * e.g. PIGMAN_SOUND tries ENTITY_ZOMBIFIED_PIGLIN_AMBIENT before ENTITY_ZOMBIE_PIG_AMBIENT.
     */
    DOG_BARK("WOLF_BARK", "ENTITY_WOLF_AMBIENT"),
    DONKEY_BRAY("DONKEY_IDLE", "ENTITY_DONKEY_AMBIENT"),
    EXPLOSION("EXPLODE", "ENTITY_GENERIC_EXPLODE"),
    COW_SOUND("COW_IDLE", "ENTITY_COW_AMBIENT"),
    SNOWBALL_SOUND("SHOOT_ARROW", "ENTITY_SNOWBALL_THROW"),
    PIG_SOUND("PIG_IDLE", "ENTITY_PIG_AMBIENT"),
    PIGMAN_SOUND("ZOMBIE_PIG_IDLE", "ENTITY_ZOMBIFIED_PIGLIN_AMBIENT", "ENTITY_ZOMBIE_PIG_AMBIENT"),
    SHEEP_SOUND("SHEEP_IDLE", "ENTITY_SHEEP_AMBIENT"),
    SLIME_JUMP_SOUND("SLIME_WALK", "ENTITY_SLIME_JUMP"),
    SLIME_HIT_SOUND("SLIME_ATTACK", "ENTITY_SLIME_ATTACK"),
    CAT_MEOW("CAT_MEOW", "ENTITY_CAT_AMBIENT"),
    CHICKEN_SOUND("CHICKEN_IDLE", "ENTITY_CHICKEN_AMBIENT"),
    SPIDER_SOUND("SPIDER_IDLE", "ENTITY_SPIDER_AMBIENT"),
    VILLAGER_SOUND("VILLAGER_IDLE", "ENTITY_VILLAGER_AMBIENT"),
    ZOMBIE_SOUND("ZOMBIE_IDLE", "ENTITY_ZOMBIE_AMBIENT"),
    WITCH_SOUND("FIZZ", "ENTITY_WITCH_AMBIENT"),
    BLAZE_SHOOT("GHAST_FIREBALL", "ENTITY_BLAZE_SHOOT"),
    WITHER_SHOOT("WITHER_SHOOT", "ENTITY_WITHER_SHOOT"),
    SKELETON_SHOOT("SHOOT_ARROW", "ENTITY_SKELETON_SHOOT"),
    ENDERMAN_TELEPORT("ENDERMAN_TELEPORT", "ENTITY_ENDERMAN_TELEPORT", "ENTITY_ENDERMEN_TELEPORT"),
    IRON_GOLEM_THROW("IRONGOLEM_THROW", "ENTITY_IRON_GOLEM_ATTACK", "ENTITY_IRONGOLEM_ATTACK"),
    TNT_PLACE("FUSE", "ENTITY_TNT_PRIMED"),
    CONFETTI_BURST("FIREWORK_BLAST", "ENTITY_FIREWORK_ROCKET_BLAST", "ENTITY_FIREWORK_BLAST"),
    TREASURE_TICK("NOTE_PLING", "BLOCK_NOTE_BLOCK_PLING", "BLOCK_NOTE_PLING");

    private final String legacy;
    private final String[] modern;
    /**
     * Cached result of getSound(); null until a name has been resolved.
     */
    private Sound sound;

    Sounds(String legacy, String... modern) {
        this.legacy = legacy;
        this.modern = modern;
    }

    public Sound getSound() {
        if (sound == null) {
            // On 1.9 or later only the modern names are tried, and below that only the legacy one.
            // The loop stops at the first name Sound.valueOf accepts, and if none matches the
            // field stays null, so the next call searches again.
            for (String name : VersionCheck.isAtLeast(ServerVersion.V1_9) ? modern : new String[]{legacy}) {
                try {
                    sound = Sound.valueOf(name);
                    break;
                } catch (IllegalArgumentException ignored) {
                    // a later name of another version
                }
            }
        }
        return sound;
    }

    /**
     * Plays the sound at a location for everyone near it.
     */
    public void play(Location location, float volume, float pitch) {
        location.getWorld().playSound(location, getSound(), volume, pitch);
    }

    /**
     * Same as play(Location, float, float).
     */
    public void playAt(Location location, float volume, float pitch) {
        play(location, volume, pitch);
    }

    /**
     * Plays the sound to one player only.
     */
    public void play(Player player, float volume, float pitch) {
        // Played at the player's own location through Player.playSound, so only that player hears
        // it.
        player.playSound(player.getLocation(), getSound(), volume, pitch);
    }

    /**
     * Same as play(Player, float, float).
     */
    public void playFor(Player player, float volume, float pitch) {
        play(player, volume, pitch);
    }
}
