/*
 * Stand-in for Google Play services' parcel helper, by its minified name: writes an interface's binder.
 */
package f.g.b.a.e.a;

import android.os.IInterface;
import android.os.Parcel;

public class so {

    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
