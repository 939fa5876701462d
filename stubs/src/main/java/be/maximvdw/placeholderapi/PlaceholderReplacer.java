// Stand-in for MVdWPlaceholderAPI (be.maximvdw.placeholderapi.PlaceholderReplacer).
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {
    String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
