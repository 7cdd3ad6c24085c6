/*
 * Turns a pushed message packet into a BmobIMMessage and hands it to BmobIM for delivery, unless
 * the current user's local database already holds it. The content bytes become a string, then a
 * JSONObject, then ReceiveData, then the message, and nothing is written back to the socket. JSON
 * errors are caught by the inner handler and any other exception by the outer one, and both only
 * print and log, so a bad packet is dropped silently.
 */
package cn.bmob.newim.core.command;

import android.content.Context;
import android.util.Log;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.packet.IDataPacket;
import cn.bmob.newim.core.packet.entity.ReceiveData;
import cn.bmob.newim.core.packet.request.RequestObject;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.util.IMLogger;

import com.koushikdutta.async.AsyncNetworkSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandReceiveMessage implements ICommand{

    Context context;

    private IDataPacket packet;


    @Override
    public short commandID() {
        return packet.commandID();
    }

    @Override
    public CommandType commandType() {
        return packet.commandType();
    }

    @Override
    public void executeCommand(Context context,AsyncNetworkSocket socket, RequestObject request){
        this.context=context;
        this.packet=request.getResponseData();
        try {
            String msg = ByteUnits.byte2String(packet.contentData());
            try {
                IMLogger.i("msg:"+msg);
                ReceiveData data=new ReceiveData(new JSONObject(msg));
                BmobIMMessage message = new BmobIMMessage(data);
                //新增来源ID
                message.setConversationId(message.getFromId());
                String currentUid=BmobIM.getInstance().getCurrentUid();
                // The database is opened for the current uid, so the duplicate check covers only
                // messages stored for the logged-in user. A repeated push is logged with its
                // conversation id, type and content and then dropped.
                if (!BmobIMDBManager.getInstance(currentUid).containMessage(message)) {
                    //尚未接收的消息
                    MessageEvent event=BmobIMClient.getInstance().getOrCreateMessageEvent(currentUid,message);
                    // Only messages not yet stored reach BmobIM.handlerMessage, wrapped in an
                    // event built for the current uid.
                    BmobIM.handlerMessage(event);
                } else {//已经接收的消息
                    Log.i("bmob","local cache contain this msg:"+message.getConversationId()+","+message.getMsgType()+","+message.getContent());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                IMLogger.e(e);
            }
        } catch (Exception ex){
            ex.printStackTrace();
            IMLogger.e(ex);
        }
    }

    @Override
    public void relationData(Object object) {

    }

    @Override
    public boolean isFinished() {
        return true;
    }

    @Override
    public void channelClose() {

    }

    @Override
    public void clear() {

    }
}
