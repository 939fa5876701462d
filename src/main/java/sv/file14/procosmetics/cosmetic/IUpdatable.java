package sv.file14.procosmetics.cosmetic;

/**
 * This interface is implemented by content that is updatable.
 */
public interface IUpdatable {
    /**
     * Called on every update.
     */
    void onUpdate();
}
