// Stand-in for the StartApp SDK, which cannot be reached here: no ad network is contacted.
// Only the members that MainActivity calls are present.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing, unlike the real SDK initialization.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
