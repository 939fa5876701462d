/*
 * Translates class, method and field names into other names by hashing a lookup key and finding
 * the hash in a table loaded from encoded strings. The three public entry points each build a key
 * from a slash-separated class name joined by the separator to member and parameter names. They
 * hash it with the shared digest and, on a hit, XOR the stored value with a second digest of the
 * key plus salt. Hits and misses are both cached; for methods and fields a miss on the declaring
 * class falls back to its superclasses and interfaces in order. Any entry point returns its input
 * unchanged while digest is null or when anything throws.
 */
package sv.file14.procosmetics.util.particle;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class NameResolver {
    private static int initState;

    /**
     * Appended to the lookup key before the second hash in decodeWithDigest, so the XOR bytes
     * differ from the hash used to find the entry.
     */
    private static String salt;
    /**
     * Encoding used for every key before hashing; an unsupported encoding is caught and ignored in
     * both places that use it.
     */
    private static String charsetName;
    /**
     * One instance shared by lookupName and decodeWithDigest, reset before each use; while it is
     * null every entry point returns its argument as given.
     */
    private static MessageDigest digest;
    /**
     * Maps the hash of a key, as a BigInteger, to the still-encoded name; filled by loadEntries.
     */
    private static ConcurrentHashMap digestToName;
    /**
     * Class-to-name replacements used only for parameter types when building method keys in
     * mapClassName.
     */
    private static ConcurrentHashMap classNameOverrides;
    /**
     * Joins the parts of every key; its placement is what tells type, field and method keys apart.
     */
    private static String separator;

    /**
     * Key to decoded name, or to the empty string for a key already known to have no entry, so
     * each key is hashed at most once per hit or miss.
     */
    private static ConcurrentHashMap resolvedCache;
    /**
     * Class name to the ordered list of internal supertype names built by collectHierarchy.
     */
    private static ConcurrentHashMap hierarchyCache;

    /**
     * Feeds fifteen strings from decodeString into loadEntries; since loadEntries uses put, a key
     * that appears again later replaces the earlier name.
     */
    private static void registerMappings(ConcurrentHashMap map) {
        loadEntries(map, decodeString(-9071, 27309));
        loadEntries(map, decodeString(-9058, 28213));
        loadEntries(map, decodeString(-9068, 8890));
        loadEntries(map, decodeString(-9060, -12592));
        loadEntries(map, decodeString(-9067, 13124));
        loadEntries(map, decodeString(-9065, 31952));
        loadEntries(map, decodeString(-9072, -24328));
        loadEntries(map, decodeString(-9063, -2106));
        loadEntries(map, decodeString(-9059, -5942));
        loadEntries(map, decodeString(-9061, -31506));
        loadEntries(map, decodeString(-9057, -31975));
        loadEntries(map, decodeString(-9062, -4339));
        loadEntries(map, decodeString(-9066, -26068));
        loadEntries(map, decodeString(-9064, 14622));
        loadEntries(map, decodeString(-9070, -6616));
    }

    /**
     * Each of these batch methods has an empty body and leaves the map as it was.
     */
    private static void registerSecondBatch(ConcurrentHashMap map) {}
    private static void registerThirdBatch(ConcurrentHashMap map) {}
    private static void registerFourthBatch(ConcurrentHashMap map) {}
    private static void registerFifthBatch(ConcurrentHashMap map) {}
    private static void registerSixthBatch(ConcurrentHashMap map) {}
    private static void registerSeventhBatch(ConcurrentHashMap map) {}
    private static void registerEighthBatch(ConcurrentHashMap map) {}
    private static void registerNinthBatch(ConcurrentHashMap map) {}
    private static void registerTenthBatch(ConcurrentHashMap map) {}
    private static void registerEleventhBatch(ConcurrentHashMap map) {}

    // Entries are length-prefixed name/key pairs; each key is a base-36 number.
    private static void loadEntries(ConcurrentHashMap map, String entries) {
        int length = entries.length();
        int pos = 0;

        char nameLength;
        // The do-while reads one entry before testing pos, so an empty string throws at charAt(0);
        // a truncated entry throws from substring.
        do {
            nameLength = entries.charAt(pos++);
            String name = entries.substring(pos, pos + nameLength);
            pos += nameLength;
            nameLength = entries.charAt(pos++);
            String key = entries.substring(pos, pos + nameLength);
            pos += nameLength;
            // Keys are stored as BigInteger so they compare equal to the BigInteger that
            // lookupName builds from the hash bytes.
            map.put(new BigInteger(key, 36), name);
        } while(pos < length);

    }

    /**
     * Accepts plain names, slash or dot names, and array descriptors; e.g. "[[Lcom.x.Foo;" gives
     * dims 2, is unwrapped to "com/x/Foo" and looked up as that plus separator. A hit is turned
     * back into dots and rebuilt as "[[L" + name + ";".
     */
    public static String mapTypeName(String s) {
        if (digest == null) {
            return s;
        } else {
            try {
                // lastIndexOf returns -1 when there is no '[', so dims is 0 for non-array names.
                int dims = s.lastIndexOf("[") + 1;
                String elementName = s.substring(dims);
                // A primitive array such as "[I" leaves a one-char element name, which is returned
                // as given.
                if (dims > 0 && elementName.length() == 1) {
                    return s;
                }

                boolean wrapped = false;
                // An empty element name, as for "" or a string ending in '[', throws here and is
                // caught below, returning s.
                if (elementName.charAt(0) == 'L' && elementName.charAt(elementName.length() - 1) == ';') {
                    wrapped = true;
                    elementName = elementName.substring(1, elementName.length() - 1);
                }

                // Looks for a '.'; only dotted input is converted to slashes here and converted
                // back after the lookup, so slash input keeps its slashes.
                boolean dotted = elementName.indexOf(46) > -1;
                if (dotted) {
                    elementName = elementName.replace('.', '/');
                }

                // A type key ends with the separator, which keeps it distinct from field keys that
                // continue after it.
                String resolved = lookupName(elementName + separator);
                if (resolved == null) {
                    return s;
                } else {
                    if (dotted) {
                        resolved = resolved.replace('/', '.');
                    }

                    StringBuilder builder = new StringBuilder();

                    for(int d = 0; d < dims; ++d) {
                        builder.append('[');
                    }

                    if (wrapped) {
                        builder.append('L');
                    }

                    builder.append(resolved);
                    if (wrapped) {
                        builder.append(';');
                    }

                    return builder.toString();
                }
            } catch (Throwable e) {
                return s;
            }
        }
    }

    /**
     * Key is internal class name, separator, method name, separator, then each parameter name
     * followed by the separator. E.g. method "foo" with parameters {int.class} on java.lang.String
     * gives "java/lang/String" + sep + "foo" + sep + "int" + sep. If that misses, the same
     * descriptor is tried on each supertype.
     */
    public static String mapMethodName(String methodName, Class type, Class[] paramTypes) {
        if (digest == null) {
            return methodName;
        } else if (type == null) {
            return methodName;
        } else {
            try {
                String typeName = type.getName().replace('.', '/');
                StringBuilder builder = new StringBuilder();
                builder.append(separator).append(methodName).append(separator);
                int p;
                // With null or no parameters the key ends right after the separator that follows
                // the method name.
                if (paramTypes != null && paramTypes.length > 0) {
                    for(p = 0; p < paramTypes.length; ++p) {
                        builder.append(mapClassName(paramTypes[p])).append(separator);
                    }
                }

                String descriptor = builder.toString();
                String resolved = lookupName(typeName + descriptor);
                if (resolved != null) {
                    return resolved;
                } else {
                    // Only reached on a miss for the declaring class itself; the descriptor is
                    // reused unchanged with each supertype name.
                    String searched = searchHierarchy(type, descriptor);
                    return searched == null ? methodName : searched;
                }
            } catch (Throwable e) {
                return methodName;
            }
        }
    }

    /**
     * The field key is class name, separator, field name with no trailing separator, so a field
     * "x" never shares a key with a no-argument method "x", whose key ends in the separator.
     */
    public static String mapMemberName(Class type, String memberName) {
        if (digest == null) {
            return memberName;
        } else if (type == null) {
            return memberName;
        } else {
            try {
                String typeName = type.getName().replace('.', '/');
                StringBuilder builder = new StringBuilder();
                builder.append(separator).append(memberName);
                String descriptor = builder.toString();
                String resolved = lookupName(typeName + descriptor);
                if (resolved != null) {
                    return resolved;
                } else {
                    String searched = searchHierarchy(type, descriptor);
                    return searched == null ? memberName : searched;
                }
            } catch (Throwable e) {
                return memberName;
            }
        }
    }

    // An empty string in the cache marks a key that has no mapping.
    private static String lookupName(String key) {
        // A cached entry, including the empty miss marker, is non-null and skips hashing.
        String name = (String)resolvedCache.get(key);
        if (name == null && name != "") {
            digest.reset();

            try {
                // If charsetName is unsupported the exception is swallowed and the hash is taken
                // over no bytes.
                digest.update(key.getBytes(charsetName));
            } catch (UnsupportedEncodingException e) {
            }

            byte[] hash = digest.digest();
            // new BigInteger reads the hash as a signed big-endian number, so keys loaded from
            // base-36 text may need a leading '-' to match.
            BigInteger digestValue = new BigInteger(hash);
            name = (String)digestToName.get(digestValue);
            if (name != null) {
                // The table holds an encoded form; decodeWithDigest reuses the digest only after
                // this hash has been read out, so the order of these steps matters.
                name = decodeWithDigest(key, name);
                resolvedCache.put(key, name);
            } else {
                // Caching the miss too means a later call for the same key returns null from the
                // cache without hashing again.
                resolvedCache.put(key, "");
            }
        }

        // Turns the miss marker back into null so callers fall back to the name they were given.
        return name == "" ? null : name;
    }

    /**
     * XORs each char of the stored value with a byte of the digest of key plus salt, so the same
     * stored value decodes differently under different keys.
     */
    private static String decodeWithDigest(String key, String encoded) {
        digest.reset();
        byte[] bs = null;

        try {
            bs = (key + salt).getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
        }

        digest.update(bs);
        byte[] digestBytes = digest.digest();
        char[] chars = encoded.toCharArray();
        StringBuilder builder = new StringBuilder(chars.length);

        for(int i = 0; i < chars.length; ++i) {
            char ch = chars[i];
            byte keyByte;
            // Both branches pick index i % length for the positions they cover, so digest bytes
            // repeat cyclically; for a 20-byte digest, position 25 uses byte 5.
            if (i < digestBytes.length - 1) {
                keyByte = digestBytes[i];
            } else {
                keyByte = digestBytes[i % digestBytes.length];
            }

            // The byte is signed, so a negative byte widens with its high bits set; e.g. byte -1
            // becomes char 0xFFFF and flips all sixteen bits.
            builder.append((char)(ch ^ (char) keyByte));
        }

        return builder.toString();
    }

    /**
     * Returns the first hit in the order getHierarchy lists supertypes, so a nearer superclass
     * wins over ones further up or over interfaces that come later.
     */
    private static String searchHierarchy(Class type, String descriptor) {
        ArrayList list = getHierarchy(type);
        int size = list.size();

        for(int i = 0; i < size; ++i) {
            String s1 = (String)list.get(i);
            String s2 = lookupName(s1 + descriptor);
            if (s2 != null) {
                return s2;
            }
        }

        return null;
    }

    /**
     * An override takes priority; otherwise array classes keep their descriptor form, e.g.
     * String[] becomes "[Ljava/lang/String;", and primitives such as int stay "int".
     */
    private static String mapClassName(Class type) {
        if (classNameOverrides.containsKey(type)) {
            return (String)classNameOverrides.get(type);
        } else {
            return type.getName().replace('.', '/');
        }
    }

    /**
     * Cached by class name, so the walk runs once per name; a fresh map serves as the visited set
     * for each new walk.
     */
    private static ArrayList getHierarchy(Class type) {
        String name = type.getName();
        ArrayList list = (ArrayList)hierarchyCache.get(name);
        if (list != null) {
            return list;
        } else {
            list = new ArrayList();
            collectHierarchy(type, list, new ConcurrentHashMap());
            hierarchyCache.put(name, list);
            return list;
        }
    }

    // Collects the internal names of all superclasses and interfaces, each once.
    private static void collectHierarchy(Class type, ArrayList list, ConcurrentHashMap map) {
        Class superclass = type.getSuperclass();
        if (superclass != null && !map.containsKey(superclass)) {
            list.add(toInternalName(superclass));
            map.put(superclass, superclass);
            collectHierarchy(superclass, list, map);
        }

        Class[] interfaces = type.getInterfaces();

        for(int i = 0; i < interfaces.length; ++i) {
            Class c2 = interfaces[i];
            if (!map.containsKey(c2)) {
                list.add(toInternalName(c2));
                map.put(c2, c2);
                collectHierarchy(c2, list, map);
            }
        }

    }

    private static String toInternalName(Class type) {
        return type.getName().replace('.', '/');
    }

    /**
     * Parallel arrays indexed by the slot from decodeString; decodedNames holds each slot's result
     * after its first decode.
     */
    private static final String[] encodedNames = {};
    private static final String[] decodedNames = {};

    /**
     * The slot comes from key alone, so once a slot is decoded later calls return the cached
     * string whatever seed they pass.
     */
    private static String decodeString(int key, int seed) {
        int slot = (key ^ 0xffffdc9c) & 0xffff;
        if (decodedNames[slot] == null) {
            char[] chars = encodedNames[slot].toCharArray();
            // The low byte of the first char selects a base byte from the fixed table below; that
            // char is itself XOR-decoded as position 0 afterwards.
            int shift = ((int) chars[0]) & 0xff;
            int base;
            switch (shift) {
                case 0: base = 0x50; break;
                case 1: base = 0xc3; break;
                case 2: base = 0x7d; break;
                case 3: base = 0xd2; break;
                case 4: base = 0xe5; break;
                case 5: base = 0xe3; break;
                case 6: base = 0xe2; break;
                case 7: base = 0xb2; break;
                case 8: base = 0x43; break;
                case 9: base = 0x2e; break;
                case 10: base = 0x65; break;
                case 11: base = 0xae; break;
                case 12: base = 0xdb; break;
                case 13: base = 0x10; break;
                case 14: base = 0x25; break;
                case 15: base = 0xf9; break;
                case 16: base = 0xfc; break;
                case 17: base = 0x04; break;
                case 18: base = 0xa7; break;
                case 19: base = 0x63; break;
                case 20: base = 0xc6; break;
                case 21: base = 0xbe; break;
                case 22: base = 0x2d; break;
                case 23: base = 0xd1; break;
                case 24: base = 0x09; break;
                case 25: base = 0x22; break;
                case 26: base = 0xfb; break;
                case 27: base = 0x47; break;
                case 28: base = 0x1d; break;
                case 29: base = 0xdf; break;
                case 30: base = 0x9f; break;
                case 31: base = 0x7f; break;
                case 32: base = 0xf7; break;
                case 33: base = 0x57; break;
                case 34: base = 0xc7; break;
                case 35: base = 0xa4; break;
                case 36: base = 0x03; break;
                case 37: base = 0x96; break;
                case 38: base = 0xd7; break;
                case 39: base = 0x8f; break;
                case 40: base = 0x1e; break;
                case 41: base = 0x4f; break;
                case 42: base = 0x64; break;
                case 43: base = 0x24; break;
                case 44: base = 0x36; break;
                case 45: base = 0x98; break;
                case 46: base = 0x6c; break;
                case 47: base = 0x0d; break;
                case 48: base = 0x82; break;
                case 49: base = 0x6f; break;
                case 50: base = 0x4c; break;
                case 51: base = 0x3e; break;
                case 52: base = 0x55; break;
                case 53: base = 0xb1; break;
                case 54: base = 0x7a; break;
                case 55: base = 0xa1; break;
                case 56: base = 0x59; break;
                case 57: base = 0xa0; break;
                case 58: base = 0x15; break;
                case 59: base = 0xe8; break;
                case 60: base = 0x08; break;
                case 61: base = 0x72; break;
                case 62: base = 0xb3; break;
                case 63: base = 0x97; break;
                case 64: base = 0x07; break;
                case 65: base = 0x9a; break;
                case 66: base = 0x7b; break;
                case 67: base = 0xca; break;
                case 68: base = 0xee; break;
                case 69: base = 0x40; break;
                case 70: base = 0xb6; break;
                case 71: base = 0xec; break;
                case 72: base = 0x41; break;
                case 73: base = 0x70; break;
                case 74: base = 0x93; break;
                case 75: base = 0xf0; break;
                case 76: base = 0xc2; break;
                case 77: base = 0x6d; break;
                case 78: base = 0x92; break;
                case 79: base = 0x8d; break;
                case 80: base = 0xf6; break;
                case 81: base = 0x88; break;
                case 82: base = 0xc8; break;
                case 83: base = 0x0c; break;
                case 84: base = 0x51; break;
                case 85: base = 0x33; break;
                case 86: base = 0x1b; break;
                case 87: base = 0x30; break;
                case 88: base = 0xfe; break;
                case 89: base = 0x3b; break;
                case 90: base = 0x9e; break;
                case 91: base = 0xaa; break;
                case 92: base = 0xea; break;
                case 93: base = 0x9c; break;
                case 94: base = 0x39; break;
                case 95: base = 0x18; break;
                case 96: base = 0xd0; break;
                case 97: base = 0x62; break;
                case 98: base = 0x4e; break;
                case 99: base = 0x5c; break;
                case 100: base = 0xc5; break;
                case 101: base = 0x95; break;
                case 102: base = 0x52; break;
                case 103: base = 0x5d; break;
                case 104: base = 0x12; break;
                case 105: base = 0x68; break;
                case 106: base = 0x28; break;
                case 107: base = 0x60; break;
                case 108: base = 0xf4; break;
                case 109: base = 0xc9; break;
                case 110: base = 0xef; break;
                case 111: base = 0x27; break;
                case 112: base = 0x3c; break;
                case 113: base = 0xba; break;
                case 114: base = 0xc1; break;
                case 115: base = 0x54; break;
                case 116: base = 0x3f; break;
                case 117: base = 0xbf; break;
                case 118: base = 0x90; break;
                case 119: base = 0xdc; break;
                case 120: base = 0x37; break;
                case 121: base = 0x91; break;
                case 122: base = 0xb8; break;
                case 123: base = 0xcc; break;
                case 124: base = 0x85; break;
                case 125: base = 0x3a; break;
                case 126: base = 0x81; break;
                case 127: base = 0x49; break;
                case 128: base = 0x4d; break;
                case 129: base = 0xf8; break;
                case 130: base = 0xc4; break;
                case 131: base = 0x71; break;
                case 132: base = 0xcb; break;
                case 133: base = 0x14; break;
                case 134: base = 0xf3; break;
                case 135: base = 0xf2; break;
                case 136: base = 0x00; break;
                case 137: base = 0x34; break;
                case 138: base = 0xbb; break;
                case 139: base = 0x42; break;
                case 140: base = 0xb7; break;
                case 141: base = 0x79; break;
                case 142: base = 0x77; break;
                case 143: base = 0x44; break;
                case 144: base = 0xe7; break;
                case 145: base = 0x5e; break;
                case 146: base = 0x3d; break;
                case 147: base = 0xa3; break;
                case 148: base = 0xc0; break;
                case 149: base = 0x1a; break;
                case 150: base = 0xd3; break;
                case 151: base = 0x2b; break;
                case 152: base = 0xe6; break;
                case 153: base = 0x75; break;
                case 154: base = 0xda; break;
                case 155: base = 0x56; break;
                case 156: base = 0x29; break;
                case 157: base = 0x9b; break;
                case 158: base = 0x13; break;
                case 159: base = 0x01; break;
                case 160: base = 0x7e; break;
                case 161: base = 0xa8; break;
                case 162: base = 0xed; break;
                case 163: base = 0xdd; break;
                case 164: base = 0xbd; break;
                case 165: base = 0xb5; break;
                case 166: base = 0x05; break;
                case 167: base = 0xaf; break;
                case 168: base = 0x8a; break;
                case 169: base = 0x32; break;
                case 170: base = 0xd5; break;
                case 171: base = 0x35; break;
                case 172: base = 0xff; break;
                case 173: base = 0x80; break;
                case 174: base = 0x73; break;
                case 175: base = 0x0a; break;
                case 176: base = 0xf1; break;
                case 177: base = 0x83; break;
                case 178: base = 0x9d; break;
                case 179: base = 0x45; break;
                case 180: base = 0x7c; break;
                case 181: base = 0x8e; break;
                case 182: base = 0x5a; break;
                case 183: base = 0xa6; break;
                case 184: base = 0x61; break;
                case 185: base = 0x74; break;
                case 186: base = 0xbc; break;
                case 187: base = 0xde; break;
                case 188: base = 0xa9; break;
                case 189: base = 0x99; break;
                case 190: base = 0x11; break;
                case 191: base = 0x0b; break;
                case 192: base = 0x89; break;
                case 193: base = 0x20; break;
                case 194: base = 0x16; break;
                case 195: base = 0x1c; break;
                case 196: base = 0x8c; break;
                case 197: base = 0x2c; break;
                case 198: base = 0x87; break;
                case 199: base = 0x78; break;
                case 200: base = 0xe4; break;
                case 201: base = 0xeb; break;
                case 202: base = 0x6e; break;
                case 203: base = 0x0e; break;
                case 204: base = 0xa5; break;
                case 205: base = 0xad; break;
                case 206: base = 0x58; break;
                case 207: base = 0x26; break;
                case 208: base = 0x6b; break;
                case 209: base = 0x69; break;
                case 210: base = 0xf5; break;
                case 211: base = 0xcf; break;
                case 212: base = 0x21; break;
                case 213: base = 0xb0; break;
                case 214: base = 0xab; break;
                case 215: base = 0xce; break;
                case 216: base = 0x0f; break;
                case 217: base = 0x31; break;
                case 218: base = 0xe9; break;
                case 219: base = 0xe0; break;
                case 220: base = 0x46; break;
                case 221: base = 0x06; break;
                case 222: base = 0xcd; break;
                case 223: base = 0x02; break;
                case 224: base = 0xd4; break;
                case 225: base = 0x5f; break;
                case 226: base = 0x67; break;
                case 227: base = 0x86; break;
                case 228: base = 0x17; break;
                case 229: base = 0x6a; break;
                case 230: base = 0x94; break;
                case 231: base = 0xd9; break;
                case 232: base = 0xd6; break;
                case 233: base = 0x76; break;
                case 234: base = 0xe1; break;
                case 235: base = 0x2f; break;
                case 236: base = 0xb9; break;
                case 237: base = 0x48; break;
                case 238: base = 0x8b; break;
                case 239: base = 0xb4; break;
                case 240: base = 0x53; break;
                case 241: base = 0x4b; break;
                case 242: base = 0xfd; break;
                case 243: base = 0x2a; break;
                case 244: base = 0x4a; break;
                case 245: base = 0x5b; break;
                case 246: base = 0x84; break;
                case 247: base = 0x19; break;
                case 248: base = 0xfa; break;
                case 249: base = 0x1f; break;
                case 250: base = 0xa2; break;
                case 251: base = 0x23; break;
                case 252: base = 0x38; break;
                case 253: base = 0xd8; break;
                case 254: base = 0x66; break;
                default: base = 0xac; break;
            }

            // Subtracts the base from each seed byte modulo 256; e.g. seed 0x1234 with base 0x50
            // gives lowKey 52-80+256 = 228 and highKey 18-80+256 = 194.
            int lowKey = (seed & 0xff) - base;
            if (lowKey < 0) {
                lowKey += 256;
            }

            int highKey = ((seed & 0xffff) >>> 8) - base;
            if (highKey < 0) {
                highKey += 256;
            }

            // Even and odd positions use separate rolling keys.
            for(int index = 0; index < chars.length; ++index) {
                int parity = index % 2;
                int pos = index;
                char ch = chars[pos];
                if (parity == 0) {
                    chars[pos] = (char) (ch ^ lowKey);
                    // Rotates the 8-bit key right by 3 and XORs in the low byte of the char just
                    // decoded; e.g. 228 rotates to 156, and after decoding 'A' (65) it becomes
                    // 156^65 = 221.
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[pos] = (char) (ch ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ chars[index]) & 0xff;
                }
            }

            // Interned and stored so every later call for this slot returns the same string
            // without decoding again.
            decodedNames[slot] = (new String(chars)).intern();
        }

        return decodedNames[slot];
    }
}
