/*
 * Loads one named treasure chest from the treasure-chests config and builds its reward tables. The
 * constructor reads scalar settings, the display item, three layout blocks and the animation, then
 * one RewardData per reward category through getRewardData. Next it fills each category list with
 * findable cosmetic types and, through setupChance, repeats that category's RewardChanceType in
 * resultTypes once per chance point, ending with the custom rewards defined in config. All state
 * is built in that single pass; no method here changes it afterwards.
 */
package sv.file14.procosmetics.treasure;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bukkit.ChatColor;
import org.bukkit.Material;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.CosmeticRarity;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.cosmetic.balloon.AbstractBalloonType;
import sv.file14.procosmetics.cosmetic.banner.AbstractBannerType;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.cosmetic.music.AbstractMusicType;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.cosmetic.status.AbstractStatusType;
import sv.file14.procosmetics.AnimationType;
import sv.file14.procosmetics.CosmeticDefinition;
import sv.file14.procosmetics.RewardChanceType;
import sv.file14.procosmetics.RewardData;
import sv.file14.procosmetics.ItemBuilder;
import sv.file14.procosmetics.ConfigAccessor;

public class Treasure {

	private final Core core;

	@Getter
	private final String name;
	@Getter
	private final boolean enabled;
	@Getter
	private AnimationType animationType;

	@Getter
	private final ItemBuilder itemBuilder;
	@Getter
	private final boolean purchasable;
	@Getter
	private final int cost, chestsToOpen;
	@Getter
	private final String openMessage;
	@Getter
	private final boolean openMessageEnabled;

	@Getter
	private final TreasureBlock centerBlock, bodyBlock, stairBlock;

	@Getter
	private final RewardData money, ammo, arrowEffect, balloon, banner, deathEffect, emote, gadget, miniature, morph,
			mount, music, particleEffect, pet, status;

	/**
	 * Weighted pool of RewardChanceType values: each category adds as many entries as its chance,
	 * so a category's share is its chance divided by the list size. Example: money 50, gadget 30
	 * and two custom rewards of 10 each give 100 entries, 20 of them CUSTOM.
	 */
	@Getter
	private final List resultTypes;

	/**
	 * Filled in the constructor with the findable types of each enabled category; ammos and
	 * gadgets hold the same gadget types, and customRewards holds CosmeticDefinition objects built
	 * from config.
	 */
	@Getter
	private final List ammos, customRewards, arrowEffects, balloons, banners, deathEffects, emotes, gadgets, miniatures, morphs, mounts,
			musics, particleEffects, pets, statuses;

	/**
	 * Everything is loaded eagerly; an unknown material name makes Material.valueOf throw
	 * IllegalArgumentException, which is not caught here and stops construction.
	 */
	public Treasure(final Core core, final String name) {
		this.core = core;
		this.name = name;
		final ConfigAccessor config = this.core.getConfigManager().getConfig("treasure-chests");
		// The trailing dot lets each key be appended directly, as in
		// treasure-chests.treasures.<name>.cost.
		final String path = "treasure-chests.treasures." + name + ".";
		this.enabled = config.getBoolean(path + "enable");
		this.purchasable = config.getBoolean(path + "purchasable");
		this.cost = config.getInt(path + "cost");
		this.chestsToOpen = config.getInt(path + "chests-to-open");
		this.openMessage = config.getString(path + "on-open.chat.message");
		this.openMessageEnabled = config.getBoolean(path + "on-open.chat.enable");

		// The data value is cast to byte, so values outside -128..127 wrap around; 300 becomes 44.
		this.itemBuilder = new ItemBuilder(Material.valueOf(config.getString(path + "material")),
				config.getInt(path + "amount"), (byte) config.getInt(path + "data"),
				config.getString(path + "displayname"), config.getStringList(path + "lore"),
				config.getInt(path + "slot"), config.getInt(path + "page"));

		this.centerBlock = this.getBlockData(config, path + "block-layout.center");
		this.bodyBlock = this.getBlockData(config, path + "block-layout.body");
		this.stairBlock = this.getBlockData(config, path + "block-layout.stair");

		// Any exception from the name lookup falls back to AnimationType.DEFAULT with a warning
		// instead of stopping the load.
		try {
			this.animationType = AnimationType.fromName(config.getString(path + "animation"));
		} catch (Exception e) {
			core.getLogger().warning("The specific animation for the " + name + " treasure does not exist!");
			this.animationType = AnimationType.DEFAULT;
		}

		// Money rewards
		this.money = this.getRewardData(config, "money");

		// Ammo rewards
		this.ammo = this.getRewardData(config, "ammo");

		// Arrow Effects
		this.arrowEffect = this.getRewardData(config, "arrow-effects");

		// Balloon rewards
		this.balloon = this.getRewardData(config, "balloons");

		// Banner rewards
		this.banner = this.getRewardData(config, "banners");

		// Death Effect rewards
		this.deathEffect = this.getRewardData(config, "death-effects");

		// Emote rewards
		this.emote = this.getRewardData(config, "emotes");

		// Gadget rewards
		this.gadget = this.getRewardData(config, "gadgets");

		// Miniature rewards
		this.miniature = this.getRewardData(config, "miniatures");

		// Morph rewards
		this.morph = this.getRewardData(config, "morphs");

		// Mount rewards
		this.mount = this.getRewardData(config, "mounts");

		// Music rewards
		this.music = this.getRewardData(config, "music");

		// Particle Effects
		this.particleEffect = this.getRewardData(config, "particle-effects");

		// Pet rewards
		this.pet = this.getRewardData(config, "pets");

		// Status rewards
		this.status = this.getRewardData(config, "statuses");

		// Must exist before the first setupChance call, which appends to it; money then adds its
		// entries without any category check.
		this.resultTypes = new ArrayList<>();

		this.ammos = new ArrayList<>();
		this.customRewards = new ArrayList<>();

		this.arrowEffects = new ArrayList<>();
		this.balloons = new ArrayList<>();
		this.banners = new ArrayList<>();
		this.deathEffects = new ArrayList<>();
		this.emotes = new ArrayList<>();
		this.gadgets = new ArrayList<>();
		this.miniatures = new ArrayList<>();
		this.morphs = new ArrayList<>();
		this.mounts = new ArrayList<>();
		this.musics = new ArrayList<>();
		this.particleEffects = new ArrayList<>();
		this.pets = new ArrayList<>();
		this.statuses = new ArrayList<>();

		// MONEY
		this.setupChance(this.money.getChance(), RewardChanceType.MONEY);

		// GADGET AMMO
		if (this.ammos.isEmpty()) {
			// Ammo draws from the same findable gadget types as the gadget reward below, and both
			// depend on the gadgets category being enabled.
			if (CosmeticCategoryType.GADGETS.isEnabled()) {
				for (AbstractGadgetType type : AbstractGadgetType.getTypes()) {
					if (type.isFindable())
						this.ammos.add(type);
				}

				// Chance entries are added whenever the category is enabled, even if no type was
				// findable and the list stayed empty; a disabled category adds no entries at all.
				this.setupChance(this.ammo.getChance(), RewardChanceType.AMMO);
			}
		}

		// ARROW EFFECT
		if (this.arrowEffects.isEmpty()) {
			if (CosmeticCategoryType.ARROW_EFFECTS.isEnabled()) {
				for (AbstractArrowEffectType type : (List<AbstractArrowEffectType>) AbstractArrowEffectType.getTypes()) {
					if (type.isFindable())
						this.arrowEffects.add(type);
				}

				this.setupChance(this.arrowEffect.getChance(), RewardChanceType.ARROW_EFFECT);
			}
		}

		// BALLOON
		if (this.balloons.isEmpty()) {
			if (CosmeticCategoryType.BALLOONS.isEnabled()) {
				for (AbstractBalloonType type : (List<AbstractBalloonType>) AbstractBalloonType.getTypes()) {
					if (type.isFindable())
						this.balloons.add(type);
				}

				this.setupChance(this.balloon.getChance(), RewardChanceType.BALLOON);
			}
		}

		// BANNER
		if (this.banners.isEmpty()) {
			if (CosmeticCategoryType.BANNERS.isEnabled()) {
				for (AbstractBannerType type : AbstractBannerType.getTypes()) {
					if (type.isFindable())
						this.banners.add(type);
				}

				this.setupChance(this.banner.getChance(), RewardChanceType.BANNER);
			}
		}

		// DEATH EFFECT
		if (this.deathEffects.isEmpty()) {
			if (CosmeticCategoryType.DEATH_EFFECTS.isEnabled()) {
				for (AbstractDeathEffectType type : (List<AbstractDeathEffectType>) AbstractDeathEffectType.getTypes()) {
					if (type.isFindable())
						this.deathEffects.add(type);
				}

				this.setupChance(this.deathEffect.getChance(), RewardChanceType.DEATH_EFFECT);
			}
		}

		// EMOTES
		if (this.emotes.isEmpty()) {
			if (CosmeticCategoryType.EMOTES.isEnabled()) {
				for (AbstractEmoteType type : AbstractEmoteType.getTypes()) {
					if (type.isFindable())
						this.emotes.add(type);
				}

				this.setupChance(this.emote.getChance(), RewardChanceType.EMOTE);
			}
		}

		// GADGET
		if (this.gadgets.isEmpty()) {
			if (CosmeticCategoryType.GADGETS.isEnabled()) {
				for (AbstractGadgetType type : AbstractGadgetType.getTypes()) {
					if (type.isFindable())
						this.gadgets.add(type);
				}

				// The same gadget types are collected again here, so a findable gadget appears in
				// both ammos and gadgets.
				this.setupChance(this.gadget.getChance(), RewardChanceType.GADGET);
			}
		}

		// MINIATURE
		if (this.miniatures.isEmpty()) {
			if (CosmeticCategoryType.MINIATURES.isEnabled()) {
				for (AbstractMiniatureType type : AbstractMiniatureType.getTypes()) {
					if (type.isFindable())
						this.miniatures.add(type);
				}

				this.setupChance(this.miniature.getChance(), RewardChanceType.MINIATURE);
			}
		}

		// MORPHS
		if (this.morphs.isEmpty()) {
			if (CosmeticCategoryType.MORPHS.isEnabled()) {
				for (AbstractMorphType type : (List<AbstractMorphType>) AbstractMorphType.getTypes()) {
					if (type.isFindable())
						this.morphs.add(type);
				}

				this.setupChance(this.morph.getChance(), RewardChanceType.MORPH);
			}
		}

		// MOUNT
		if (this.mounts.isEmpty()) {
			if (CosmeticCategoryType.MOUNTS.isEnabled()) {
				for (AbstractMountType type : (List<AbstractMountType>) AbstractMountType.getTypes()) {
					if (type.isFindable())
						this.mounts.add(type);
				}

				this.setupChance(this.mount.getChance(), RewardChanceType.MOUNT);
			}
		}

		// MUSIC
		if (this.musics.isEmpty()) {
			if (CosmeticCategoryType.MUSIC.isEnabled()) {
				for (AbstractMusicType type : (List<AbstractMusicType>) AbstractMusicType.getTypes()) {
					if (type.isFindable())
						this.musics.add(type);
				}

				this.setupChance(this.music.getChance(), RewardChanceType.MUSIC);
			}
		}

		// PARTICLE EFFECTS
		if (this.particleEffects.isEmpty()) {
			if (CosmeticCategoryType.PARTICLE_EFFECTS.isEnabled()) {
				for (AbstractParticleEffectType type : (List<AbstractParticleEffectType>) AbstractParticleEffectType.getTypes()) {
					if (type.isFindable())
						this.particleEffects.add(type);
				}

				this.setupChance(this.particleEffect.getChance(), RewardChanceType.PARTICLE_EFFECT);
			}
		}

		// PETS
		if (this.pets.isEmpty()) {
			if (CosmeticCategoryType.PETS.isEnabled()) {
				for (AbstractPetType type : AbstractPetType.getTypes()) {
					if (type.isFindable())
						this.pets.add(type);
				}

				this.setupChance(this.pet.getChance(), RewardChanceType.PET);
			}
		}

		// STATUSES
		if (this.statuses.isEmpty()) {
			if (CosmeticCategoryType.STATUSES.isEnabled()) {
				for (AbstractStatusType type : AbstractStatusType.getTypes()) {
					if (type.isFindable())
						this.statuses.add(type);
				}

				// Statuses are the last built-in category; the custom rewards below add their
				// entries after all of them.
				this.setupChance(this.status.getChance(), RewardChanceType.STATUS);
			}
		}

		// CUSTOM
		if (this.customRewards.isEmpty()) {
			// Each key directly under rewards.custom is one reward; getKeys(false) lists only
			// those immediate children.
			String customPath = path + "rewards.custom";
			if (config.getConfigurationSection(customPath) != null) {
				for (String rewardName : config.getConfigurationSection(customPath).getKeys(false)) {
					String sub = customPath + "." + rewardName + ".";
					// COMMON is kept when the rarity is missing or is not a constant name, because
					// valueOf then throws and the exception is ignored.
					CosmeticRarity rarity = CosmeticRarity.COMMON;
					try {
						rarity = CosmeticRarity.valueOf(config.getString(sub + "rarity"));
					} catch (Exception ignored) {
					}

					// The name and the message have their '&' color codes translated; the reward
					// icon always has an amount of 1.
					this.customRewards.add(new CosmeticDefinition(ChatColor.translateAlternateColorCodes('&', config.getString(sub + "name")),
							new ItemBuilder(Material.valueOf(config.getString(sub + "material")), 1,
									(byte) config.getInt(sub + "data")),
							config.getInt(sub + "chance"),
							rarity, ChatColor.translateAlternateColorCodes('&', config.getString(sub + "message")),
							config.getStringList(sub + "commands")));
				}
			}

			// Each custom reward adds its own chance as CUSTOM entries, so their weights add up:
			// chances 10 and 5 give 15 CUSTOM entries.
			for (CosmeticDefinition reward : (List<CosmeticDefinition>) this.customRewards) {
				this.setupChance(reward.getChance(), RewardChanceType.CUSTOM);
			}
		}
	}

	/**
	 * The block gets no location; only material and data are read, from <key>.material and
	 * <key>.data.
	 */
	private TreasureBlock getBlockData(final ConfigAccessor config, final String key) {
		return new TreasureBlock(null, Material.valueOf(config.getString(key + ".material")),
				config.getInt(key + ".data"));
	}

	/**
	 * Builds the path from this.name, so name must be set first. Only money and ammo, matched
	 * case-insensitively, also read minimum-amount and maximum-amount.
	 */
	private RewardData getRewardData(final ConfigAccessor config, final String name) {
		String path = "treasure-chests.treasures." + this.name + ".rewards." + name + ".";
		if (name.equalsIgnoreCase("money") || name.equalsIgnoreCase("ammo"))
			return new RewardData(config.getInt(path + "chance"), config.getInt(path + "minimum-amount"),
					config.getInt(path + "maximum-amount"));

		return new RewardData(config.getInt(path + "chance"));
	}

	/**
	 * Appends type chance times, so a chance of 3 adds three entries and a chance of zero or below
	 * adds none.
	 */
	private void setupChance(final int chance, final RewardChanceType type) {
		for (int i = 0; i < chance; i++)
			this.resultTypes.add(type);
	}

}
