/*
 * Stand-in for the support library's colour lookup (ContextCompat.getColor, by its minified name).
 */
package c.b.i.b;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
