/*
 * Base for activities shown only in landscape; after the normal onCreate it locks the screen
 * orientation to landscape.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class BaseLandActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
