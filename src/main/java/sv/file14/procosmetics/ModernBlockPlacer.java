/*
 * Sets block facing and slab halves through the BlockData API, and swaps a block's material while
 * keeping its facing. orient turns an integer code into a BlockFace. place reads the old facing
 * before setType and writes it back afterwards. Both share the static strings array through its
 * accessors.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class ModernBlockPlacer implements BlockPlacer {
    private static String[] strings;
    /**
     * Initializing this field also sets strings to a four-element array, because strings is still
     * null when the class loads.
     */
    private static final String slabMarker = decodeSlabMarker();

    // XOR-decodes the obfuscated marker used to recognise slab materials
    private static String decodeSlabMarker() {
        if (getStrings() == null) {
            setStrings(new String[4]);
        }
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= (char) (77 ^ (i % 7 != 0 ? (i % 7 == 1 ? 60 : i % 7 == 2 ? 59 : i % 7 == 3 ? 85 : i % 7 == 4 ? 22 : i % 7 == 5 ? 75 : 106) : 31));
        }
        return new String(chars).intern();
    }

    @Override
    public void orient(Block block, int facing) {
        getStrings();
        org.bukkit.block.data.BlockData data = block.getBlockData();
        if (data instanceof org.bukkit.block.data.Directional) {
            org.bukkit.block.data.Directional dir = (org.bukkit.block.data.Directional) data;
            
            // Codes 0 to 3 map to EAST, WEST, SOUTH and NORTH, and any other code, such as 15,
            // falls back to UP; for example, facing 2 gives SOUTH.
            BlockFace face = (facing == 0) ? BlockFace.EAST :
                             (facing == 1) ? BlockFace.WEST :
                             (facing == 2) ? BlockFace.SOUTH :
                             (facing == 3) ? BlockFace.NORTH : BlockFace.UP;
                             
            dir.setFacing(face);
            // The new facing reaches the block only when the edited data is passed to
            // setBlockData.
            block.setBlockData(dir);
        }

        // Code 15 also asks for the top half of a slab, but only when the material name contains
        // slabMarker; the data is read again so it includes the facing just set.
        if (facing == 15 && block.getType().toString().contains(slabMarker)) {
            org.bukkit.block.data.BlockData sd = block.getBlockData();
            ((org.bukkit.block.data.type.Slab) sd).setType(org.bukkit.block.data.type.Slab.Type.TOP);
            block.setBlockData(sd);
        }

        if (Core.getCores() == null) {
            setStrings(new String[2]);
        }
    }

    @Override
    public void place(Block block, int facing, Material material) {
        org.bukkit.block.data.BlockData data = block.getBlockData();
        String[] cachedStrings = getStrings();
        org.bukkit.block.BlockFace face = null;
        if (data instanceof org.bukkit.block.data.Directional) {
            // The facing is read before setType because changing the material replaces the block
            // data. It is restored only if the new material is also Directional, so an old block
            // with no facing leaves the new one at its default.
            face = ((org.bukkit.block.data.Directional) data).getFacing();
        }

        block.setType(material);
        if (face != null && block.getBlockData() instanceof org.bukkit.block.data.Directional) {
            org.bukkit.block.data.Directional dir = (org.bukkit.block.data.Directional) block.getBlockData();
            dir.setFacing(face);
            block.setBlockData(dir);
        }

        if (cachedStrings == null) {
            Core.setCores(new Core[2]);
        }
    }
    public static void setStrings(String[] strings) {
		ModernBlockPlacer.strings = strings;
	}
    public static String[] getStrings() {
		return strings;
	}
}
