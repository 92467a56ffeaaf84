/*
 * Stand-in for Google Mobile Ads' ad request under its full name.
 */
package com.google.android.gms.ads;

import f.g.b.a.a.c_2;

public class AdRequest extends c_2 {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
