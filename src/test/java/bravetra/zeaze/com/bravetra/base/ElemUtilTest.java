/*
 * Exercises ElemUtil with a small type list and relation list that are loaded before each test.
 * The game's own ids are mapped through the type names onto the app's codes, and a dual element is
 * one code built from two single codes. The tests cover multiplier lookups, the conversions
 * between ids, codes and names, and the lists of dual elements drawn from the loaded types.
 */
package bravetra.zeaze.com.bravetra.base;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemAttr;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.ui.restraint.SelectElem;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ElemUtilTest {
    // Game ids differ from the app's codes on purpose: 草 1, 水 2, 火 3, 飞行 4, 冰 9 are app codes.
    private static final String TYPES = "[{\"id\":\"11\",\"name\":\"草\"},{\"id\":\"12\",\"name\":\"水\"},"
            + "{\"id\":\"13\",\"name\":\"火\"},{\"id\":\"14\",\"name\":\"飞行\"},{\"id\":\"15\",\"name\":\"电\"},"
            + "{\"id\":\"17\",\"name\":\"地面\"},{\"id\":\"19\",\"name\":\"冰\"},"
            + "{\"id\":\"40\",\"name\":\"火 飞行\"},{\"id\":\"41\",\"name\":\"草 冰\"},{\"id\":\"42\",\"name\":\"地面 水\"}]";
    private static final String RELATION = "[{\"atk\":\"13\",\"def\":\"11\",\"rate\":2},{\"atk\":\"13\",\"def\":\"19\",\"rate\":2},"
            + "{\"atk\":\"11\",\"def\":\"13\",\"rate\":0.5},{\"atk\":\"15\",\"def\":\"17\",\"rate\":0},"
            + "{\"atk\":\"15\",\"def\":\"12\",\"rate\":2},{\"atk\":\"12\",\"def\":\"13\",\"rate\":2}]";

    @Before
    public void setUp() {
        // These are the app's own element names, loaded before the type table that is mapped onto
        // them.
        ElemUtil.attr_name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.attr_name);
        ElemAttr.setArrtTransform(TYPES);
        ElemUtil.setRelation(RELATION);
    }

    @Test
    public void singleAndDualMultipliersComeFromTheRelationFile() {
        assertEquals(2, ElemUtil.cul(3, 1), 0);
        assertEquals(0.5, ElemUtil.cul(1, 3), 0);
        // There is no relation entry between 草 and 水, so the multiplier is 1.
        assertEquals(1, ElemUtil.cul(1, 2), 0);
        assertEquals(4, ElemUtil.cul(3, 109), 0);       // 火 against 草冰: both 2
        assertEquals(0.5, ElemUtil.cul(5, 702), 0);     // 电 against 地面水: 0 and 2
        assertEquals(1.5, ElemUtil.cul(3, 102), 0);     // 火 against 草水: 2 and 1
        assertEquals(1.5, ElemUtil.cul(502, 3), 0);     // 电水 against 火: 1 and 2
        // 300 has no second half, so it acts as 火 alone, and 火 against 草 is 2.
        assertEquals(2, ElemUtil.cul(300, 1), 0);       // a compared side with no second half
        // Code 0 has no entry and falls back to 1.
        assertEquals(1, ElemUtil.cul(0, 1), 0);
        // An empty relation string keeps the table already loaded instead of clearing it.
        ElemUtil.setRelation("");
        assertEquals(2, ElemUtil.cul(3, 1), 0);
    }

    @Test
    public void gameElementIdsMapToCodesAndNames() {
        // Type 40 is named 火 飞行. Its halves map to 火 3 and 飞行 4, and the dual code is 3 x 100 + 4
        // = 304.
        assertEquals(304, ElemUtil.getAttrByElemType("40"));
        assertEquals(3, ElemUtil.getAttrByElemType("13"));
        // An id missing from the type table gives 0.
        assertEquals(0, ElemUtil.getAttrByElemType("99"));
        assertEquals("火 飞行", ElemUtil.getAttrName("40"));
        assertEquals("火飞行", ElemUtil.getSimpleName("40"));
        assertArrayEquals(new String[]{"火", "飞行"}, ElemUtil.getAttrNameList("40"));
        // A null type gives an empty array, not null.
        assertEquals(0, ElemUtil.getAttrNameList(null).length);
        assertEquals("火飞行", ElemUtil.getAttrName(304));
        assertEquals("火", ElemUtil.getAttrName(10003));
        assertEquals("自定义", ElemUtil.getAttrName(-1));
    }

    @Test
    public void dualListsAndSavedElementListsFollowTheGameTypes() {
        List<Integer> all = new ArrayList<>();
        // Only the duals in the loaded type table are added, in table order: types 40, 41 and 42
        // give 304, 109 and 702.
        ElemUtil.addDoubleAttr(all);
        assertEquals(Arrays.asList(304, 109, 702), all);
        List<Integer> ice = new ArrayList<>();
        // Given a code, only the duals containing it are added; 冰 9 keeps 草冰 109 alone.
        ElemUtil.addDoubleAttr(ice, 9);
        assertEquals(Arrays.asList(109), ice);
        // A single code such as 26 counts even though it is not in the loaded types. A dual counts
        // only if the table has it: 702 does, 103 does not.
        assertTrue(ElemUtil.isBaseElem(26));
        assertTrue(ElemUtil.isBaseElem(702));
        assertFalse(ElemUtil.isBaseElem(103));

        List<SelectElem> saved = new ArrayList<>();
        SelectElem hidden = new SelectElem();
        hidden.setElem(304);
        hidden.setShow(false);
        saved.add(hidden);
        // checkElem keeps saved entries as they are, hidden flag and position included, and
        // appends every missing element. One entry thus grows to all single codes plus the three
        // duals, ending with 702.
        ElemUtil.checkElem(saved);
        assertEquals(ElemUtil.sAttrNum + 3, saved.size());
        assertFalse(saved.get(0).isShow());
        assertEquals(702, saved.get(saved.size() - 1).getElem());
    }
}
