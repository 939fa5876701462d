/*
 * Runs one treasure opening at a time around a fixed centre block. open checks that the station is
 * free and that the user holds a key, spends the key and records the user and treasure. It then
 * lays the centre, ring and stair blocks through setBlock, which remembers each block's first
 * state, and starts the treasure's animation. Chests are registered through placeChest, and once
 * onAnimationFinished clears the effect, openChest accepts up to getChestsToOpen of them, each
 * drawing, giving and showing a reward. restore puts every block back and clears all per-opening
 * state so the next user can start.
 */
package sv.file14.procosmetics.treasure;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import lombok.Getter;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.CosmeticDefinition;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.RandomUtil;
import sv.file14.procosmetics.RewardChanceType;
import sv.file14.procosmetics.TreasureEffect;
import sv.file14.procosmetics.api.events.PlayerOpenTreasureEvent;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A treasure chest station: opening a treasure here takes a key, lays the treasure's blocks, runs its animation,
 * lets the player open its chests for rewards, and then puts the blocks back.
 */
public class TreasureChestStation {

    // Chest spots around the centre block, one block up.
    private static final int[][] CHEST_OFFSETS = {{2, 0}, {-2, 0}, {0, 2}, {0, -2}, {2, 2}, {-2, -2}, {2, -2}, {-2, 2}};
    /**
     * The four straight-line spots two blocks out, used at the centre's own height, so each stair
     * sits directly below one of the first four chest spots.
     */
    private static final int[][] STAIR_OFFSETS = {{2, 0}, {-2, 0}, {0, 2}, {0, -2}};

    private final Core core;
    @Getter
    private final Location location;
    /**
     * The eight chest spots as block-centre positions (x and z plus 0.5, y plus 1), fixed at
     * construction; the station only exposes them through the getter.
     */
    @Getter
    private final List<Location> locations = new ArrayList<>();
    // The blocks as they were before the opening, put back by restore().
    private final List<TreasureBlock> savedBlocks = new ArrayList<>();
    /**
     * Block locations registered by placeChest; matched by isChest, and so by
     * TreasureManager.getStation to route clicks here.
     */
    private final List<Location> chests = new ArrayList<>();
    /**
     * Chests that already gave a reward; its size against getChestsToOpen decides when the opening
     * ends.
     */
    private final List<Location> openedChests = new ArrayList<>();
    /**
     * Armor stands showing each reward above its chest, despawned by restore.
     */
    private final List<AbstractNMSEntity> shownRewards = new ArrayList<>();
    /**
     * Non-null only while an opening runs; open and TreasureListener treat it as the in-use flag.
     */
    @Getter
    private User user;
    private Treasure treasure;
    // The running animation; the chests open once it is over (null).
    private TreasureEffect effect;

    /**
     * For example, a centre at (10, 64, 10) gives the first chest spot (12.5, 65, 10.5).
     */
    public TreasureChestStation(final Core core, final Location location) {
        this.core = core;
        this.location = location;
        for (final int[] offset : CHEST_OFFSETS)
            this.locations.add(location.clone().add(offset[0] + 0.5D, 1.0D, offset[1] + 0.5D));
    }

    /**
     * Opens the treasure for the user, who needs one of its keys.
     */
    public void open(final User user, final Treasure treasure) {
        // Fetched before the checks so their refusals can be messaged.
        final Player player = user.getPlayer();

        if (this.user != null) {
            player.sendMessage(ChatColor.RED + "This treasure chest station is in use.");
            return;
        }
        if (user.getTreasureKeys(treasure) < 1) {
            player.sendMessage(ChatColor.RED + "You have no key for the " + treasure.getName() + " treasure.");
            return;
        }
        // The key is spent before any block is changed; the negative amount removes one.
        user.giveTreasureKeys(treasure, -1);
        this.user = user;
        this.treasure = treasure;
        // Links the user back to this station so quitting can call restore.
        user.setTreasureChestStation(this);
        this.core.getServer().getPluginManager().callEvent(new PlayerOpenTreasureEvent(user, player, treasure, this.location));

        // The message's & colour codes are translated and %player% becomes the opener's name.
        if (treasure.isOpenMessageEnabled())
            this.core.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                    treasure.getOpenMessage().replace("%player%", player.getName())));

        // Puts the player on top of the centre block, at the middle of its face.
        player.teleport(this.location.clone().add(0.5D, 1.0D, 0.5D));
        // The centre block is set first, so its original state is the one saved.
        this.setBlock(this.location.getBlock(), treasure.getCenterBlock().getMaterial());
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Skipping (0, 0) leaves the eight blocks of the 3x3 ring around the centre.
                if (x != 0 || z != 0)
                    this.setBlock(this.location.clone().add(x, 0.0D, z).getBlock(), treasure.getBodyBlock().getMaterial());
            }
        }
        for (final int[] offset : STAIR_OFFSETS)
            this.setBlock(this.location.clone().add(offset[0], 0.0D, offset[1]).getBlock(), treasure.getStairBlock().getMaterial());

        // The effect stays non-null until onAnimationFinished or restore, and openChest refuses
        // every click while it is set.
        this.effect = treasure.getAnimationType().create(this.core, this, treasure, user);
        this.effect.start();
    }

    /**
     * Sets a chest of the animation; the player may open it once the animation is over.
     */
    public void placeChest(final Block block, final Material material) {
        this.setBlock(block, material);
        // A chest placed twice at one spot is listed only once.
        if (!this.chests.contains(block.getLocation()))
            this.chests.add(block.getLocation());
    }

    public boolean isChest(final Block block) {
        return this.chests.contains(block.getLocation());
    }

    public void onAnimationFinished() {
        // Clearing the effect is what lets openChest accept clicks.
        this.effect = null;
        final Player player = this.user.getPlayer();
        if (player != null)
            player.sendMessage(ChatColor.GREEN + "Open " + this.treasure.getChestsToOpen() + " chests!");
    }

    /**
     * The user opens one of the chests: a reward is drawn, given and shown above it. After the last one the
     * station is restored three seconds later.
     */
    public void openChest(final User user, final Block block) {
        // Ignores clicks from anyone else, during the animation, on a non-chest, on an opened
        // chest, or past the limit; with getChestsToOpen 4, a fifth chest does nothing.
        if (user != this.user || this.effect != null || !this.isChest(block) || this.openedChests.contains(block.getLocation())
                || this.openedChests.size() >= this.treasure.getChestsToOpen())
            return;

        this.openedChests.add(block.getLocation());
        // 60 ticks is three seconds at the server's 20 ticks per second; the reward of this last
        // chest is still given below and stays shown until then.
        if (this.openedChests.size() >= this.treasure.getChestsToOpen())
            this.core.getServer().getScheduler().runTaskLater(this.core, () -> {
                // Unless the opening already ended (the player left) and another began.
                if (this.user == user)
                    this.restore();
            }, 60L);

        // The reward is shown centred over the chest block, 0.2 above its base.
        this.giveReward(user, block.getLocation().clone().add(0.5D, 0.2D, 0.5D));
    }

    /**
     * Draws a kind from the treasure's weighted pool. A cosmetic kind whose pool of findable cosmetics is empty
     * gives money instead.
     */
    public RewardChanceType drawRewardType() {
        // Every entry is equally likely, so a kind's weight is how often it appears; [MONEY,
        // MONEY, PET] gives money two times in three.
        final List<?> resultTypes = this.treasure.getResultTypes();
        if (resultTypes.isEmpty())
            return null;

        final RewardChanceType type = (RewardChanceType) resultTypes.get(ThreadLocalRandom.current().nextInt(resultTypes.size()));
        final List<?> pool = this.getPool(type);
        // MONEY and CUSTOM have no pool (null) and are kept as drawn.
        return pool != null && pool.isEmpty() ? RewardChanceType.MONEY : type;
    }

    private void giveReward(final User user, final Location showLocation) {
        final RewardChanceType type = this.drawRewardType();
        // A treasure with no result types gives nothing and shows no stand.
        if (type == null)
            return;

        final Player player = user.getPlayer();
        final ThreadLocalRandom random = ThreadLocalRandom.current();
        // Set only in the cosmetic branch; it decides whether the reward is equipped at the end.
        AbstractCosmeticType cosmetic = null;
        final String name;
        final ItemStack item;

        switch (type) {
            case MONEY -> {
                final int amount = RandomUtil.randomInt(this.treasure.getMoney().getMinimumAmount(), this.treasure.getMoney().getMaximumAmount() + 1);
                // The balance is read and written back with the amount added.
                this.core.getEconomyManager().getProvider().setCoins(user, this.core.getEconomyManager().getProvider().getCoins(user) + amount);
                name = ChatColor.YELLOW + "" + amount + " coins";
                item = new ItemStack(Material.GOLD_INGOT);
            }
            case AMMO -> {
                final List<?> gadgets = this.treasure.getAmmos();
                // drawRewardType turns AMMO into MONEY when the ammo list is empty, so the list
                // has an entry here.
                final AbstractGadgetType gadget = (AbstractGadgetType) gadgets.get(random.nextInt(gadgets.size()));
                final int amount = RandomUtil.randomInt(this.treasure.getAmmo().getMinimumAmount(), this.treasure.getAmmo().getMaximumAmount() + 1);
                user.addAmmo(gadget, amount);
                name = ChatColor.YELLOW + "" + amount + " " + this.color(gadget.getName()) + ChatColor.YELLOW + " ammo";
                item = gadget.getItemBuilder().getItemStack();
            }
            case CUSTOM -> {
                final CosmeticDefinition reward = this.drawCustomReward();
                // Each command runs as the console, with %player% replaced by the opener's name.
                for (final Object command : reward.getCommands())
                    this.core.getServer().dispatchCommand(this.core.getServer().getConsoleSender(),
                            ((String) command).replace("%player%", player.getName()));
                this.core.getServer().broadcastMessage(reward.getMessage().replace("%player%", player.getName()));
                name = reward.getName();
                item = reward.getItem().getItemStack();
            }
            default -> {
                // Cosmetic kinds reach here only with a non-empty pool, for the same reason as
                // AMMO.
                final List<?> pool = this.getPool(type);
                cosmetic = (AbstractCosmeticType) pool.get(random.nextInt(pool.size()));
                name = this.color(cosmetic.getName());
                item = cosmetic.getItemBuilder().getItemStack();
            }
        }

        // An armor stand carries the reward's item as its helmet and the reward's name as its
        // custom name.
        final AbstractNMSEntity shown = this.core.getNmsEntityFactory().createArmorStand(showLocation.getWorld(), true, true, true, false);
        shown.setInvisible();
        shown.setHelmet(item);
        shown.setCustomName(name);
        shown.spawn(showLocation);
        // Tracked so restore can despawn it.
        this.shownRewards.add(shown);
        player.sendMessage(ChatColor.GREEN + "You found " + name + ChatColor.GREEN + "!");

        // A found cosmetic is put on at once.
        if (cosmetic != null)
            cosmetic.equip(user, true);
    }

    /**
     * Picks a custom reward with probability proportional to its chance: with chances 10, 30 and
     * 60 the total is 100, and a draw of 45 passes the first (35 left) and the second (5 left) and
     * lands on the third.
     */
    private CosmeticDefinition drawCustomReward() {
        final List<?> rewards = this.treasure.getCustomRewards();
        int total = 0;
        for (final Object reward : rewards)
            total += ((CosmeticDefinition) reward).getChance();

        // The draw lies in [0, total), so each reward covers exactly its chance's width of the
        // range.
        int draw = ThreadLocalRandom.current().nextInt(total);
        for (final Object reward : rewards) {
            draw -= ((CosmeticDefinition) reward).getChance();
            if (draw < 0)
                return (CosmeticDefinition) reward;
        }
        return null;
    }

    /**
     * The findable cosmetics (gadgets for ammo) the kind draws from; null for money and custom rewards.
     */
    private List<?> getPool(final RewardChanceType type) {
        // A null pool tells drawRewardType to keep the kind without checking for emptiness.
        return switch (type) {
            case AMMO -> this.treasure.getAmmos();
            case ARROW_EFFECT -> this.treasure.getArrowEffects();
            case BALLOON -> this.treasure.getBalloons();
            case BANNER -> this.treasure.getBanners();
            case DEATH_EFFECT -> this.treasure.getDeathEffects();
            case EMOTE -> this.treasure.getEmotes();
            case GADGET -> this.treasure.getGadgets();
            case MINIATURE -> this.treasure.getMiniatures();
            case MORPH -> this.treasure.getMorphs();
            case MOUNT -> this.treasure.getMounts();
            case MUSIC -> this.treasure.getMusics();
            case PARTICLE_EFFECT -> this.treasure.getParticleEffects();
            case PET -> this.treasure.getPets();
            case STATUS -> this.treasure.getStatuses();
            default -> null;
        };
    }

    private String color(final String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Only the first change at a location is saved, so restore brings back the block as it stood
     * before the opening, not a block the opening had laid there earlier.
     */
    private void setBlock(final Block block, final Material material) {
        boolean saved = false;
        for (final TreasureBlock savedBlock : this.savedBlocks)
            saved |= savedBlock.getLocation().equals(block.getLocation());
        if (!saved)
            this.savedBlocks.add(new TreasureBlock(block.getLocation(), block.getType(), 0));
        block.setType(material);
    }

    /**
     * Stops the animation, puts the blocks back, removes the shown rewards and frees the station.
     */
    public void restore() {
        // With no opening running, every step finds a null or empty list and does nothing, which
        // lets TreasureManager call this on every station.
        if (this.effect != null)
            this.effect.stop();
        this.effect = null;
        for (final AbstractNMSEntity shown : this.shownRewards)
            shown.despawn();
        this.shownRewards.clear();
        // Blocks are set back in the order they were first changed.
        for (final TreasureBlock savedBlock : this.savedBlocks)
            savedBlock.getLocation().getBlock().setType(savedBlock.getMaterial());
        this.savedBlocks.clear();
        this.chests.clear();
        this.openedChests.clear();
        if (this.user != null)
            this.user.setTreasureChestStation(null);
        // Clearing the user frees the station and makes any pending delayed restore from an older
        // opening skip.
        this.user = null;
        this.treasure = null;
    }
}
