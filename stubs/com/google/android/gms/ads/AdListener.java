// Stand-in for the Google Mobile Ads SDK, which cannot be reached here: no ad network is
// contacted. Only the members that MainActivity calls are present.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
