/*
 * Turns a note key plus a cent offset into a playback pitch multiplier using a precomputed table.
 * getPitch folds the key into a two-octave window according to its band. getTransposedPitch shifts
 * by whole octaves until the note lands between 3300 and 5700 cents. isInRange reports whether the
 * key is between 33 and 56.
 */
package sv.file14.procosmetics;

public class NotePitch
{

    //Pitch multipliers from 0.5 to 2.0, one entry per cent over two octaves
    private static final float[] PITCHES = new float[2400 + 1];

    static
    {
        for (int x = 0; x < PITCHES.length; ++x)
        {
            // Index x maps to 2^((x - 1200) / 1200): index 0 gives 0.5, 1200 gives 1.0 and 2400
            // gives 2.0.
            PITCHES[x] = (float) Math.pow(2.0D, (double) (x - 1200) / 1200.0D);
        }
    }

    public static float getPitch(NoteData note)
    {
        return getPitch(note.getNote(), note.getOffset());
    }

    public static float getPitch(byte note, short offset)
    {
        // Note 45 with offset -50 gives key 44 and 50 cents. The third branch turns the key into
        // 11, so the index is 1150, 50 cents below 1.0.
        byte key = getKey(note, offset);
        // a negative offset borrows from the key (getKey), so the cents stay 0-99
        short cents = (short) Math.floorMod(offset, 100);
        boolean fast = SongSettings.isFastPath();

        // Each branch maps a band of 24 keys onto 0-23, except keys below 9, which land on 15-23.
        if (key < 9)
        {
            key += 15;
            if (fast) return PITCHES[key * 100 + cents];
        }
        else if (key < 33)
        {
            key -= 9;
            if (fast) return PITCHES[key * 100 + cents];
        }
        else if (key < 57)
        {
            key -= 33;
            if (fast) return PITCHES[key * 100 + cents];
        }
        else if (key < 81)
        {
            key -= 57;
            if (fast) return PITCHES[key * 100 + cents];
        }
        else if (key < 105)
        {
            key -= 81;
        }

        return PITCHES[key * 100 + cents];
    }


    public static byte getKey(byte note, short offset)
    {
        return (byte) (note + Math.floorDiv(offset, 100));
    }

    public static float getTransposedPitch(NoteData note)
    {
        return getTransposedPitch(note.getNote(), note.getOffset());
    }

    public static float getTransposedPitch(byte note, short offset)
    {
        boolean fast = SongSettings.isFastPath();
        //Multiply with 100 because there are 100 cents per note.
        short key = (short) (note * 100 + offset);

        //Checks each range
        while (key < 3300)
        {
            key += 1200;
            if (!fast && key >= 3300) return PITCHES[key - 3300];
        }

        while (key > 5700)
        {
            key -= 1200;
            if (!fast && key <= 5700) return PITCHES[key - 3300];
        }

        key -= 3300;
        return PITCHES[key];
    }

    public static boolean isInRange(byte note, short offset)
    {
        byte tone = getKey(note, offset);
        if (tone < 33)
        {
            return false;
        } else
        {
            if (tone < 57)
            {
                return true;
            }
        }

        return false;
    }
}
