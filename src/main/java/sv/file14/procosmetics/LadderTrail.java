package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The ladders a player's trail placed; its LadderRemovalTask turns them back to air 40 seconds later.
 */
public class LadderTrail {

    Core plugin;
    Player player;
    final Collection<Block> blocks = new ArrayList<>();
    LadderRemovalTask removalTask;
}
