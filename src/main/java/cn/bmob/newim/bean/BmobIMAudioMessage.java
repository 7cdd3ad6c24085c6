/*
 * Voice message built on the file-message base: a sent message wraps a local file, while
 * buildFromDB rebuilds one from a stored generic BmobIMMessage by copying its fields and reading
 * the duration back from the JSON extra. getFileMetaData supplies the metaData map, using the
 * known duration when it is positive and otherwise media info and size read from the local file.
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

/**语音消息类，继承自BmobIMFileMessage
 */
public class BmobIMAudioMessage extends BmobIMFileMessage {

    public BmobIMAudioMessage(){
        super();
    }

    /**使用本地文件路径构造。此类消息的重构使用：{@link #buildFromDB}
     * @param localPath
     */
    public BmobIMAudioMessage(String localPath){
        super(localPath);
    }

    /**使用本地文件构造
     * @param file
     */
    public BmobIMAudioMessage(File file){
        super(file);
    }

    /**获取消息类型：语音消息类型
     * @see BmobIMMessageType#VOICE
     */
    @Override
    public String getMsgType() {
        return BmobIMMessageType.VOICE.getType();
    }

    //将BmobIMMessage重新包装成BmobIMAudioMessage。
    private static BmobIMAudioMessage wrap(BmobIMMessage msg){
        // Only VOICE-type messages can be wrapped; anything else throws.
        if(!msg.getMsgType().equals(BmobIMMessageType.VOICE.getType())){
            throw new RuntimeException("msg type is not audio");
        }
        BmobIMAudioMessage audio = new BmobIMAudioMessage();
        audio.setId(msg.getId());
        audio.setFromId(msg.getFromId());
        audio.setToId(msg.getToId());
        audio.setMsgType(msg.getMsgType());
        audio.setCreateTime(msg.getCreateTime());
        audio.setUpdateTime(msg.getUpdateTime());
        audio.setContent(msg.getContent());
        audio.setExtra(msg.getExtra());
        audio.setConversationId(msg.getConversationId());
        audio.setConversationType(msg.getConversationType());
        audio.setSendStatus(msg.getSendStatus());
        audio.setReceiveStatus(msg.getReceiveStatus());
        // If copying the conversation or user info throws, those two stay unset while every other
        // field is still copied.
        try{
            audio.setBmobIMConversation(msg.getBmobIMConversation());
            audio.setBmobIMUserInfo(msg.getBmobIMUserInfo());
        }catch (Exception ig){
            //ignore this exception
        }
        // Rebuilt messages are always non-transient, whatever the source message was.
        audio.setIsTransient(false);
        audio.setCkeyId(msg.getCkeyId());
        audio.setUKeyId(msg.getUKeyId());
        return audio;
    }

    /**将BmobIMMessage重构为语音消息
     * @param msg
     * @return
     */
    public static BmobIMAudioMessage buildFromDB(boolean isMeSend,BmobIMMessage msg){
        BmobIMAudioMessage message =  wrap(msg);
        try {
            //重构extra
            String extra = msg.getExtra();
            if(!TextUtils.isEmpty(extra)){
                JSONObject json = new JSONObject(extra);
                // metaData is read as a string and parsed again as its own JSON object, from which
                // duration is taken.
                String metaData = json.getString("metaData");
                if(!TextUtils.isEmpty(metaData)) {
                    json = new JSONObject(metaData);
                    double duration = json.getDouble("duration");
                    // Rounds half up to a whole number, so 3.5 becomes 4.0 and 3.4 becomes 3.0.
                    duration =  new BigDecimal(duration).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
                    message.setDuration(duration);
                }else{
                    IMLogger.i("BmobIMAudioMessage的extra中metaData为空");
                }
            }else{
                IMLogger.i("BmobIMAudioMessage的extra为空");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // For received messages the content is the remote file location; messages sent by the
        // current user keep no remote URL here.
        if(!isMeSend) {
            message.setRemoteUrl(msg.getContent());
        }
        return message;
    }

    /**获取文件对应的元数据信息
     */
    protected Map<String, Object> getFileMetaData(){
        // Both branches reuse the same attr map and clear it first, so earlier entries are
        // dropped; with no positive duration and no local path the method returns null.
        if(getDuration()>0){//已有时长（如通过buildFromDB重构的消息），则直接使用duration
            if(this.attr==null) {
                attr = new HashMap<>();
            }
            attr.clear();
            Map<String, Object> metaData = new HashMap<>();
            metaData.put("duration", duration);
            attr.put("metaData",metaData);
            return this.attr;
        }else if(!TextUtils.isEmpty(localPath)) {//发送的为本地语音文件
            if(this.attr==null){
                attr = new HashMap<>();
            }
            attr.clear();
            File file = new File(localPath);
            Map<String, Object> metaData = FileHelper.getMediaInfo(file);
            // File.length gives the size in bytes, or 0 if the file does not exist.
            metaData.put("size", file.length());
            attr.put("metaData",metaData);
            return this.attr;
        }
        return null;

    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Stays 0 until set, which sends getFileMetaData down the local-file path.
     */
    private double duration;
}
