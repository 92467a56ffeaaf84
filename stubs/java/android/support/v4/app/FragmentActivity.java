/*
 * Stand-in for the support library's FragmentActivity: Glide names it in an overload of Glide.with,
 * so the compiler must see it; the app's activities don't extend it here.
 */
package android.support.v4.app;

/**
 * This stub adds nothing to Activity, so the support library's fragment manager methods are
 * absent.
 */
public class FragmentActivity extends android.app.Activity {
}
