/*
 * Write-only request body carrying one pet id, sent as a string.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Asks for the skill sets most used with a pet.
 */
public class SplanStatisticSkillInVo {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
