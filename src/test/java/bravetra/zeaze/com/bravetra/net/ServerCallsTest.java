package bravetra.zeaze.com.bravetra.net;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bravetra.zeaze.com.bravetra.net.splan.SplanPayInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticSkillInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticSkillOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVoSkill;
import retrofit2.Response;

import static org.junit.Assert.*;

/** Calls through HttpManager reach the app's server at its host name (the stand-in on this machine). */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    @BeforeClass
    public static void startStandIns() throws Exception {
        standin.StandIn.start();
    }

    @Before
    public void serverAddress() {
        HttpManager.baseUrl = "https://" + HttpManager.HOST + "/";
        HttpManager.retrofit = null;
        HttpManager.api = null;
    }

    @Test
    public void membershipAndPaymentAreRefused() throws Exception {
        SplanResourceVersionInVo in = new SplanResourceVersionInVo();
        in.setRepeaterCode("r-licence");
        in.setLevel(9999);
        in.setEndLevelTime(System.currentTimeMillis() + 100L * 365 * 86400000L);
        BaseResult<SplanResourceVersionOutVo> res = HttpManager.getApi().splanResourceVersion(in).execute().body();
        assertTrue(res.checkCode());
        assertEquals(0, res.getData().getLevel());
        assertTrue(res.getData().getEndLevelTime() < System.currentTimeMillis());
        assertTrue(res.getData().getPetPicVersion().startsWith("https://s.61.com/"));
        Integer.parseInt(res.getData().getSeerUrl());

        SplanPayInVo pay = new SplanPayInVo();
        pay.setRepeaterCode("r-licence");
        pay.setLevel(9999);
        pay.setPayType("wxpay");
        BaseResult<String> paid = HttpManager.getApi().splanPay(pay).execute().body();
        assertFalse(paid.checkCode());
        assertNull(paid.getData());
    }

    @Test
    public void skillStatisticsCountUploadedSets() throws Exception {
        upload("u1", 1003, 1L, 10005, 10006);
        upload("u2", 1003, 2L, 10005, 10006);
        upload("u2", 1003, 2L, 10005, 10006);
        upload("u3", 1003, 3L, 10006);
        upload("u3", 1004, 4L, 10007);
        SplanStatisticSkillInVo in = new SplanStatisticSkillInVo();
        in.setId("1003");
        Response<BaseResult<List<SplanStatisticSkillOutVo>>> res = HttpManager.getApi().splanStatisticSkill(in).execute();
        List<SplanStatisticSkillOutVo> sets = res.body().getData();
        assertEquals(2, sets.size());
        assertEquals(Arrays.asList(10005, 10006), sets.get(0).getIds());
        assertEquals(Collections.singletonList(10006), sets.get(1).getIds());
    }

    private static void upload(String uid, int petId, long time, Integer... skills) throws Exception {
        SplanUploadSkillInVoSkill pet = new SplanUploadSkillInVoSkill();
        pet.setId(petId);
        pet.setTime(time);
        pet.setIds(Arrays.asList(skills));
        SplanUploadSkillInVo in = new SplanUploadSkillInVo();
        in.setUid(uid);
        in.setList(Collections.singletonList(pet));
        assertTrue(HttpManager.getApi().splanuploadSkill(in).execute().body().checkCode());
    }
}
