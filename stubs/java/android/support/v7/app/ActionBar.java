/*
 * Stand-in for the support library's ActionBar: hands each call to the framework action bar it wraps.
 */
package android.support.v7.app;

/**
 * Unlike the support library's abstract ActionBar, this stub is a concrete wrapper with only three
 * methods.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
