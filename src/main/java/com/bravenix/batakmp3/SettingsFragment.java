/*
 * Shows the preferences from R.xml.settings and writes the app's installed version name into the
 * summary of the "version" preference.
 */
package com.bravenix.batakmp3;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceFragment;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        try {
            // findPreference gives null if settings.xml has no "version" key, so that key must
            // stay.
            findPreference("version").setSummary(getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the app always finds its own package
        }
    }
}
