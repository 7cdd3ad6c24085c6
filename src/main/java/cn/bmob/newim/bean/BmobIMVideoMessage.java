/*
 * Represents a short video chat message on the file-message base, carrying a duration. buildFromDB
 * copies a stored generic message through wrap, reads the duration from the nested "metaData" JSON
 * in extra and rounds it to a whole number. For received messages it also takes the remote URL
 * from content. getFileMetaData sends a known positive duration; otherwise it probes the local
 * file for media info and adds its byte length.
 */
package cn.bmob.newim.bean;

import android.text.TextUtils;

import cn.bmob.newim.util.FileHelper;
import cn.bmob.newim.util.IMLogger;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 短视频消息
 */
public class BmobIMVideoMessage extends BmobIMFileMessage {
    /**
     * Zero until it is set or parsed; getFileMetaData counts only positive values as known.
     */
    private double duration;


    @Override
    public String getMsgType(){
        return BmobIMMessageType.VIDEO.getType();
    }

    public BmobIMVideoMessage(){
        super();
    }

    public BmobIMVideoMessage(String localPath) {
        super(localPath);
    }

    public BmobIMVideoMessage(File file) {
        super(file);
    }

    /**
     * Throws for any non-video type, then copies the base fields. Conversation and user lookups
     * are wrapped so that their failure leaves them unset.
     */
    private static BmobIMVideoMessage wrap(BmobIMMessage msg){
        if(!msg.getMsgType().equals(BmobIMMessageType.VIDEO.getType())){
            throw new RuntimeException("msg type is not video");
        }

        BmobIMVideoMessage message = new BmobIMVideoMessage();
        message.setId(msg.getId());//消息实体基类的
        message.setFromId(msg.getFromId());
        message.setToId(msg.getToId());
        message.setMsgType(msg.getMsgType());
        message.setCreateTime(msg.getCreateTime());
        message.setUpdateTime(msg.getUpdateTime());
        message.setContent(msg.getContent());
        message.setExtra(msg.getExtra());
        message.setConversationId(msg.getConversationId());
        message.setConversationType(msg.getConversationType());
        message.setSendStatus(msg.getSendStatus());
        message.setReceiveStatus(msg.getReceiveStatus());
        try {
            //会话和用户信息获取失败时忽略
            message.setBmobIMConversation(msg.getBmobIMConversation());
            message.setBmobIMUserInfo(msg.getBmobIMUserInfo());
        } catch (Exception e) {
        }

        message.setCkeyId(msg.getCkeyId());
        message.setUKeyId(msg.getUKeyId());

        message.setIsTransient(false);
        return message;
    }

    public static BmobIMVideoMessage buildFromDB(boolean isMeSend,BmobIMMessage msg){
        BmobIMVideoMessage message = wrap(msg);
        try {
            String extra=msg.getExtra();
            if(!TextUtils.isEmpty(extra)) {
                JSONObject jo = new JSONObject(extra);
                String metaData = jo.getString("metaData");
                if (!TextUtils.isEmpty(metaData)) {
                    JSONObject jo1 = new JSONObject(metaData);
                    double duration = jo1.getDouble("duration");
                    //四舍五入成整数
                    duration = new BigDecimal(duration).setScale(0,BigDecimal.ROUND_HALF_UP).doubleValue();
                    message.setDuration(duration);
                } else {
                    IMLogger.i("BmobIMVideoMessage的extra中metaData为空");
                }
            }else{
                IMLogger.i("BmobIMVideoMessage的extra为空");
            }
        } catch (Exception e) {
            // If parsing fails, duration stays 0 and the message is still returned.
            e.printStackTrace();
        }
        // Sender-side messages get no remote URL set here; only received ones take content as the
        // URL.
        if(!isMeSend){//接收方获取网络文件地址
            message.setRemoteUrl(msg.getContent());
        }
        return message;
    }

    @Override
    protected Map<String, Object> getFileMetaData() {
        // With a positive duration, only the duration is sent, without a file size.
        if(getDuration()>0){
            if(attr == null){
                attr = new HashMap<>();
            }
            attr.clear();
            Map<String,Object> metaData = new HashMap<>();
            metaData.put("duration", duration);
            attr.put("metaData", metaData);
            return attr;
        }else{
            // Fallback when the duration is unknown: reads media info from the local file and adds
            // its length, and returns null if there is no local path.
            if(!TextUtils.isEmpty(localPath)){
                if(attr == null){
                    attr = new HashMap<>();
                }
                attr.clear();
                File file= new File(localPath);
                Map<String, Object> metaData =FileHelper.getMediaInfo(file);
                metaData.put("size", file.length());//自定义的文件大小属性，
                attr.put("metaData", metaData);
                return attr;
            }
        }
        return null;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
