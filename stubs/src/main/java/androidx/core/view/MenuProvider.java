// Stand-in for androidx.core.view.MenuProvider (androidx.core 1.7+), which can't be had here: core is held at 1.6.0.
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    default void onPrepareMenu(Menu menu) {}

    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);

    default void onMenuClosed(Menu menu) {}
}
