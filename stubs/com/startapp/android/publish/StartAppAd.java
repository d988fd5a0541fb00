// Stand-in for the StartApp SDK, which cannot be reached here: no ad network is contacted.
// showAd shows a blank ad and hides it at once. Only the members that MainActivity calls are present.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    /**
     * Shows nothing, unlike the StartApp SDK, which shows a splash ad.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
        listener.adHidden(this);
    }

    public void close() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
