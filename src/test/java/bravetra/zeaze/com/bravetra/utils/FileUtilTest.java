/*
 * Checks that FileUtil keeps a copy of saved data outside the app's files folder, and that it can
 * bring that copy back after the local file is gone, as after a reinstall.
 */
package bravetra.zeaze.com.bravetra.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rankTablesComeBackFromTheBackupAfterReinstall() {
        boolean[] saved = {false};
        FileUtil.save(context, "[1]", FileUtil.dataPath, () -> saved[0] = true);
        FileUtil.save(context, "[2]", FileUtil.dataPath, () -> { });
        // The flag is checked straight after the calls, so save must have run its callback before
        // it returns.
        assertTrue(saved[0]);
        assertTrue(new File(context.getFilesDir(), FileUtil.dataPath).delete());
        // A missing file loads as an empty string, not as null.
        assertEquals("", FileUtil.load(context, FileUtil.dataPath));

        FileUtil.loadFromSdcard(context, "制表", false);
        assertEquals("[2]", FileUtil.load(context, FileUtil.dataPath));
        // the earlier backup is kept beside it under another name
        File[] backups = FileUtil.root().listFiles((dir, name) -> name.startsWith("制表data"));
        assertEquals(2, backups.length);
    }
}
