// Stand-in for the Google Mobile Ads SDK, which cannot be reached here: no ad network is
// contacted. Only the members that MainActivity calls are present.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
