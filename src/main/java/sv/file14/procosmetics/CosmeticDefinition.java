package sv.file14.procosmetics;

import java.util.List;

import sv.file14.procosmetics.cosmetic.CosmeticRarity;

/**
 * Holds one custom treasure reward's data. The command list is kept as passed, so later changes by the caller show
 * through getCommands.
 */
public class CosmeticDefinition {
    private final String name;
    private final ItemBuilder item;
    private final int chance;
    private final CosmeticRarity rarity;
    private final String message;
    private final List commands;

    public CosmeticDefinition(String name, ItemBuilder item, int chance, CosmeticRarity rarity, String message,List commands) {
        this.name = name;
        this.item = item;
        this.chance = chance;
        this.rarity = rarity;
        this.message = message;
        this.commands = commands;
    }

    public String getName() {
        return name;
    }

    public ItemBuilder getItem() {
        return item;
    }

    public int getChance() {
        return chance;
    }

    public CosmeticRarity getRarity() {
        return rarity;
    }

    public String getMessage() {
        return message;
    }

    public List getCommands() {
        return commands;
    }
}
