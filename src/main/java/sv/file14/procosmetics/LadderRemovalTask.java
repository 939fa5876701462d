/*
 * Runs on behalf of a LadderTrail owner. If the owner is still active and its player is online, it
 * schedules a delayed cleanup over the owner's block collection and then cancels itself. The
 * cleanup turns ladder blocks to air, strips their metadata and empties the collection.
 */
package sv.file14.procosmetics;

import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

class LadderRemovalTask extends BukkitRunnable {
    final LadderTrail owner;
    private static final String metadataKey = "".intern();

    LadderRemovalTask(LadderTrail owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The runnable stops without scheduling any cleanup once the owner's task field is null or
        // its player is absent or offline.
        if (owner.removalTask == null || owner.player == null || !owner.player.isOnline()) {
            cancel();
            return;
        }
        
        // After 800 ticks (40 seconds), turn the placed ladders back into air
        // and remove the metadata from every placed block
        owner.plugin.getServer().getScheduler().runTaskLater(owner.plugin, () -> {
            String isForcedClean = Labels.isForcedClean();
            Iterator<Block> it = owner.blocks.iterator();
            Object ladderMat = null;
            boolean pending = false;
            while (it.hasNext()) {
                Block block = it.next();
                ladderMat = block.getType();
                // A null flag stops this first pass at the first block.
                if (isForcedClean == null) {
                    pending = true;
                    break;
                }
                if (ladderMat == Material.LADDER) {
                    block.setType(Material.AIR);
                }
            }
            // When the first pass finishes, a fresh iterator makes the second loop revisit every
            // block.
            if (!pending) {
                it = owner.blocks.iterator();
            }
            // Each element takes two iterations: one fetches it and sets pending, the next
            // processes it and clears pending. With two blocks that is fetch, process, fetch,
            // process, then break.
            while (true) {
                if (pending) {
                    // with a null flag the value still holds the first block's material here
                    Block block = (Block) ladderMat;
                    block.removeMetadata(metadataKey, owner.plugin);
                    block.setType(Material.AIR);
                    // This return skips the final clear.
                    if (isForcedClean == null) {
                        return;
                    }
                    pending = false;
                } else if (it.hasNext()) {
                    ladderMat = it.next();
                    pending = true;
                } else {
                    break;
                }
            }

            // Emptying the collection stops a later cleanup from revisiting these blocks.
            owner.blocks.clear();
        }, 800);
        
        // Cancelling stops only this runnable; the cleanup already scheduled still runs after the
        // delay.
        cancel();
    }
}
