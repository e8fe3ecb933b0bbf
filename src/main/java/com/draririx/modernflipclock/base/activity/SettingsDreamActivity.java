/*
 * The same settings screen, unchanged, as a separate activity class.
 */
package com.draririx.modernflipclock.base.activity;

public class SettingsDreamActivity extends SettingsActivity {
}
