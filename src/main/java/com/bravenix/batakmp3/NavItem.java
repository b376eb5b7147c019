/*
 * A plain holder for one drawer entry; type is SECTION, ITEM or EXTRA, and MainActivity treats
 * only SECTION differently, by disabling it.
 */
package com.bravenix.batakmp3;

import android.app.Fragment;

/**
 * One drawer entry, as Config builds it. Public fields, set once by the constructors.
 */
public class NavItem {
    public static final int SECTION = 0;
    public static final int ITEM = 1;
    public static final int EXTRA = 2;

    public String text;
    public int drawable;
    public int type;
    public Class<? extends Fragment> fragment;
    public String data;

    /**
     * Headers: no icon, no fragment and no data, so they must never be opened.
     */
    public NavItem(String text, int type) {
        this(text, 0, type, null, null);
    }

    public NavItem(String text, int drawable, int type, Class<? extends Fragment> fragment, String data) {
        this.text = text;
        this.drawable = drawable;
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }
}
