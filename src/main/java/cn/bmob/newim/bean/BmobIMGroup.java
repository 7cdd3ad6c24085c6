package cn.bmob.newim.bean;

/**群组信息，只保存在内存中
 */
public class BmobIMGroup {

    private String groupId;
    private String groupName;
    private String groupUrl;
    private String creator;

    public BmobIMGroup(String groupId, String groupName, String groupUrl, String creator) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupUrl = groupUrl;
        this.creator = creator;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }
}
