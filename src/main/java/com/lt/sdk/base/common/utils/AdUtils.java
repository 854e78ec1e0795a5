package com.lt.sdk.base.common.utils;

import android.view.View;
import android.view.ViewGroup;

public class AdUtils {
    /**
     * Removes the view from its parent, if it has one.
     */
    public static void destroySelf(View view) {
        // A detached view is left alone, so a second call does nothing.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
