/*
 * Uploads a Laopo record to Bmob and, when the save fails with error code 401, falls back to
 * overwriting the existing cloud record of the same name. The save callback sends 401 to a name
 * lookup. The lookup either refuses, for a locked record and a non-admin user, or passes the found
 * objectId on. A confirmation dialog then performs the overwrite. Every step runs asynchronously
 * through Bmob listeners and ends in a toast, so nothing is returned to the caller.
 */
package bravetra.zeaze.com.bravetra.db;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.data.Laopo;

public class Upload extends BaseDb{

    public static void uploadLaopo(Laopo laopo, Context context){
        laopo.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if(e==null){
                    toast("上传成功",context);
                }else{
                    // Only code 401 leads to the overwrite path; any other error just shows its
                    // text.
                    if(e.getErrorCode()== 401){
                        tryToResetLaopo(laopo,context);
                    }else{
                        toast("更新失败,原因："+e.toString(),context);
                    }
                }
            }
        });
    }

    private static void tryToResetLaopo(Laopo laopo,Context context){
        // Looks up by name in the Laopo table, ordered by createdAt with a limit of one, so when
        // several rows share the name the first-created one is chosen.
        BmobQuery<Laopo> query = new BmobQuery<>("Laopo");
        query.addWhereEqualTo("name",laopo.getName());
        query.setLimit(1);
        query.order("createdAt");
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                if(e==null){
                    List<Laopo> laopos = JSON.parseArray(ary.toString(),Laopo.class);
                    // A locked row can only be overwritten by an admin; other users are told the
                    // stored values stand.
                    if(laopos.get(0).isLocaled()&&!MyApplication.isAdmin()){
                        toast("这是锁定种族值，数据库已经有了正确的种族值，如有误请反馈",context);
                    }else {
                        resetLaopo(laopo,context,laopos.get(0).getObjectId());
                    }
                }else {
                    toast("更新失败,原因："+e.toString(),context);
                }
            }
        });
    }

    private static void resetLaopo(Laopo laopo,Context context,String objectId){
        // Copying the existing objectId makes update() write onto that row instead of creating a
        // new one.
        laopo.setObjectId(objectId);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("上传失败").setMessage("数据库已经有该精灵种族值，请检查本地种族值正确性，点击确认则覆盖数据库数据").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                laopo.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        if (e == null) {
                            toast("更新成功",context);
                        } else {
                            toast("更新失败,原因："+e.toString(),context);
                        }
                    }
                });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        }).create().show();
    }

}
