/*
 * Request body set field by field; every field is a reference type, so any left unset stays null.
 * getList returns the held list itself, so entries added to it after setList are sent too, and it
 * is null before setList.
 */
package bravetra.zeaze.com.bravetra.net.splan;

import java.util.List;

/**
 * Upload of resource URLs (admin) or of pets' skill sets; unset fields stay off the wire.
 */
public class SplanUploadSkillInVo {
    private String uid;
    private List<SplanUploadSkillInVoSkill> list;
    private String petManual;
    private String skillInfo;
    private String elem;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<SplanUploadSkillInVoSkill> getList() {
        return list;
    }

    public void setList(List<SplanUploadSkillInVoSkill> list) {
        this.list = list;
    }

    public void setPetManual(String petManual) {
        this.petManual = petManual;
    }

    public void setSkillInfo(String skillInfo) {
        this.skillInfo = skillInfo;
    }

    public void setElem(String elem) {
        this.elem = elem;
    }
}
