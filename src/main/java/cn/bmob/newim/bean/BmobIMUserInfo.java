/*
 * Plain serializable holder for a user's id, display name and avatar, which UserDao writes to and
 * reads from the local database.
 */
package cn.bmob.newim.bean;

import java.io.Serializable;

/**用户信息，保存在本地数据库的USER表中
 */
public class BmobIMUserInfo implements Serializable {

    /**
     * Database row key; it stays null until UserDao inserts the object and stores the new row id,
     * and a null id lets SQLite assign one.
     */
    private Long id;
    private String userId;
    private String name;
    private String avatar;

    public BmobIMUserInfo() {
    }

    public BmobIMUserInfo(String userId, String name, String avatar) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
    }

    /**从数据库读取时使用
     */
    public BmobIMUserInfo(Long id, String userId, String name, String avatar) {
        // Chains to the three-field constructor so only the row key is set here.
        this(userId, name, avatar);
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
