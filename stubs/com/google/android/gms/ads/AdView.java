// Stand-in for the mobile ads service's banner view: an empty FrameLayout that layouts can hold
// (its ads: attributes are ignored) and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No banner is loaded: the view stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
