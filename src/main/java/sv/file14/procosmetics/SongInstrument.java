package sv.file14.procosmetics;

/**
 * An instrument the server has no sound constant for: played by its sound name (the file name without ".ogg").
 */
public class SongInstrument {

    private final String soundFile;

    public SongInstrument(byte index, String name, String soundFile) {
        this.soundFile = soundFile;
    }

    public String getSound() {
        return soundFile.replace(".ogg", "").replace('/', '.');
    }
}
