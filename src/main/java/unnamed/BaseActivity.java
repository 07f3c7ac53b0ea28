package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen; a FragmentActivity so screens can hold fragments.
 */
public class BaseActivity extends FragmentActivity {
}
