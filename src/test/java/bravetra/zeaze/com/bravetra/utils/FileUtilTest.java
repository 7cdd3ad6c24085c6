package bravetra.zeaze.com.bravetra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bravetra.zeaze.com.bravetra.base.StateData;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void codeStateSurvivesInFileAndPreferences() {
        assertEquals(-99, FileUtil.getCodeState().getStartUseTime());
        StateData s = new StateData();
        s.setStartUseTime(1700000000);
        s.setUserLabel(1);
        s.setEndLevelTime(1735000000000L);
        s.setCode("level-1-abc");
        s.setRepeaterCode("r-1");
        s.setSharer("me");
        s.setInvited("friend");
        SharedPreferences pref = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        FileUtil.saveCodeState(s, pref.edit());

        StateData back = FileUtil.getCodeState();
        assertEquals(1700000000, back.getStartUseTime());
        assertEquals(1, back.getUserLabel());
        assertEquals(Long.valueOf(1735000000000L), back.getEndLevelTime());
        assertEquals("level-1-abc", back.getCode());
        assertEquals("r-1", back.getRepeaterCode());
        assertEquals("friend", back.getInvited());
        assertEquals("me", pref.getString("sharer", ""));
        assertEquals("r-1", pref.getString("repeaterCode", ""));
        assertEquals(1700000000, pref.getInt("startUseTime", 0));
    }

    @Test
    public void rankTablesComeBackFromTheBackupAfterReinstall() {
        boolean[] saved = {false};
        FileUtil.save(context, "[1]", FileUtil.dataPath, () -> saved[0] = true);
        FileUtil.save(context, "[2]", FileUtil.dataPath, () -> { });
        assertTrue(saved[0]);
        assertTrue(new File(context.getFilesDir(), FileUtil.dataPath).delete());
        assertEquals("", FileUtil.load(context, FileUtil.dataPath));

        FileUtil.loadFromSdcard(context, "制表", false);
        assertEquals("[2]", FileUtil.load(context, FileUtil.dataPath));
        // the earlier backup is kept beside it under another name
        File[] backups = FileUtil.root().listFiles((dir, name) -> name.startsWith("制表data"));
        assertEquals(2, backups.length);
    }
}
