/*
 * Holds two constant int arrays of attribute IDs, filled once when the class loads.
 */
package app.ui;

public abstract class AttrIds {
    public static final int[] TEXT_ATTRS;

    public static final int[] DIALOG_ATTRS;

    static {
      TEXT_ATTRS = new int[]{16843087, 2130969503};
      DIALOG_ATTRS = new int[]{2130969297, 2130969524};
    }
}
