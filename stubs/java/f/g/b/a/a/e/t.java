/*
 * Stand-in for Google Mobile Ads' error log, by its minified name.
 */
package f.g.b.a.a.e;

import android.util.Log;

public class t {

    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
