/*
 * Shows the settings screen from an XML resource, with an up button that acts as back. The
 * watchface preference's summary shows the chosen watchface's name, looked up in a string array by
 * the stored id, and it is redrawn on each accepted change. Subclasses can veto changes by
 * overriding allowWatchfaceChange, and getWatchfaceId lets other code read the stored id.
 */
package com.draririx.modernflipclock.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.draririx.modernflipclock.base.R;

public class SettingsActivity extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Preference watchfacePreference = findPreference(getString(R.string.settings_watchface_key));
        refreshWatchfacePreference(watchfacePreference, getWatchfaceId(this));

        watchfacePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning false rejects the change, so the stored value and the summary stay as
                // they were.
                if (!allowWatchfaceChange()) {
                    return false;
                }
                // The new value arrives as a String, so "2" becomes 2 and shows the third entry's
                // name.
                refreshWatchfacePreference(watchfacePreference, Integer.parseInt((String)newValue));

                return true;
            }
        });
    }

    private void refreshWatchfacePreference(Preference watchfacePreference, int newWatchfaceId) {
        String[] watchfaces = getResources().getStringArray(R.array.settings_watchface_array_entries);
        // The id is used directly as an array index, so it must lie within the entries array.
        watchfacePreference.setSummary(watchfaces[newWatchfaceId]);
    }

    public static int getWatchfaceId(Context context) {
        // The id is stored as a string, and with nothing stored the default "0" gives watchface 0.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.settings_watchface_key), "0"));
    }

    protected boolean allowWatchfaceChange() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
