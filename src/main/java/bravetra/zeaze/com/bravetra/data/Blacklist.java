/*
 * A Bmob record type keyed by installation id, with a static check that looks up the current
 * installation in the Blacklist table. isInBlacklist starts an asynchronous query and returns at
 * once. The real outcome arrives in the callback. If the query succeeds, the first row is logged
 * and a toast is shown; if it reports an error, the Laopo is passed to CapabilityCalculator.upload
 * instead.
 */
package bravetra.zeaze.com.bravetra.data;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;

import bravetra.zeaze.com.bravetra.capabilityCalculator.CapabilityCalculator;

public class Blacklist extends BmobObject {
    String installationId;
    public Blacklist(){
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    /**
     * The boolean it returns does not reflect the lookup, since it is always false and is returned
     * before the query finishes; any upload is driven only by the callback.
     */
    public static boolean isInBlacklist(final Context context, final Laopo laopo){
        BmobQuery<Blacklist> query = new BmobQuery<>("Blacklist");
        query.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        query.setLimit(1);query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                Log.d("zeaze2", "done: ");
                if (e == null) {
                    Log.i("bmob","查询成功："+ary.toString());
                    List<Blacklist> blacklists = JSON.parseArray(ary.toString(), Blacklist.class);
                    Blacklist blacklist = blacklists.get(0);
                    Log.i("bmob","查询成功："+blacklist.getInstallationId());
                    Toast.makeText(context, "由于你多次恶意上传错误的种族值，已被加入黑名单，如需解封，请去百度赛尔号手游吧",
                            Toast.LENGTH_SHORT).show();

                } else {
                    // Both branches call upload, so every query error leads to the upload whatever
                    // its code.
                    if(e.getErrorCode() == 9015) {
                        CapabilityCalculator.upload(context, laopo);
                    }else{
                        CapabilityCalculator.upload(context, laopo);
                    }
                }
            }
        });

        return false;
    }
}
