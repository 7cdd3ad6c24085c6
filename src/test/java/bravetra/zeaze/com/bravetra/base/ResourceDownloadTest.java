/*
 * Resolves the resource manifest through ResourceUtil.init after StandIn.start(). It checks that
 * the pet file address lands in ResourceBean and in the application's resource object, and that
 * the file behind it holds a pet array. A second init, with an address the host lacks, must give
 * back the same pet address that the earlier download kept.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;

import static org.junit.Assert.*;

/** The resource manifest comes from the game's resource host (the stand-in at its host name). */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest {
    @BeforeClass
    public static void startStandIns() throws Exception {
        // StandIn.start runs once for the class, before any init reaches the host.
        standin.StandIn.start();
    }

    @Test
    public void downloadedManifestGivesFilesOnTheHostAndStaysForAFailedDownload() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh resource object, so the getPetManual check sees only what init wrote.
        MyApplication.setResource(new SplanResourceVersionOutVo());
        ResourceUtil.init("https://s.61.com/resource/version.zip", context);
        String pet = ResourceBean.getInstance().pet;
        assertEquals("https://s.61.com/resource/json/special/pet.8bc17e01.json", pet);
        assertEquals(pet, MyApplication.getResource().getPetManual());
        assertTrue(HttpManager.getString(pet).contains("\"pet\":["));

        // a manifest address the host hasn't got leaves the downloaded copy in use
        ResourceBean.getInstance().pet = null;
        // pet was cleared just before this call, so the equality below shows init refilled it from
        // the kept copy rather than leaving it alone.
        ResourceUtil.init("https://s.61.com/resource/missing.zip", context);
        assertEquals(pet, ResourceBean.getInstance().pet);
    }
}
