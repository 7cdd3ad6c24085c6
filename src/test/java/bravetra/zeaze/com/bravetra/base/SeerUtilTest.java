/*
 * Loads the manifest, then the pet and skill lists from the host, then runs SeerUtil.init. It
 * waits for the RxBus post on code 37 before reading the planet, egg, exchange and item lists
 * SeerUtil built. The order matters: ResourceBean must hold the file addresses before PetUtil is
 * filled, and PetUtil must be filled before the name and rune lookups.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.*;

/** The game lists come from the resource host stand-in, found through its manifest. */
@RunWith(RobolectricTestRunner.class)
public class SeerUtilTest {
    @Test
    public void gameListsLoadFromTheResourceHost() throws Exception {
        standin.StandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        MyApplication.setResource(new SplanResourceVersionOutVo());
        ResourceUtil.init("https://s.61.com/resource/version.zip", context);
        PetUtil.setPet(HttpManager.getString(ResourceBean.getInstance().pet));
        PetUtil.setSkills(HttpManager.getString(ResourceBean.getInstance().fightSkills));

        CountDownLatch planets = new CountDownLatch(1);
        // The subscription is made before SeerUtil.init so a quick post is not missed; the latch
        // needs exactly one post.
        Disposable loaded = RxBus.getDefault().toObservableWithCode(37, String.class).subscribe(s -> planets.countDown());
        SeerUtil.init();
        // Fails if nothing is posted within 20 seconds.
        assertTrue(planets.await(20, TimeUnit.SECONDS));
        // Disposed so later posts on code 37 no longer reach this latch.
        loaded.dispose();

        assertEquals(8, SeerUtil.getPvePlanetValues().size());
        assertEquals("星芽精元", SeerUtil.getPetEggName(74));
        assertEquals("精元:星芽精元", SeerUtil.getPetEggValuesByPetId("1001"));
        // A pet with no egg entry gives an empty string, not null.
        assertEquals("", SeerUtil.getPetEggValuesByPetId("1002"));
        assertEquals("兑换:\n3个火焰结晶", SeerUtil.getEggExchangePet("1003"));
        assertEquals(-1, SeerUtil.getItemNum("300002"));
        assertEquals(List.of("焰尾"), PetUtil.getSkillById("10008").getSkillRuneValue().getPetLimitName());
        assertEquals("星芽:0.5 潮鳞:1.5 \n", PetUtil.getPetProbability(SeerUtil.getPvePlanetValues().get(0)));
    }
}
