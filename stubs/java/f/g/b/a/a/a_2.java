/*
 * Stand-in for Google Mobile Ads' ad listener, by its minified names: a(errorCode) when a load fails,
 * d() when an ad is loaded, a() when it is closed.
 */
package f.g.b.a.a;

public abstract class a_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void a() {
    }
}
