/*
 * Stand-in for the AdMob banner of Google Mobile Ads (not served on a class path here): an empty view;
 * no ad ever fills, so a load ends in the listener's failure a(errorCode), posted to the main looper.
 * Minified member names as the app calls them: a() destroys, a(request) loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import f.g.b.a.a.a_2;
import f.g.b.a.a.c_2;

public class AdView extends View {
    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(a_2.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void destroy() {
    }

    public void a() {
        destroy();
    }
}
