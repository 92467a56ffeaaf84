/*
 * Stand-in for the Facebook SDK's initialisation, by its minified name: there is nothing to set up.
 */
package f.e;

import android.content.Context;

public class q {

    public static void c(Context context) {
    }
}
