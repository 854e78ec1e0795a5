/*
 * A process-wide singleton that reads each ad inst type's on/off switch from the main activity's
 * bool resources, looking the name up at each call. SDKPlatform.init must have run first, because
 * the activity comes from there.
 */
package com.lt.sdk.base.control;

import android.app.Activity;

import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.pub.SDKPlatform;

public class AdControl {
    private static AdControl instance;

    public static AdControl getInstance() {
        if (instance == null) {
            instance = new AdControl();
        }
        return instance;
    }

    /**
     * Reads the switch of the inst type from the settings (bool lt_switch_&lt;AdInstType&gt;).
     */
    public boolean getSwitchByAdInstType(AdInstType type) {
        Activity context = SDKPlatform.getInstance().getMainActivity();
        // If no bool has that name, getIdentifier gives 0 and getBoolean then throws
        // Resources.NotFoundException.
        return context.getResources().getBoolean(context.getResources().getIdentifier("lt_switch_" + type.name(), "bool", context.getPackageName()));
    }
}
