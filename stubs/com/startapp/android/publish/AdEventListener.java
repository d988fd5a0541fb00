// Stand-in for the StartApp SDK, which cannot be reached here: no ad network is contacted.
// Only the members that MainActivity calls are present.
package com.startapp.android.publish;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
