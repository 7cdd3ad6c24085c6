/*
 * Shows a search box and a list of shared stat allocations pulled from Bmob, and lets the user tap
 * one to load it into the calculator. A button click first bumps this installation's query counter
 * through addQueryTime, then runs one of two Bmob queries and hands the result to MyAdapter.
 * Non-empty text searches by name or sharer, and an empty box lists the newest rows of the whole
 * table. The shared lock flag lets only one search run at a time: the click sets it, and each path
 * through the query callback clears it.
 */
package bravetra.zeaze.com.bravetra.abilityQuery;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.data.JiadianJson;
import bravetra.zeaze.com.bravetra.data.User;

public class AbilityQuery extends Fragment {

    /**
     * Single shared fragment stored statically; getInstance creates it on the first call and
     * returns that same object afterwards.
     */
    static AbilityQuery abilityQuery;

    public static AbilityQuery getInstance() {
        if(abilityQuery == null)
            abilityQuery = new AbilityQuery();
        return abilityQuery;
    }

    /**
     * Starts as the adapter's empty backing list; search results later replace the adapter's list
     * through setJiadianJsons rather than filling this one.
     */
    List<JiadianJson> jiadianJsons;
    MyAdapter adapter;

    RecyclerView recyclerView;
    TextView searchInfo;
    TextView searchBtn;

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ability_query, parent,false);

        searchInfo = view.findViewById(R.id.search_info);
        searchBtn = view.findViewById(R.id.search_btn);
        recyclerView = view.findViewById(R.id.recycler_view);

        // The list starts empty, so the RecyclerView shows no rows until a search succeeds.
        jiadianJsons = new ArrayList<>();
        adapter = new MyAdapter(getActivity(),jiadianJsons);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        // Cleared whenever the view is built, so a freshly created view never starts blocked by a
        // search from an earlier view.
        lock = false;


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click while a search is in flight does nothing: no second query and no second
                // counter bump.
                if(lock == false) {
                    // The counter is bumped on every accepted click, whichever branch runs below,
                    // and its callbacks never touch lock.
                    addQueryTime();
                    lock = true;

                    // Any non-empty text, even a single space, takes the name-or-sharer search
                    // path.
                    if (!searchInfo.getText().toString().equals("")) {
                        BmobQuery<JiadianJson> query = new BmobQuery<JiadianJson>();
                        BmobQuery<JiadianJson> eq1 = new BmobQuery<JiadianJson>();
                        eq1.addWhereEqualTo("name", searchInfo.getText().toString());
                        BmobQuery<JiadianJson> eq2 = new BmobQuery<JiadianJson>();
                        eq2.addWhereEqualTo("sharer", searchInfo.getText().toString());
                        List<BmobQuery<JiadianJson>> queries = new ArrayList<BmobQuery<JiadianJson>>();
                        queries.add(eq1);
                        queries.add(eq2);

                        // The combined query matches a row if either condition holds, so typing
                        // "X" returns rows named X as well as rows shared by someone called X.
                        query.or(queries);

                        // Caps the result at 50 rows, and the leading minus in "-createdAt" sorts
                        // them newest first.
                        query.setLimit(50);
                        query.order("-createdAt");
                        query.findObjects(new FindListener<JiadianJson>() {
                            @Override
                            public void done(List<JiadianJson> object, BmobException e) {
                                // The fragment may have been detached before the reply arrives;
                                // without an activity the toasts cannot be shown, so the lock is
                                // released and the result dropped.
                                if (getActivity() == null) {
                                    lock = false;
                                    return;
                                }
                                if (e == null) {
                                    if (object.size() == 0) {
                                        // Re-reads the box at reply time, so the message reflects
                                        // what the box holds now, not what was searched.
                                        if (!searchInfo.getText().toString().equals(""))
                                            Toast.makeText(getActivity(), "数据库没有查询的加点", Toast.LENGTH_SHORT).show();
                                        else
                                            Toast.makeText(getActivity(), "最近7天没有赛尔分享加点", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), "查询成功", Toast.LENGTH_SHORT).show();
                                        // Swaps the adapter's list for the result; without
                                        // notifyDataSetChanged the RecyclerView would keep drawing
                                        // the old rows.
                                        adapter.setJiadianJsons(object);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "查询失败" + ",原因：" + e.getMessage() + e.getErrorCode(), Toast.LENGTH_SHORT).show();
                                }
                                // Released only after the reply is handled, which is what lets the
                                // next click through.
                                lock = false;
                            }
                        });
                    } else {
                        // Empty box: queries the JiadianJson table by name with no filter,
                        // receiving raw JSON instead of typed objects.
                        BmobQuery<JiadianJson> query = new BmobQuery<JiadianJson>("JiadianJson");

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date beginDate = new Date();
                        Calendar calendar = Calendar.getInstance();
                        //这里的7代表7天时间
                        calendar.setTime(beginDate);
                        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7);

                        // Same cap and ordering as the search path: at most 50 rows, newest first.
                        query.setLimit(50);
                        query.order("-createdAt");
                        query.findObjectsByTable(new QueryListener<JSONArray>() {
                            @Override
                            public void done(JSONArray array, BmobException e) {
                                Log.d("zeaze2", "done: ");
                                if (getActivity() == null) {
                                    lock = false;
                                    return;
                                }
                                if (e == null) {
                                    Log.i("bmob", "查询成功：" + array.toString());

                                    // fastjson maps the raw JSONArray onto JiadianJson objects so
                                    // the adapter can use the same type in both paths.
                                    List<JiadianJson> jiadianJsons = JSON.parseArray(array.toString(), JiadianJson.class);
                                    if (jiadianJsons.size() == 0) {
                                        if (!searchInfo.getText().toString().equals(""))
                                            Toast.makeText(getActivity(), "数据库没有该精灵加点", Toast.LENGTH_SHORT).show();
                                        else
                                            Toast.makeText(getActivity(), "最近7天没有赛尔分享加点", Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(getActivity(), "查询成功", Toast.LENGTH_SHORT).show();
                                        adapter.setJiadianJsons(jiadianJsons);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "查询失败" + ",原因：" + e.getMessage() + e.getErrorCode(), Toast.LENGTH_SHORT).show();
                                }
                                // Same release point as the search path, reached after success,
                                // empty result or error.
                                lock = false;
                            }
                        });
                    }
                }
            }
        });
        return view;
    }

    /**
     * True from the moment a search is sent until its callback finishes; read and written only
     * from click and callback code.
     */
    boolean lock;

    /**
     * Records one more query for this installation in the User table, creating the row if none
     * exists; the outcome is not reported anywhere.
     */
    void addQueryTime(){
        // Used only to read the locally saved sharer name, falling back to a default name when
        // none is stored.
        final SharedPreferences pref = this.getContext().getSharedPreferences("bravetra",getContext().MODE_PRIVATE);
        BmobQuery<User> query = new BmobQuery<User>("User");
        // Limit 1 with ascending createdAt picks the oldest User row for this installation id if
        // there are several.
        query.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        //只返回1条数据
        query.setLimit(1);
        query.order("createdAt");
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                if (e == null) {
                    List<User> thisUsers = JSON.parseArray(array.toString(), User.class);
                    if(thisUsers.size() > 0){
                        User thisUser = thisUsers.get(0);
                        // Adds one to the stored count, so a user with 4 queries is written back
                        // with 5, and also refreshes the sharer name.
                        thisUser.setQueryTimes(thisUser.getQueryTimes()+1);
                        thisUser.setSharer(pref.getString("sharer","一个不留名的小赛尔"));
                        thisUser.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });

                    }else{
                        // No row for this installation: a new one is saved with one open, one
                        // query and the abnormal flag set.
                        User thisUser = new User();
                        thisUser.setOpenTimes(1);
                        thisUser.setQueryTimes(thisUser.getQueryTimes()+1);
                        thisUser.setAbnormal(true);
                        thisUser.setInstallationId(BmobInstallationManager.getInstallationId());
                        thisUser.setSharer(pref.getString("sharer","一个不留名的小赛尔"));
                        thisUser.save(new SaveListener<String>() {
                            @Override
                            public void done(String objectId,BmobException e) {

                            }
                        });
                    }
                }
            }
        });
    }
}
