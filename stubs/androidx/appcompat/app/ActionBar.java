/* Stand-in for androidx.appcompat's action bar: hands on to the platform's ActionBar. */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows Up. */
    public void s(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows home. */
    public void t(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    /** Sets the title. */
    public void v(CharSequence title) {
        actionBar.setTitle(title);
    }
}
