package sv.file14.procosmetics.treasure;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.Core;

/**
 * The configured treasures ("treasure-chests.treasures.<name>") and the stations placed where the config names
 * ("treasure-chests.stations.<name>": world, x, y, z of the station's centre block).
 */
public class TreasureManager {

    @Getter
    private final List<Treasure> treasures = new ArrayList<>();
    @Getter
    private final List<TreasureChestStation> stations = new ArrayList<>();

    public TreasureManager(final Core core) {
        final ConfigAccessor config = core.getConfigManager().getConfig("treasure-chests");
        final ConfigurationSection treasureSection = config.getConfigurationSection("treasure-chests.treasures");
        if (treasureSection != null) {
            for (final String name : treasureSection.getKeys(false))
                this.treasures.add(new Treasure(core, name));
        }

        final ConfigurationSection stationSection = config.getConfigurationSection("treasure-chests.stations");
        if (stationSection != null) {
            for (final String name : stationSection.getKeys(false)) {
                final String path = "treasure-chests.stations." + name + ".";
                final World world = core.getServer().getWorld(config.getString(path + "world"));
                if (world == null) {
                    core.getLogger().warning("The world of the treasure chest station " + name + " does not exist!");
                    continue;
                }
                this.stations.add(new TreasureChestStation(core, new Location(world, config.getInt(path + "x"),
                        config.getInt(path + "y"), config.getInt(path + "z"))));
            }
        }
    }

    /**
     * The station whose centre block or one of whose chests is this block, or null.
     */
    public TreasureChestStation getStation(final Block block) {
        for (final TreasureChestStation station : this.stations) {
            if (station.getLocation().equals(block.getLocation()) || station.isChest(block))
                return station;
        }
        return null;
    }

    /**
     * Puts back the blocks of every station that is opening (on disable).
     */
    public void restoreStations() {
        for (final TreasureChestStation station : this.stations)
            station.restore();
    }
}
