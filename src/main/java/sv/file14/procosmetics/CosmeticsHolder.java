/*
 * Declares an empty public class with no fields or methods.
 */
package sv.file14.procosmetics;

public class CosmeticsHolder {}
