/*
 * Builds music cosmetic types from config rather than from constants. A static block creates one
 * type per top-level key under "music.cosmetics" in the "music" config, and each type loads its
 * song from the songs folder.
 */
package sv.file14.procosmetics.cosmetic.music;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.Song;
import sv.file14.procosmetics.SongLoader;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractMusicType extends AbstractCosmeticType {
    private static final List TYPES = new ArrayList();

    static {
        // getKeys(false) returns only the direct children of the section, so nested keys never
        // become types.
        for (String name : core.getConfigManager().getConfig("music").getConfigurationSection("music.cosmetics").getKeys(false)) {
            new AbstractMusicType(name);
        }
    }

    private Song song;
    public AbstractMusicType(String name) {
        super(name, "music", MusicCosmetic.class);
        File file = new File("plugins/ProCosmetics/songs/" + name + "");
        if (!file.exists()) {
            core.getLogger().warning("The song for " + name + " does not exist in the songs folder! Please keep in mind file names can be case-sensitive.");
            // super() has already run, so a missing file still yields a type. Its song stays null,
            // and getSong() then returns null.
            return;
        }
        song = SongLoader.load(file);
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    public Song getSong() {
        return song;
    }

    public static AbstractMusicType getType(String name) {
        for (Object type : TYPES) {
            if (((AbstractMusicType) type).getVariableName().equals(name)) {
                return ((AbstractMusicType) type);
            }
        }
        return null;
    }

    public static List getTypes() {
        return TYPES;
    }

    public static void init() {
    }
}
