package bravetra.zeaze.com.bravetra.ui.enchanting;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.ResourceBean;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanAffectRate;
import bravetra.zeaze.com.bravetra.ui.relics.RelicsAdapter;
import bravetra.zeaze.com.bravetra.utils.DeflateCompression;

/**
 * Reuses the relics layout and RelicsAdapter, with mode 1, for enchantment lookup.
 */
public class Enchanting extends BaseFragment {

    private RecyclerView recyclerView;
    private RelicsAdapter adapter;
    private TextView searchInfo, searchBtn;

    @Override
    protected int getLayout() {
        return R.layout.fragment_relics;
    }

    @Override
    protected void init() {
        searchInfo = view.findViewById(R.id.search_info);
        searchBtn = view.findViewById(R.id.search_btn);

        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager1);// 设置布局管理器  

        adapter = new RelicsAdapter(this, 1);
        recyclerView.setAdapter(adapter); // 设置Adapter  
        adapter.notifyDataSetChanged();

        searchInfo.setHint("附魔查询");
        searchBtn.setOnClickListener(view1 -> query());
        initAlpha();
        affectRate();
        // The download runs off the main thread. An empty resource address or a failed download
        // leaves the list empty with no message.
        new Thread(() -> {
            if (!TextUtils.isEmpty(ResourceBean.getInstance().enchanting)) {
                byte[] resBytes = HttpManager.downloadFileAsByteArray(ResourceBean.getInstance().enchanting);
                if (resBytes == null) {
                    return;
                }
                // Decodes with the platform default charset.
                String res = new String(resBytes);
                if (!TextUtils.isEmpty(res)) {
                    JSONArray jsonObject = (JSONArray) JSONObject.parseArray(res);
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // The list is replaced, not appended to. search("") then redraws the full
                        // list.
                        adapter.relicList.clear();
                        for (Object jo : jsonObject) {
                            adapter.relicList.add((JSONObject) jo);
                        }
                        adapter.search("");
                    });
                }
            }
        }).start();
    }

    /**
     * Static, so it is fetched at most once per process and shared by every instance. It stays
     * null until the response arrives.
     */
    public static List<SplanAffectRate> rates;

    private void affectRate() {
        if (rates == null) {
            HttpManager.handle(HttpManager.getApi().splanAffectRate(), s -> {
                loadingDialogDismiss();
                rates = JSON.parseArray(DeflateCompression.decompress(s), SplanAffectRate.class);
                // Re-runs the empty search so rows drawn before the rates arrived are refreshed
                // with them.
                adapter.search("");
            });
        }
    }

    void initAlpha() {
        RxBus.getDefault().postWithCode(3, searchInfo);
        RxBus.getDefault().postWithCode(4, searchBtn);
    }

    /**
     * An empty box shows everything. Whitespace-only text counts as a search term.
     */
    private void query() {
        if (!searchInfo.getText().toString().equals("")) {
            searchInfo.clearFocus();
            adapter.search(searchInfo.getText().toString());
        } else {
            searchInfo.clearFocus();
            adapter.setAll();
        }
    }
}
