/*
 * Checks the two static nature tables in CharacterUtil: 25 regular natures and 208 special ones,
 * looked up by id. A lookup returns the same shared object every time, and an id outside a table
 * gives a default entry: 无 for the regular table, id 0 for the special one.
 */
package bravetra.zeaze.com.bravetra.base;

import org.junit.Test;

import bravetra.zeaze.com.bravetra.base.characterUtil.CharacterUtil;

import static org.junit.Assert.*;

public class CharacterUtilTest {
    @Test
    public void natureTablesLookUpByIdAndMissReturnsADefault() {
        assertEquals(25, CharacterUtil.characterTransforms.size());
        assertEquals("孤独", CharacterUtil.getCharacterTransform(1).getName());
        assertSame(CharacterUtil.getCharacterTransform(1), CharacterUtil.getCharacterTransform(1));
        assertEquals("无", CharacterUtil.getCharacterTransform(0).getName());
        assertEquals(208, CharacterUtil.specialCharacterTransforms.size());
        assertEquals(208, CharacterUtil.getSpecialCharacterTransform(208).getId());
        assertEquals(0, CharacterUtil.getSpecialCharacterTransform(209).getId());
    }
}
