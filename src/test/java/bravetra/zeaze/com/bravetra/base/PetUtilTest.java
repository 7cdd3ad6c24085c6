/*
 * Loads a three-stage pet line, with its evolution steps, evolution items, skill transforms and
 * skills, through PetUtil's static setters before every test, then checks lookups against that
 * data. Pets are linked by bigInfo's petID-to-toPetID steps, and a pet's learnSkill ids reach real
 * skills through the transform table.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PetUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // 小火 evolves into 中火 and then 大火; 1000003 is a system copy of 大火.
        PetUtil.setPet("{\"root\":{\"pet\":["
                + "{\"id\":\"1\",\"name\":\"小火\",\"petClass\":\"10\",\"learnSkill\":\"101|102\",\"defaultSkill\":\"5001\",\"elemType\":\"13\",\"petDegree\":\"1\"},"
                + "{\"id\":\"2\",\"name\":\"中火\",\"petClass\":\"10\",\"learnSkill\":\"102\",\"defaultSkill\":\"5001\",\"elemType\":\"13\",\"petDegree\":\"2\"},"
                + "{\"id\":\"3\",\"name\":\"大火\",\"petClass\":\"10\",\"learnSkill\":\"1021\",\"defaultSkill\":\"6002\",\"elemType\":\"13\",\"petDegree\":\"3\"},"
                + "{\"id\":\"1000003\",\"name\":\"大火\",\"petClass\":\"10\",\"elemType\":\"13\"}]}}");
        // The steps run 1 to 2 to 3; only the second step names special items, 2 of item 300.
        PetUtil.setBigInfo("[{\"petID\":\"1\",\"toPetID\":\"2\"},{\"petID\":\"2\",\"toPetID\":\"3\",\"specialItems\":\"300_2\"}]");
        // Items needed by element 13 at degree 1, written as id_count: 5 of item 400.
        PetUtil.setEvoInfo("[{\"elem\":\"13\",\"petDegree\":\"1\",\"evoItem1\":\"400_5\"}]");
        // Maps learnSkill ids to skill ids: 101 to 6001, 102 to 6002, and 1021 to 6003.
        PetUtil.setTransformInfo("[{\"id\":\"101\",\"skillID\":6001},{\"id\":\"102\",\"skillID\":6002},{\"id\":\"1021\",\"skillID\":6003}]");
        PetUtil.setSkills("{\"root\":{\"skill\":[{\"id\":\"5001\",\"name\":\"撞击\"},{\"id\":\"6001\",\"name\":\"火花\"},"
                + "{\"id\":\"6002\",\"name\":\"烈焰\"},{\"id\":\"6003\",\"name\":\"爆炎\"}]}}");
    }

    @Test
    public void petsAndEvolutionsAreLookedUpFromTheLoadedLists() {
        // Two pets are named 大火; the lookup gives 3, not the copy 1000003.
        assertEquals("3", PetUtil.getPetByName("大火").getId());
        assertNull(PetUtil.getPetByName("水"));
        // Follows the steps 1 to 2 to 3 through to the last stage.
        assertEquals("3", PetUtil.getPetFinalId("1"));
        assertFalse(PetUtil.isPetFinal(PetUtil.getPetById("2")));
        assertTrue(PetUtil.isPetFinal(PetUtil.getPetById("3")));
        assertTrue(PetUtil.isSystemPet(PetUtil.getPetById("1000003")));
        // The count includes the copy 1000003, which shares petClass 10.
        assertEquals(4, PetUtil.getPetsByPetClass("10").size());
        // Each stage lists what it takes: 5 of item 400 for 小火's element and degree, then 中火's
        // special items.
        assertEquals("5个道具400\n\n2个道具300\n", PetUtil.getEvoString(PetUtil.getPetById("3"), false));
    }

    @Test
    public void skillsArePairedWithPetsThroughTheLearnableSkills() {
        Pet small = PetUtil.getPetById("1");
        // The default skill comes first, then the learnSkill ids through the transform table:
        // 5001, then 101 and 102 as 6001 and 6002.
        List<String> ids = PetUtil.analysisThisSkill(small, context).stream().map(Skill::getId).collect(Collectors.toList());
        assertEquals(List.of("5001", "6001", "6002"), ids);
        // "102" must not match inside 大火's "1021".
        List<String> names = PetUtil.getPetsBySkillId(context, "6002").stream().map(Pet::getName).collect(Collectors.toList());
        // 大火 is listed through its defaultSkill 6002. Its learnSkill 1021 maps to 6003, and the
        // copy 1000003 has no skills at all.
        assertEquals(List.of("小火", "中火", "大火"), names);
        assertTrue(PetUtil.isPetHasSkill("6003", PetUtil.getPetById("3")));
        // 中火 learns only 102, which maps to 6002.
        assertFalse(PetUtil.isPetHasSkill("6001", PetUtil.getPetById("2")));
        assertEquals("6001", PetUtil.getSkillIdBySkillName("火花"));
        // An unknown skill id gives null.
        assertNull(PetUtil.getSkillById("7"));
    }
}
