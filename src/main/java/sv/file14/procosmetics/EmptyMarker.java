/*
 * Empty class with no fields or methods of its own.
 */
package sv.file14.procosmetics;

public class EmptyMarker {
}
