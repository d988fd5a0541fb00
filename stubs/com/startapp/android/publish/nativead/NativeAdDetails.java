// Stand-in for the StartApp SDK, which cannot be reached here: no ad network is contacted.
// Only the members that MainActivity calls are present.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;

public interface NativeAdDetails {
    void sendImpression(Context context);

    Bitmap getImageBitmap();

    String getTitle();
}
