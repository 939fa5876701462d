/*
 * Loads one player's saved cosmetics record from a SQL table as a Bukkit runnable, or inserts a
 * fresh row for that player when none exists. run opens a connection, checks whether the UUID has
 * a row, reads each matching row's data column as JSON, and copies coins, self-view flags,
 * equipped cosmetics, treasure keys and gadget ammo into the shared User before marking it loaded.
 * SQL text, config keys and JSON keys all come from decryptString. decryptString decodes entries
 * of a static string table on first request and caches each result.
 */
package sv.file14.procosmetics;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

/**
 * Holds one user and the storage it reads through, so each instance serves a single load.
 */
class UserDataLoader extends BukkitRunnable {
    final User user;
    final DatabaseStorage storage;

    /**
     * Both references are kept as given and read later by run.
     */
    UserDataLoader(DatabaseStorage storage, User user) {
	this.storage = storage;
	this.user = user;
    }

    @Override
    public void run() {
	// The guard value is read once, so every check below in this run sees the same value.
	int guard = UserQueueTask.getGuard();
	try (Connection con = storage.getConnection()) {
	    String uuid = UuidStrings.format(user.getUuid());
	    if (storage.userExists(uuid, con)) {
		// The statement is opened before the online check, so try-with-resources closes it on the
		// early return too; parameter 1 is the formatted UUID.
		try (PreparedStatement statement = con.prepareStatement(decryptString(-21331, 1089) + storage.tableName + decryptString(-21334, -19685))) {
		    final Player player = user.getPlayer();
		    // nothing is loaded while the player is not online
		    if (player == null || !player.isOnline())
			return;
		    String worldName = player.getWorld().getName();
		    ConfigAccessor config = storage.plugin.getConfigManager().getConfig(decryptString(-21339, 15938));
		    boolean equipEnabled = config.getBoolean(decryptString(-21332, -12347));
		    // && binds tighter than ||, so this is true if the first flag is set and the world is
		    // absent from the first list, or if the second flag is false and the world is in the
		    // second list; for example, a set first flag with the world absent gives true whatever
		    // the second pair holds.
		    boolean equipInWorld =
			    config.getBoolean(decryptString(-21333, -28927)) && !config.getStringList(decryptString(-21343, 9346)).contains(worldName)
				    || !config.getBoolean(decryptString(-21330, 815)) && config.getStringList(decryptString(-21342, 5631)).contains(worldName);

		    statement.setString(1, uuid);
		    try (ResultSet resultSet = statement.executeQuery()) {
			// Each returned row is applied in turn, so with duplicate rows the last row's coins
			// and flags win.
			while (resultSet.next()) {
			    String data = storage.readData(resultSet);
			    // A nonzero guard stops before any row is parsed.
			    if (guard != 0)
				break;
			    // A row saved with empty data, such as one created by the insert below, counts as
			    // fully loaded with nothing to apply.
			    if (data == null || data.isEmpty()) {
				user.setLoaded(true);
				return;
			    }
			    // Gson throws JsonSyntaxException on malformed text, which the SQLException
			    // handler below does not catch.
			    JsonElement element = new Gson().fromJson(data, JsonElement.class);
			    if (element == null) {
				storage.plugin.getLogger().warning(decryptString(-21317, -21431) + user.getPlayerName() + "");
				return;
			    }
			    // A JSON value that is not an object makes this throw IllegalStateException.
			    JsonObject object = element.getAsJsonObject();
			    if (object == null) {
				storage.plugin.getLogger().warning(decryptString(-21319, 22302) + user.getPlayerName() + "");
				return;
			    }
			    // Each key is optional; an absent key leaves the user's current value unchanged.
			    if (object.has(decryptString(-21318, 9899)))
				user.setCoins(object.get(decryptString(-21341, 15305)).getAsInt());
			    if (object.has(decryptString(-21338, -28280)))
				user.setSelfViewMorph(object.get(decryptString(-21340, 29295)).getAsBoolean());
			    if (object.has(decryptString(-21336, -23221)))
				user.setSelfViewStatus(object.get(decryptString(-21329, 27775)).getAsBoolean());
			    // equip saved cosmetics
			    if (equipEnabled && equipInWorld) {
				// Each category's name is used as a JSON key whose string value is the saved
				// cosmetic id.
				for (CosmeticCategoryType type : CosmeticCategoryType.values()) {
				    element = object.get(type.getName());
				    if (element != null) {
					final String id = element.getAsString();
					// Equipping is handed to the server scheduler as a task on the main thread
					// instead of being called here; disabled categories are skipped even when an
					// id is stored.
					if (type.isEnabled())
					    storage.plugin.getServer().getScheduler().runTask(storage.plugin, () -> type.equip(id, user, true));
				    }
				}
			    }
			    // treasure keys
			    for (Treasure treasure : storage.plugin.getTreasureManager().getTreasures()) {
				// The key is the treasure's name followed by a decoded suffix; treasures without
				// an entry keep their current key count.
				element = object.get(treasure.getName() + decryptString(-21320, 21081));
				if (element == null)
				    continue;
				user.setTreasureKeys(treasure, element.getAsInt());
			    }
			    // gadget ammo
			    for (AbstractGadgetType type : AbstractGadgetType.getTypes()) {
				// Ammo is stored under each gadget type's variable name and passed to addAmmo with
				// the stored count.
				element = object.get(type.getVariableName());
				if (element == null)
				    continue;
				user.addAmmo(type, element.getAsInt());
			    }
			}
		    }
		    // Reached after every row, including when the query returns no rows.
		    user.setLoaded(true);
		}
		// With a zero guard the existing-user path ends here; a nonzero guard goes on to the
		// insert below.
		if (guard == 0)
		    return;
	    }
	    // The new row gets the UUID, the player name and an empty data string, so the next load
	    // takes the empty-data branch and marks the user loaded.
	    try (PreparedStatement statement = con.prepareStatement(decryptString(-21344, 8316) + storage.tableName + decryptString(-21335, 15501))) {
		statement.setString(1, uuid);
		statement.setString(2, user.getPlayerName());
		statement.setString(3, "");
		statement.executeUpdate();
	    }
	    user.setLoaded(true);
	} catch (SQLException e) {
	    // On an SQL failure the user is not marked loaded; only the warning and stack trace are
	    // produced.
	    storage.plugin.getLogger().warning(decryptString(-21319, 22302) + user.getPlayerName() + decryptString(-21337, 7178) + e.getMessage());
	    e.printStackTrace();
	}
    }

    /**
     * Maps key to a table slot by XOR with a constant and keeping the low 16 bits, decodes that
     * slot once and returns the cached string on later calls; seed only affects the first decode
     * of a slot.
     */
    private static String decryptString(int key, int seed) {
	int index = (key ^ 0xffffaca9) & 0xffff;
	if (decryptedStrings[index] == null) {
	    char[] chars = encryptedStrings[index].toCharArray();
	    // The low byte of the first encoded char picks a byte from a 256-way substitution; the
	    // arms cover 0 to 254 and default covers 255.
	    int keyMask = switch ((chars[0] & 0xff)) {
		    case 0 -> 200;
		    case 1 -> 38;
		    case 2 -> 94;
		    case 3 -> 165;
		    case 4 -> 81;
		    case 5 -> 187;
		    case 6 -> 166;
		    case 7 -> 182;
		    case 8 -> 150;
		    case 9 -> 14;
		    case 10 -> 28;
		    case 11 -> 39;
		    case 12 -> 170;
		    case 13 -> 103;
		    case 14 -> 222;
		    case 15 -> 160;
		    case 16 -> 225;
		    case 17 -> 181;
		    case 18 -> 75;
		    case 19 -> 130;
		    case 20 -> 147;
		    case 21 -> 80;
		    case 22 -> 33;
		    case 23 -> 73;
		    case 24 -> 12;
		    case 25 -> 240;
		    case 26 -> 46;
		    case 27 -> 214;
		    case 28 -> 40;
		    case 29 -> 116;
		    case 30 -> 18;
		    case 31 -> 34;
		    case 32 -> 230;
		    case 33 -> 186;
		    case 34 -> 109;
		    case 35 -> 192;
		    case 36 -> 72;
		    case 37 -> 54;
		    case 38 -> 161;
		    case 39 -> 70;
		    case 40 -> 118;
		    case 41 -> 45;
		    case 42 -> 173;
		    case 43 -> 168;
		    case 44 -> 206;
		    case 45 -> 232;
		    case 46 -> 139;
		    case 47 -> 197;
		    case 48 -> 157;
		    case 49 -> 237;
		    case 50 -> 251;
		    case 51 -> 5;
		    case 52 -> 233;
		    case 53 -> 31;
		    case 54 -> 113;
		    case 55 -> 114;
		    case 56 -> 205;
		    case 57 -> 1;
		    case 58 -> 27;
		    case 59 -> 234;
		    case 60 -> 142;
		    case 61 -> 97;
		    case 62 -> 140;
		    case 63 -> 112;
		    case 64 -> 19;
		    case 65 -> 136;
		    case 66 -> 47;
		    case 67 -> 198;
		    case 68 -> 125;
		    case 69 -> 193;
		    case 70 -> 154;
		    case 71 -> 87;
		    case 72 -> 52;
		    case 73 -> 23;
		    case 74 -> 83;
		    case 75 -> 22;
		    case 76 -> 217;
		    case 77 -> 243;
		    case 78 -> 7;
		    case 79 -> 212;
		    case 80 -> 248;
		    case 81 -> 164;
		    case 82 -> 174;
		    case 83 -> 30;
		    case 84 -> 152;
		    case 85 -> 95;
		    case 86 -> 146;
		    case 87 -> 127;
		    case 88 -> 132;
		    case 89 -> 238;
		    case 90 -> 224;
		    case 91 -> 204;
		    case 92 -> 4;
		    case 93 -> 153;
		    case 94 -> 29;
		    case 95 -> 141;
		    case 96 -> 177;
		    case 97 -> 50;
		    case 98 -> 119;
		    case 99 -> 107;
		    case 100 -> 244;
		    case 101 -> 199;
		    case 102 -> 89;
		    case 103 -> 124;
		    case 104 -> 101;
		    case 105 -> 138;
		    case 106 -> 242;
		    case 107 -> 88;
		    case 108 -> 228;
		    case 109 -> 162;
		    case 110 -> 189;
		    case 111 -> 6;
		    case 112 -> 202;
		    case 113 -> 145;
		    case 114 -> 16;
		    case 115 -> 195;
		    case 116 -> 209;
		    case 117 -> 71;
		    case 118 -> 98;
		    case 119 -> 92;
		    case 120 -> 144;
		    case 121 -> 210;
		    case 122 -> 216;
		    case 123 -> 21;
		    case 124 -> 67;
		    case 125 -> 178;
		    case 126 -> 69;
		    case 127 -> 66;
		    case 128 -> 245;
		    case 129 -> 48;
		    case 130 -> 179;
		    case 131 -> 13;
		    case 132 -> 176;
		    case 133 -> 17;
		    case 134 -> 226;
		    case 135 -> 175;
		    case 136 -> 137;
		    case 137 -> 229;
		    case 138 -> 171;
		    case 139 -> 129;
		    case 140 -> 151;
		    case 141 -> 99;
		    case 142 -> 123;
		    case 143 -> 227;
		    case 144 -> 133;
		    case 145 -> 90;
		    case 146 -> 235;
		    case 147 -> 84;
		    case 148 -> 196;
		    case 149 -> 85;
		    case 150 -> 37;
		    case 151 -> 10;
		    case 152 -> 207;
		    case 153 -> 111;
		    case 154 -> 134;
		    case 155 -> 77;
		    case 156 -> 180;
		    case 157 -> 11;
		    case 158 -> 53;
		    case 159 -> 126;
		    case 160 -> 236;
		    case 161 -> 55;
		    case 162 -> 122;
		    case 163 -> 220;
		    case 164 -> 8;
		    case 165 -> 158;
		    case 166 -> 57;
		    case 167 -> 76;
		    case 168 -> 167;
		    case 169 -> 96;
		    case 170 -> 115;
		    case 171 -> 252;
		    case 172 -> 249;
		    case 173 -> 63;
		    case 174 -> 15;
		    case 175 -> 254;
		    case 176 -> 24;
		    case 177 -> 156;
		    case 178 -> 219;
		    case 179 -> 78;
		    case 180 -> 213;
		    case 181 -> 188;
		    case 182 -> 36;
		    case 183 -> 239;
		    case 184 -> 60;
		    case 185 -> 108;
		    case 186 -> 183;
		    case 187 -> 218;
		    case 188 -> 172;
		    case 189 -> 0;
		    case 190 -> 41;
		    case 191 -> 86;
		    case 192 -> 42;
		    case 193 -> 253;
		    case 194 -> 128;
		    case 195 -> 223;
		    case 196 -> 74;
		    case 197 -> 221;
		    case 198 -> 148;
		    case 199 -> 117;
		    case 200 -> 190;
		    case 201 -> 64;
		    case 202 -> 215;
		    case 203 -> 231;
		    case 204 -> 102;
		    case 205 -> 105;
		    case 206 -> 93;
		    case 207 -> 255;
		    case 208 -> 44;
		    case 209 -> 91;
		    case 210 -> 250;
		    case 211 -> 184;
		    case 212 -> 51;
		    case 213 -> 203;
		    case 214 -> 56;
		    case 215 -> 185;
		    case 216 -> 35;
		    case 217 -> 49;
		    case 218 -> 194;
		    case 219 -> 159;
		    case 220 -> 82;
		    case 221 -> 2;
		    case 222 -> 58;
		    case 223 -> 155;
		    case 224 -> 61;
		    case 225 -> 26;
		    case 226 -> 241;
		    case 227 -> 3;
		    case 228 -> 106;
		    case 229 -> 201;
		    case 230 -> 208;
		    case 231 -> 120;
		    case 232 -> 20;
		    case 233 -> 59;
		    case 234 -> 131;
		    case 235 -> 9;
		    case 236 -> 191;
		    case 237 -> 121;
		    case 238 -> 43;
		    case 239 -> 211;
		    case 240 -> 100;
		    case 241 -> 163;
		    case 242 -> 79;
		    case 243 -> 169;
		    case 244 -> 62;
		    case 245 -> 32;
		    case 246 -> 247;
		    case 247 -> 149;
		    case 248 -> 246;
		    case 249 -> 68;
		    case 250 -> 25;
		    case 251 -> 135;
		    case 252 -> 104;
		    case 253 -> 65;
		    case 254 -> 110;
		    default -> 143;
		};
	    // Two starting states come from the seed's low and high bytes minus the mask, wrapped into
	    // 0..255; for example, a low byte of 10 with a mask of 200 gives -190, then 66.
	    int index1 = (seed & 255) - keyMask;
	    int index2 = ((seed & 65535) >>> 8) - keyMask;
	    if (index1 < 0) {
		index1 += 256;
	    }
	    if (index2 < 0) {
		index2 += 256;
	    }
	    // Even positions use the first state and odd positions the second; after each char, its
	    // state is rotated right by 3 within 8 bits and XORed with the decoded char, so chars must
	    // be decoded in order.
	    for (int i = 0; i < chars.length; i++) {
		if (i % 2 == 0) {
		    chars[i] = (char) (chars[i] ^ index1);
		    index1 = (((index1 >>> 3) | (index1 << 5)) ^ chars[i]) & 255;
		} else {
		    chars[i] = (char) (chars[i] ^ index2);
		    index2 = (((index2 >>> 3) | (index2 << 5)) ^ chars[i]) & 255;
		}
	    }
	    // Interning lets equal decoded strings share one instance; storing it makes later calls
	    // skip decoding.
	    decryptedStrings[index] = new String(chars).intern();
	}
	return decryptedStrings[index];
    }
    /**
     * Encoded entries, indexed by the slot that decryptString computes from its key.
     */
    private static final String[] encryptedStrings;
    /**
     * Lazily filled cache parallel to encryptedStrings; a null slot means not yet decoded.
     */
    private static final String[] decryptedStrings;
    // Builds the string table read by decryptString from two length-prefixed segment lists.
    static {
	// Twenty slots; count advances once per decoded segment across both lists.
	String[] strings = new String[20];
	int count = 0;
	String source = "";
	int length = "".length();
	// The first segment's length is given here; each later length is the char that follows the
	// previous segment.
	int segmentLength = '$';
	int key = 0x60;
	boolean secondPart = false;
	int i = -1;
	while (true) {
	    i++;
	    // i starts one past the length char, since it is incremented before use.
	    char[] chars = source.substring(i, i + segmentLength).toCharArray();
	    int u = 0;
	    do {
		// Each char is XORed with the list key combined with a mask that cycles every 7 positions.
		int mask = switch (u % 7) {
			case 0 -> 0x71;
			case 1 -> 0x23;
			case 2 -> 0x3E;
			case 3 -> 0x6E;
			case 4 -> 0x76;
			case 5 -> 0x4E;
			default -> 0x61;
		    };
		chars[u] = (char) (chars[u] ^ (key ^ mask));
		u++;
	    } while (u < chars.length);
	    strings[count++] = new String(chars).intern();
	    // Moves i onto the next length char; while it lies inside the source, that char sets the
	    // next segment's length.
	    if ((i += segmentLength) < length) {
		segmentLength = source.charAt(i);
		continue;
	    }
	    // Processing stops after the second list is exhausted.
	    if (secondPart)
		break;
	    // Switches to the second list with its own first length and key; i is reset so the next
	    // increment starts at position 0.
	    source = "";
	    length = "".length();
	    segmentLength = '\u001C';
	    i = -1;
	    key = 14;
	    secondPart = true;
	}
	encryptedStrings = strings;
	// The cache gets the same 20 slots as the encoded table.
	decryptedStrings = new String[20];
    }

}
