package sv.file14.procosmetics;

/**
 * The treasure chest sounds, played through {@link Sounds}.
 */
public final class SoundEffect {

    public static final Sounds TREASURE_TICK = Sounds.TREASURE_TICK;

    private SoundEffect() {
    }
}
