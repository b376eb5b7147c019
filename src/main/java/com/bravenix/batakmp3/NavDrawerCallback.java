package com.bravenix.batakmp3;

/**
 * Callback interface that activities using the navigation drawer must implement.
 * This mechanism allows activities to be notified of item selection.
 */
public interface NavDrawerCallback {
    /**
     * Called when an item in the navigation drawer is selected.
     */
    void onNavigationDrawerItemSelected(int position, NavItem item);
}
