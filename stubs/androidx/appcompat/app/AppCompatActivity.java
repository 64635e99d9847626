// Stand-in for androidx appcompat's AppCompatActivity (served only as an AAR): a plain framework
// Activity, which is all the screens use of it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
