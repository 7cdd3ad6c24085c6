/*
 * Keeps one manager per group id in a static concurrent map and tracks a default id, which is the
 * first non-empty id requested. getInstance with an empty id returns the default's manager.
 * setGroupId re-keys an existing manager under a new id, moves the default along with it when it
 * held the default, and can drop the old map entry.
 */
package cn.bmob.newim.core;

import android.text.TextUtils;

import cn.bmob.newim.util.IMLogger;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 多聊群组管理器
 */

public class BmobIMGroupManager {
    //用来管理多聊天群组
    static ConcurrentHashMap<String, BmobIMGroupManager> mutiMap = new ConcurrentHashMap<>();
    //定义默认管理器标识
    static String defaultId = "";
    private String mGroupId = "";

    private BmobIMGroupManager(String groupId) {
        mGroupId = groupId;
    }

    public static BmobIMGroupManager getInstance(String groupId) {
        //如果传入的groupId为空
        if(TextUtils.isEmpty(groupId)) {
            // Before any default is set, defaultId is "", so an empty request creates and stores a
            // manager keyed by "".
            groupId=defaultId;
        }else{
            //断言默认id
            if(TextUtils.isEmpty(defaultId)){
                // The first non-empty id becomes the default; a manager already stored under it is
                // returned after its id is synced.
                defaultId=groupId;
                if(mutiMap.containsKey(defaultId)){
                    BmobIMGroupManager instance = mutiMap.get(defaultId);
                    instance.setGroupId(groupId,false);
                    return instance;
                }
            }
        }
        //groupId不空，且连接已存在
        if(mutiMap.containsKey(groupId)){
            return mutiMap.get(groupId);
        }
        //新的聊天群组
        BmobIMGroupManager instance = new BmobIMGroupManager(groupId);
        mutiMap.put(groupId,instance);
        return instance;
    }

    /**获取当前管理器的groupId*/
    public String getCurrentGroupId() {
        return mGroupId;
    }

    /**在原来的连接上，设置当前连接（用户可更换当前登录的账户，也就是换groupId但在同一连接里）
     * @param groupId ,isRemove boolean
     */
    public void setGroupId(String groupId,boolean isRemove) {
        if(TextUtils.isEmpty(groupId)){
            IMLogger.w("setGroupId->groupId is null");
            return;
        }
        //第一次进，为空直接赋值，不为空，且id不等，重新赋值，而此时为空的话，无需删除
        if(TextUtils.isEmpty(mGroupId)||!groupId.equals(mGroupId)){
            if(!TextUtils.isEmpty(mGroupId)){
                //断言默认id
                if(TextUtils.isEmpty(defaultId)||mGroupId.equals(defaultId)){
                    //否则重新赋值
                    defaultId = groupId;
                }
                if(isRemove){
                    if(mutiMap.containsKey(mGroupId)){
                        // The old entry is removed only if it still maps to this instance, so a
                        // different manager stored under the old id is kept.
                        if(mutiMap.get(mGroupId) == this){
                            mutiMap.remove(mGroupId);
                        }
                    }
                }
            }
            mGroupId = groupId;
            // Overwrites any manager already stored under the new id.
            mutiMap.put(groupId,this);
        }
    }

}
