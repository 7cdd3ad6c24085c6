/*
 * Models a location chat message whose content holds the address and whose extra JSON holds the
 * coordinates. The public three-argument constructor range-checks latitude and longitude, but the
 * setters do not. buildFromDB copies a stored generic message field by field through wrap, then
 * reads lat and lng from the nested "metaData" JSON in extra. getMetaData goes the other way,
 * producing {"metaData": {"lat", "lng"}} for sending.
 */
package cn.bmob.newim.bean;

import android.text.TextUtils;

import cn.bmob.newim.util.IMLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 位置消息
 */

public class BmobIMLocationMessage extends BmobIMExtraMessage {

    /**
     * Shared result map that getMetaData clears and refills, so each call returns this same
     * instance.
     */
    protected Map<String, Object> attr;
    private String address;
    /**
     * Zero stays the value until a coordinate is set, and getMetaData treats a zero coordinate as
     * absent.
     */
    private double latitude=0;
    private double longitude=0;


    public BmobIMLocationMessage() {

    }

    public BmobIMLocationMessage(String address, double latitude, double longitude) {
        this.address = address;
        // Bounds are inclusive: 90.0 and -90.0 are accepted, and only values beyond them throw, as
        // with longitude at ±180.0.
        if (latitude > 90.0 || latitude < -90.0) {
            throw new IllegalArgumentException("Latitude must be within the range (-90.0, 90.0).");
        }
        this.latitude = latitude;
        if (longitude > 180.0 || longitude < -180.0) {
            throw new IllegalArgumentException("Longitude must be within the range (-180.0, 180.0).");
        }
        this.longitude = longitude;
    }

    @Override
    public String getMsgType() {
        return BmobIMMessageType.LOCATION.getType();
    }

    @Override
    public boolean isTransient() {
        // Location messages always report themselves as non-transient.
        return false;
    }

    /**
     * Throws for any non-location type, then copies every base field. Conversation and user
     * lookups sit in a try so that a failure leaves them unset instead of aborting the copy.
     */
    private static BmobIMLocationMessage wrap(BmobIMMessage msg){
        if(!msg.getMsgType().equals(BmobIMMessageType.LOCATION.getType())){
            throw new RuntimeException("msg type is not location");
        }

        BmobIMLocationMessage message = new BmobIMLocationMessage();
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

    /**
     * The address comes straight from content. Any JSON problem, such as a missing "metaData",
     * "lat" or "lng" key, is printed, and the message is still returned with zero coordinates.
     */
    public static BmobIMLocationMessage buildFromDB(BmobIMMessage msg){
        BmobIMLocationMessage message = wrap(msg);
        String r = msg.getContent();
        message.setAddress(r);
        try {
            String extra=msg.getExtra();
            if(!TextUtils.isEmpty(extra)) {
                JSONObject jo = new JSONObject(extra);
                String metaData = jo.getString("metaData");
                if (!TextUtils.isEmpty(metaData)) {
                    JSONObject jo1 = new JSONObject(metaData);
                    double latitude = jo1.getDouble("lat");
                    double longitude = jo1.getDouble("lng");
                    message.setLatitude(latitude);
                    message.setLongitude(longitude);
                } else {
                    IMLogger.i("BmobIMLocationMessage的extra中metaData为空");
                }
            }else{
                IMLogger.i("BmobIMLocationMessage的extra为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    protected Map<String, Object> getMetaData() {
        // A point with latitude or longitude exactly 0 yields null here, so no coordinates are
        // attached for it.
        if(latitude==0||longitude==0)
            return null;
        if(attr == null){
            attr = new HashMap<>();
        }
        attr.clear();

        Map<String,Object> metaData = new HashMap<>();
        metaData.put("lat", latitude);
        metaData.put("lng", longitude);
        attr.put("metaData", metaData);

        return attr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
