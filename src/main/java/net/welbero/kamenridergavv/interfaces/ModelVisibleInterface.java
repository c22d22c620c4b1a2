/*
 * Reads an all-visible flag as a boolean but sets it from an int.
 */
package net.welbero.kamenridergavv.interfaces;

public interface ModelVisibleInterface {
    public boolean gavv$allVisible();
    public void gavv$setAllVisible(int i);
}
