package sv.file14.procosmetics;

/**
 * Item templates of miniatures and the 3D menus, and a static id guard (normal value null).
 */
public final class IdCache {

    public static final ItemStacks.Entry SANTA_CLAUS_ITEM = new ItemStacks.Entry("CHEST", 0, "CHEST"),
            HAND_ITEM = new ItemStacks.Entry("CARROT_ITEM", 0, "CARROT"),
            BACK = new ItemStacks.Entry("ARROW", 0, "ARROW"),
            NEXT_PAGE = new ItemStacks.Entry("PAPER", 0, "PAPER");

    private static int[] ids;

    private IdCache() {
    }

    public static int[] getIds() {
        return ids;
    }

    public static void setIds(int[] ids) {
        IdCache.ids = ids;
    }
}
