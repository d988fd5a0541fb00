// Stand-in for the StartApp SDK, which cannot be reached here: no ad network is contacted.
// Only the members that MainActivity calls are present.
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
