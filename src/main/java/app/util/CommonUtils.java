/*
 * Static helpers used across the app for string concatenation, StringBuilder shortcuts, numeric
 * offsets, logging, and Parcel and Binder calls. Every method is static and no fields exist, so
 * calls share no state and need no order.
 */
package app.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import bloodpressure.logdiary.activity.simulatorActivity;

import com.google.android.gms.dynamic.IObjectWrapper;

import f.g.b.a.a.e.t;
import f.g.b.a.e.a.Em;
import f.g.b.a.e.a.qo;
import f.g.b.a.e.a.so;

import java.util.List;

/*
 * CommonUtils
 * Common utils in single place
 */
public class CommonUtils {

	/**
	 * Maps a value from a range starting at min onto one starting at newMin. For value 15, min 10,
	 * scale 2 and newMin 100, it gives (15-10)*2+100 = 110.
	 */
	public static float scaleWithOffset(float value, float min, float scale, float newMin) {
        return (value - min) * scale + newMin;
    }

    public static int offsetInteger(Integer value, int field, int offset) {
        return Em.c(field, value) + offset;
    }

    public static int offsetLong(Long value, int field, int offset) {
        return Em.b(field, value) + offset;
    }

    /**
     * A null value counts as the four characters of "null", so offset 2 gives 6.
     */
    public static int stringLengthOffset(Object value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes the throw. The message
     * and cause reach only t.b, not the exception.
     */
    public static RemoteException logAndCreateRemoteException(String msg, Throwable throwable) {
        t.b(msg, throwable);
        return new RemoteException();
    }

    /**
     * Recycles the parcel after reading one strong binder, so the caller must not touch the parcel
     * again.
     */
    public static IObjectWrapper readInterfaceFromParcel(Parcel parcel) {
        IObjectWrapper x = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return x;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    /**
     * value must be non-null. A class with no canonical name, such as an anonymous class, yields
     * the text "null".
     */
    public static String getClassName(Object value) {
        return String.valueOf(value.getClass().getCanonicalName());
    }

    public static String concatInt(String first, int second) {
        return first + second;
    }

    /**
     * A null second argument appears as "null", so ("a", null) gives "anull".
     */
    public static String concatObject(String first, Object second) {
        return first + second;
    }

    public static String concatObjectAndString(String first, Object second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call.
     */
    public static String appendObjectAndString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String value) {
        return (new StringBuilder()).append(value);
    }

    /**
     * Add simple entry to simulator items
     *
     * @param context activity that owns the item
     * @param items simulator items to add data
     */
    public static void addSimulatorEntry(simulatorActivity context, String type,
                                         String val1, String val2, List items) {
        // Reading is an inner class, so it needs the owning activity instance. The raw List
        // accepts it unchecked.
        items.add(context.new Reading(type, val1, val2));
    }

    /**
     * Takes a parcel from data.a(), writes the interface into it with so.a, then passes it to
     * data.b with the transaction code.
     */
    public static void writeInterfaceAndTransact(qo data, IInterface write, int transact)
            throws RemoteException {
        Parcel parcel = data.a();
        so.a(parcel, write);
        data.b(transact, parcel);
    }

    public static StringBuilder newBuilderWithObject(String first, Object second, String third) {
        return (new StringBuilder()).append(first).append(second).append(third);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return (new StringBuilder()).append(first).append(second);
    }

    /**
     * Default method for log output
     *
     * @param msg message to show
     * @param val value to show
     * @param tag log tag
     */
    public static void logVerbose(String msg, Object val, String tag) {
        // msg and val are joined with no separator, so ("count=", 3, tag) logs "count=3".
        Log.v(tag, msg + val);
    }
}
