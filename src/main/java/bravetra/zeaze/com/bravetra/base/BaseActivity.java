/*
 * Base of the app's activities. It adds a toast that can be called from any thread, since it posts
 * to the UI thread, and restart, which relaunches the launcher activity in a cleared task.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void restart() {
        PetUtil.initPlayerPettatus = false;
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // CLEAR_TASK with NEW_TASK removes this task's activities before the launcher activity
        // starts anew.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
