/*
 * Settings screen for the free build: it shows the buy dialog on first creation but not when
 * restored from saved state. It refuses every watchface change, showing the dialog instead.
 */
package com.draririx.modernflipclock.free.activity;

import android.os.Bundle;

import com.draririx.modernflipclock.base.activity.SettingsActivity;
import com.draririx.modernflipclock.free.dialog.BuyFullVersionDialog;

public class SettingsFreeActivity extends SettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new BuyFullVersionDialog(this, null).show();
        }
    }

    @Override
    protected boolean allowWatchfaceChange() {
        new BuyFullVersionDialog(this, null).show();
        return false;
    }
}
