/*
 * Holds one static, mutable list of ImageObj shared process-wide; NONE is null.
 */
package app.ui;

import model.ImageObj;

import java.util.ArrayList;

public final class ItemCache {
    public static final ItemCache NONE = null;
    public static ArrayList<ImageObj> items = new ArrayList<>();
}
