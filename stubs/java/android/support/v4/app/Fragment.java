/*
 * Stand-in for the support library's Fragment: Glide names it in an overload of Glide.with, so the
 * compiler must see it; the app uses no support fragments.
 */
package android.support.v4.app;

/**
 * An empty class in this stub, unlike the support library's Fragment, which has a lifecycle and a
 * view.
 */
public class Fragment {
}
