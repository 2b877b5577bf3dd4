// Stand-in for the ad service's banner view: the ad service is not rebuilt here. It inflates from
// a layout and, on loadAd, shows a plain placeholder where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Advertisement");
    }
}
