package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

/**
 * Group operations; the list methods take member ids as strings.
 */
public interface IGroup {

    /**
     * 获取群主id
     * @return
     */
    String getCreator();

    /**
     * 群主转让
     */
    void modifyGroupOwner();


    /**
     * 获取群组id
     * @return
     */
    String getGroupId();

    /**
     * 根据groupid获取群组的所有成员
     * @return
     */
    List<String> getGroupMembers(String groupid) throws BmobException ;



    /**
     * 邀请进入群组
     * @param userids
     */
    void inviteGroupMembers(List<String> userids);


    /**
     * 申请加入群组
     */
     void applyJoinGroup();


    /**
     * 群主删除某个群成员
     * @param userids 待删除的群成员id集合
     */
    void deleteGroupMember(List<String> userids);


    /**
     * 退出群组(群主或者群员)
     */
    void quitGroup();
}
