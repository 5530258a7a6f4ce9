// Stand-in for androidx.appcompat (not served here): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Empty here, unlike androidx's, which extends FragmentActivity and adds AppCompat theming and the
 * support action bar.
 */
public class AppCompatActivity extends Activity {
}
