package app.ui;

import app.model.DiaryImage;

import java.util.ArrayList;

/**
 * Process-wide shared DiaryImage list; NONE is always null.
 */
public final class ItemCache {
    public static final ItemCache NONE = null;
    public static ArrayList<DiaryImage> items = new ArrayList<>();
}
