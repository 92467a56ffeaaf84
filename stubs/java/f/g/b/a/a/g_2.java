/*
 * Stand-in for Google Mobile Ads' interstitial, by its minified names: a(unitId) sets the unit,
 * a(listener) the listener; its loader a loads with a(request), tells with a() whether an ad is loaded
 * and shows it with b(). No ad ever fills, so a load ends in the listener's a(errorCode), posted to
 * the main looper.
 */
package f.g.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g_2 {
    public final Loader a = new Loader();
    private a_2 listener;

    public g_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        public void a(c_2 request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a(a_2.ERROR_CODE_NO_FILL);
                }
            });
        }

        public boolean a() {
            return false;
        }

        /** Nothing is ever loaded, so nothing shows. */
        public void b() {
        }
    }
}
