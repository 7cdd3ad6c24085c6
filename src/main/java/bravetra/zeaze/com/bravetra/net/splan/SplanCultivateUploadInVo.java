/*
 * Body of splanCultivateUpload, where id picks the training. Because the flags are Integer, one
 * order can set only isDelete or only isPrivate. The reply data is untyped.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Deletes a shared training or changes whether it is private; unset fields stay off the wire.
 */
public class SplanCultivateUploadInVo {
    private String repeaterCode;
    private Integer id;
    private Integer isDelete;
    private Integer isPrivate;

    public void setRepeaterCode(String repeaterCode) {
        this.repeaterCode = repeaterCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPrivate(Integer isPrivate) {
        this.isPrivate = isPrivate;
    }
}
