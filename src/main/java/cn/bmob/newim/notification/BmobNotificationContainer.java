/*
 * Groups notification message texts under one user's id and name.
 */
package cn.bmob.newim.notification;

import java.util.ArrayList;
import java.util.List;

public class BmobNotificationContainer {

    // 用户的ID
    private String userId;

    // 用户的名称
     private String userName;

    // 存放消息的集合
    private List<String> msgs = new ArrayList<>();


    public BmobNotificationContainer(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }
    /**
     * Returns the container's own list, so changes the caller makes to it show up in the
     * container.
     */
    public List<String> getMessages(){
        return msgs;
    }

    public String getUserName(){
        return userName;
    }

    public String getUserId(){
        return userId;
    }

    /**
     * Appends in call order and keeps duplicates and nulls as given.
     */
    public void addMessage(String message){
        msgs.add(message);
    }
}
