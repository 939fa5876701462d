/*
 * Reads a binary note-song file into a Song. The file holds a header (name, author, description,
 * tempo), then notes grouped by tick and layer, then per-layer settings and custom instruments.
 * Multi-byte numbers are little-endian and strings are length-prefixed, read through the helpers
 * at the bottom. The header's first short decides the layout version, and fields are read only for
 * versions that hold them, so the read order must match the file exactly. Failures yield null
 * instead of a Song.
 */
package sv.file14.procosmetics;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class SongLoader
{

    private static final String errorPrefix = "".intern();

    /**
     * Returns null when the file cannot be opened or read. parseSong also returns null on a parse
     * error.
     */
    public static Song load(File file)
    {
        // the stream is closed once the song is read
        try (FileInputStream fis = new FileInputStream(file))
        {
            return parseSong(fis, file);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static Song parseSong(InputStream fis, File file)
    {
        HashMap<Integer, TrackData> tracks = new HashMap<Integer, TrackData>();
        String errorPrefix = SongLoader.errorPrefix;
        // Set once any note or layer is panned away from the centre value of 100.
        boolean stereo = false;

        try
        {
            DataInputStream dis = new DataInputStream(fis);

            short songLength = readShort(dis);
            String songName;
            String songAuthor;
            String songOriginalAuthor;
            String songDescription;
            float tempo;
            byte timeSignature;
            byte version = 0;
            int vanillaInstrumentCount = 10;

            // A zero first short marks the newer header: a version byte and the vanilla instrument
            // count follow, and from version 3 the real length. Files without it keep version 0
            // and 10 vanilla instruments.
            if (songLength == 0)
            {
                version = dis.readByte();
                vanillaInstrumentCount = dis.readByte();

                if (version >= 3)
                    songLength = readShort(dis);
            }

            // The configured instrument count minus the count the song was written for. For
            // example, 16 configured for a 10-instrument song gives 6.
            int instrumentOffset = SongSettings.getInstrumentCount() - vanillaInstrumentCount;
            short songHeight = readShort(dis);
            songName = readString(dis);
            songAuthor = readString(dis);
            songOriginalAuthor = readString(dis);
            songDescription = readString(dis);
            // Tempo is stored in hundredths, so 1000 reads as 10.0.
            tempo = readShort(dis) / 100f;

            boolean autoSave;
            byte autoSaveDuration;
            // These metadata fields are read only to advance the stream, and none of them reach
            // the Song.
            try
            {
                autoSave = dis.readBoolean();
                autoSaveDuration = dis.readByte();
                timeSignature = dis.readByte();
                int minutesSpent = readInt(dis);
                int leftClicks = readInt(dis);
                int rightClicks = readInt(dis);
                int blocksAdded = readInt(dis);
                int blocksRemoved = readInt(dis);
                String _midi_import_filename = readString(dis);

                //Newer
                if (version >= 4)
                {
                    dis.readByte();
                    dis.readByte();
                    short loopStartTick = readShort(dis);
                }
            } catch (FileNotFoundException e)
            {
                throw e;
            }

            // Ticks and layers start at -1 and add each jump, so a first jump of 1 lands on 0. A
            // zero jump ends the current list.
            short tick = -1;

            while (true)
            {
                //Return next jump
                short tickJump;
                try
                {
                    tickJump = readShort(dis);
                    if (tickJump == 0)
                        break;
                } catch (FileNotFoundException e)
                {
                    throw e;
                }
                tick += tickJump;
                short layer = -1;

                while (true)
                {
                    //Return next jump
                    short layerJump;

                    try
                    {
                        layerJump = readShort(dis);
                        if (layerJump == 0)
                            break;
                    } catch (FileNotFoundException e)
                    {
                        throw e;
                    }

                    layer += layerJump;

                    byte instrument = dis.readByte();

                    // Custom instruments, numbered from the song's vanilla count, are shifted past
                    // the configured built-ins. With an offset of 6, instrument 10 becomes 16.
                    if (instrumentOffset > 0 && instrument >= vanillaInstrumentCount)
                    {
                        instrument += instrumentOffset;
                    }

                    byte key = dis.readByte();
                    byte velocity = 100;
                    int panning = 100;
                    short pitch = 0;

                    // Older versions have no per-note velocity, panning or pitch, so these keep
                    // 100, centred and 0.
                    if (version >= 4)
                    {
                        velocity = dis.readByte();
                        // Panning is stored inverted against 200: a stored 100 stays centred at
                        // 100, and a stored 0 becomes 200.
                        panning = 200 - dis.readUnsignedByte();
                        pitch = readShort(dis);
                    }

                    if (panning != 100)
                    {
                        stereo = true;
                    }

                    putNote(layer, tick, new NoteData(instrument, key, velocity, panning, pitch), tracks);
                }
            }

            // Versions 1 and 2 store no usable length, so the last tick read is used as the
            // length.
            if (version > 0 && version < 3)
            {
                songLength = tick;
            }

            // A record is read for every layer the header declares, in order, even for layers
            // without notes. The values are applied only to layers that received a note.
            for (int i = 0; i < songHeight; ++i)
            {
                TrackData track = tracks.get(i);
                String name = readString(dis);

                if (version >= 4)
                {
                    dis.readByte();
                }

                byte volume = dis.readByte(); // Layer volume
                int panning = 100;

                if (version >= 2)
                {
                    panning = 200 - dis.readUnsignedByte();
                }

                //Stereo check
                if (panning != 100)
                {
                    stereo = true;
                }

                if (track != null)
                {
                    track.setName(name);
                    track.setVolume(volume);
                    track.setStereo(panning);
                }
            }

            // Each custom instrument record carries a key and a press time that are read but not
            // kept. Instruments are numbered by their position in the file.
            byte customInstrumentCount = dis.readByte();
            SongInstrument[] instruments = new SongInstrument[customInstrumentCount];
            int i = 0;

            try
            {
                for (; i < customInstrumentCount; i++)
                {
                    String instrumentName = readString(dis);
                    String soundFileName = readString(dis);
                    byte key = dis.readByte();
                    byte pressTime = dis.readByte();

                    //Custom instrument
                    instruments[i] = new SongInstrument((byte) i, instrumentName, soundFileName);
                }
            } catch (FileNotFoundException e)
            {
                throw e;
            }

            //Merge the default instruments with the song's custom ones
            if (instrumentOffset < 0)
            {
                ArrayList<SongInstrument> list = InstrumentDefaults.getDefaults(vanillaInstrumentCount);
                list.addAll(Arrays.asList(instruments));
                instruments = list.toArray(instruments);
            } else
            {
                vanillaInstrumentCount += instrumentOffset;
            }

            return new Song(tempo, tracks, songHeight, songLength, songName, songAuthor, songOriginalAuthor,
                    songDescription, file, vanillaInstrumentCount, instruments, stereo);
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (EOFException e)
        {
            final String error;
            if (file == null)
            {
                error = "";
            } else
            {
                error = file.getName();
            }

            Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + errorPrefix + error);
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Creates a layer's TrackData on its first note, so layers without notes get no entry in the
     * map.
     */
    private static void putNote(int layer, int tick, NoteData note, HashMap<Integer, TrackData> tracks)
    {

        TrackData data = tracks.get(layer);
        if (data == null)
        {
            data = new TrackData();
            tracks.put(layer, data);
        }

        data.setNote(tick, note);

    }

    /**
     * Little-endian: bytes E8 03 give 1000. Values above 32767 wrap to negative in the short.
     */
    private static short readShort(DataInputStream dataInputStream) throws IOException
    {
        int byte1 = dataInputStream.readUnsignedByte();
        int byte2 = dataInputStream.readUnsignedByte();
        return (short) (byte1 + (byte2 << 8));
    }

    /**
     * Four bytes, lowest first.
     */
    private static int readInt(DataInputStream dataInputStream) throws IOException
    {
        int byte1 = dataInputStream.readUnsignedByte();
        int byte2 = dataInputStream.readUnsignedByte();
        int byte3 = dataInputStream.readUnsignedByte();
        int byte4 = dataInputStream.readUnsignedByte();
        return (byte1 + (byte2 << 8) + (byte3 << 16) + (byte4 << 24));
    }

    /**
     * Reads an int length followed by that many single-byte characters. Carriage returns become
     * spaces, and a length of zero or less gives an empty string.
     */
    private static String readString(DataInputStream dataInputStream) throws IOException
    {
        int length = readInt(dataInputStream);
        StringBuilder builder = new StringBuilder(length);
        for (; length > 0; length--)
        {
            char c = (char) dataInputStream.readByte();
            if (c == '\r') c = ' ';
            builder.append(c);
        }
        return builder.toString();
    }

}
