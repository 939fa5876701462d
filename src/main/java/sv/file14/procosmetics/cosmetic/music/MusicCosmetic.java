package sv.file14.procosmetics.cosmetic.music;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.InstrumentDefaults;
import sv.file14.procosmetics.NoteData;
import sv.file14.procosmetics.NotePitch;
import sv.file14.procosmetics.Song;
import sv.file14.procosmetics.SongSettings;
import sv.file14.procosmetics.TrackData;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Plays the type's song from the player's position to them and the players near them, once, then unequips itself.
 */
public class MusicCosmetic extends AbstractCosmetic {

    // players within 16 blocks hear the song
    private static final double RANGE_SQUARED = 16 * 16;

    private final Song song;
    private double position;
    private int tick;

    public MusicCosmetic(Core core, User user, AbstractMusicType musicType) {
        super(core, user, musicType, CosmeticCategoryType.MUSIC);
        this.song = musicType.getSong();
    }

    @Override
    protected void onEquip() {
        if (song == null) {
            // the type's song file was missing at start (logged then): nothing to play
            user.fullyUnequipCosmetic(CosmeticCategoryType.MUSIC, false);
            return;
        }
        position = 0;
        tick = -1;
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    protected void onUnequip() {
    }

    /**
     * Runs every server tick (20 a second) and plays each song tick reached at the song's tempo (song ticks a second).
     */
    @Override
    public void run() {
        if (user == null || player == null || !player.isOnline()) {
            cancel();
            return;
        }
        while (tick + 1 <= position) {
            if (++tick > song.getLength()) {
                user.fullyUnequipCosmetic(CosmeticCategoryType.MUSIC, true);
                return;
            }
            playTick(tick);
        }
        position += song.getTempo() / 20.0;
    }

    private void playTick(int tick) {
        for (TrackData track : song.getTracks().values()) {
            NoteData note = track.getNote(tick);
            if (note == null) {
                continue;
            }
            float volume = track.getVolume() / 100F * note.getVelocity() / 100F;
            float pitch = NotePitch.getPitch(note);
            Location location = player.getLocation();
            if (song.isStereo()) {
                // 100 is the centre; 0 and 200 are two blocks to the player's left and right
                double side = ((track.getStereo() + note.getPanning()) / 2.0 - 100) / 50.0;
                double yaw = Math.toRadians(location.getYaw());
                location.add(-Math.cos(yaw) * side, 0, -Math.sin(yaw) * side);
            }
            int instrument = note.getInstrument();
            int firstCustom = SongSettings.getInstrumentCount();
            for (Player listener : player.getWorld().getPlayers()) {
                if (listener.getLocation().distanceSquared(location) > RANGE_SQUARED) {
                    continue;
                }
                if (instrument < firstCustom) {
                    listener.playSound(location, InstrumentDefaults.getSound(instrument), volume, pitch);
                } else {
                    listener.playSound(location, song.getInstruments()[instrument - firstCustom].getSound(), volume, pitch);
                }
            }
        }
    }
}
