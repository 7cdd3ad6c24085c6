/*
 * Feeds ResourceUtil a manifest through shared preferences instead of the network and checks the
 * addresses, times and picture maps it derives. It then checks that ResourceUtil.initElem takes
 * the element table and fight relations from preferences when their stored addresses match the
 * current ones. Both tests share static state in ResourceBean, MyApplication, ElemUtil and
 * PetUtil.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemAttr;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilTest {
    /**
     * Keys are path segments and each leaf number belongs to one file. init turns a leaf such as
     * resource/json/special/pet.json into a host address with an eight-hex-digit part placed
     * before the extension.
     */
    private static final String MANIFEST = "{\"files\":{\"resource\":{"
            + "\"json\":{\"special\":{\"pet.json\":123,\"elemTypes.json\":5,\"fightRelation.json\":6},"
            + "\"xls\":{\"cn\":{\"petEvo.json\":7,\"talent.json\":1600000000,\"talentRandom.json\":1600000000}}},"
            + "\"fight\":{\"pet\":{\"body\":{\"pet_body12.png\":3}}},"
            + "\"elem\":{\"3.png\":4}}}}";

    @Test
    public void cachedManifestGivesTheFileAddressesAndPictures() {
        Context context = RuntimeEnvironment.getApplication();
        MyApplication.setResource(new SplanResourceVersionOutVo());
        // The manifest's address was stored with it, so init reads the stored copy.
        context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit()
                .putString("resourceUrl", "https://s.61.com/m.zip").putString("resourceString", MANIFEST).commit();
        // init runs synchronously here, so the checks below follow with no waiting.
        ResourceUtil.init("https://s.61.com/m.zip", context);

        assertEquals("https://s.61.com/resource/json/special/pet.884863d2.json", ResourceBean.getInstance().pet);
        assertEquals(ResourceBean.getInstance().pet, MyApplication.getResource().getPetManual());
        assertTrue(MyApplication.getResource().getPetToBig().startsWith("https://s.61.com/resource/json/xls/cn/petEvo."));
        // The talent.json leaf 1600000000 is read as seconds: the expected string is built from
        // 1600000000000 ms.
        assertEquals(DateTimeUtil.convertToString(new Date(1600000000000L)), ResourceBean.getInstance().talentTime);
        // elemUrl is keyed by the bare file name, so 3.png maps to its hashed address.
        assertTrue(ResourceUtil.elemUrl.get("3.png").matches("https://s\\.61\\.com/resource/elem/3\\.[0-9a-f]{8}\\.png"));
        ResourceUtil.initPetPic();
        // initPetPic keys each body picture by the number in its file name: pet_body12.png is
        // found under "12".
        assertTrue(PetUtil.getPetPicMap().get("12").matches("https://s\\.61\\.com/resource/fight/pet/body/pet_body12\\.[0-9a-f]{8}\\.png"));
    }

    @Test
    public void storedElementFilesAreUsedWhileTheirAddressesStayTheSame() {
        Context context = RuntimeEnvironment.getApplication();
        // initElem needs the element names loaded from resources before it builds the table.
        ElemUtil.attr_name = context.getResources().getStringArray(R.array.attr_name);
        ResourceBean.getInstance().fightRelation = "https://s.61.com/r.json";
        SplanResourceVersionOutVo resource = new SplanResourceVersionOutVo();
        resource.setElemUrl("https://s.61.com/e.json");
        // elemUrl and fightRelation equal the addresses stored as elemVersion and
        // fightRelationVersion, the case in which the stored data is used.
        MyApplication.setResource(resource);
        context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit()
                .putString("elemVersion", "https://s.61.com/e.json")
                .putString("fightRelationVersion", "https://s.61.com/r.json")
                .putString("fightRelation", "[{\"atk\":\"23\",\"def\":\"21\",\"rate\":2}]").commit();
        ElemAttr.setArrtTransform("[{\"id\":\"21\",\"name\":\"草\"},{\"id\":\"23\",\"name\":\"火\"}]");
        ResourceUtil.initElem(context);
        // The expected 2 is the rate of the one stored relation entry, whose ids 23 and 21 are
        // named by the transform set two lines up.
        assertEquals(2, ElemUtil.cul(3, 1), 0);
    }
}
