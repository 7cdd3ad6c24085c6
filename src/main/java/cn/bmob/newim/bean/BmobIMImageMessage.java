/*
 * Represents an image chat message built on the file-message base. It is created from a local path
 * or File for sending, or rebuilt from a stored generic message through buildFromDB. For upload it
 * reports image metadata plus the file's byte length under one "metaData" key.
 */
package cn.bmob.newim.bean;

import android.text.TextUtils;

import cn.bmob.newim.util.FileHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片消息
 */
public class BmobIMImageMessage extends BmobIMFileMessage {

    public BmobIMImageMessage(){
        super();
    }

    public BmobIMImageMessage(String localPath) {
        super(localPath);
    }

    public BmobIMImageMessage(File file) {
        super(file);
    }

    @Override
    public String getMsgType(){
        return BmobIMMessageType.IMAGE.getType();
    }

    /**
     * Rejects any message whose type is not image before copying its fields through parse.
     */
    private BmobIMImageMessage(BmobIMMessage msg){
        if(!msg.getMsgType().equals(BmobIMMessageType.IMAGE.getType())){
            throw new RuntimeException("msg type is not image");
        }
        super.parse(msg);
    }

    /**从本地数据库读取出来的消息转化为图片消息
     * @param isMeSend
     * @param msg
     * @return
     */
    public static BmobIMImageMessage buildFromDB(boolean isMeSend,BmobIMMessage msg){
        BmobIMImageMessage message = new BmobIMImageMessage(msg);
        if(!isMeSend){//接收方获取网络文件地址
            message.setRemoteUrl(msg.getContent());
        }else{
            String r = message.getContent();
            if(r.startsWith("http")){//表明是发送方已发送成功后
                message.setRemoteUrl(r);
            }else{
                //尚未上传成功，使用本地路径
                String localPath;
                if(r.contains("&")){//处理绝对长路径中带有&
                    localPath = r.split("&")[0];
                }else{
                    localPath = r;
                }
                message.setLocalPath("file:///"+localPath);
            }
        }
        return message;
    }

    @Override
    protected Map<String, Object> getFileMetaData() {
        // Returns null without a local path. Otherwise it reuses the attr map, clearing it first
        // so entries from a previous call do not carry over.
        if(!TextUtils.isEmpty(localPath)){
            if(attr == null){
                attr = new HashMap<>();
            }
            attr.clear();
            File file= new File(localPath);
            Map<String, Object> metaData = FileHelper.getImageMeta(file);
            metaData.put("size", file.length());//自定义的文件大小属性，
            attr.put("metaData", metaData);
            return attr;
        }
        return null;
    }
}
