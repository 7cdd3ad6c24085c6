/*
 * Shows two grids of live rooms, one from a Bilibili search for the keyword 赛尔号 and one from a
 * Douyu listing, each with a label counting its rooms. init wires each RecyclerView to its adapter
 * with two columns, fires both requests, and lets a pull-to-refresh gesture fire them again. Each
 * request runs asynchronously through Retrofit. On a successful response it hands its list to its
 * adapter and writes the count into the matching label. The two requests are independent, so
 * either grid can update without the other.
 */
package bravetra.zeaze.com.bravetra.ui.living;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.ui.living.data.bilibili.BilibiliResponse;
import bravetra.zeaze.com.bravetra.ui.living.data.douyu.DouyuResponse;
import bravetra.zeaze.com.bravetra.ui.living.net.BilibiliLivingApi;
import bravetra.zeaze.com.bravetra.ui.living.net.DouyuLivingApi;
import bravetra.zeaze.com.bravetra.ui.living.net.HttpManager;

public class LivingFragment extends BaseFragment {

    private RecyclerView rv,rv2;
    private TextView tvBilibili,tvDouyu;
    private LivingBilibiliAdapter lba;
    private LivingDouyuAdapter lda;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void init() {
        this.rv = view.findViewById(R.id.rv);
        this.rv2 = view.findViewById(R.id.rv2);
        this.tvBilibili = view.findViewById(R.id.tv_bilibili);
        this.tvDouyu = view.findViewById(R.id.tv_douyu);
        this.refreshLayout = view.findViewById(R.id.refreshLayout);
        this.lba = new LivingBilibiliAdapter(getContext());
        rv.setLayoutManager(new GridLayoutManager(getContext(),2));
        rv.setAdapter(lba);
        this.lda = new LivingDouyuAdapter(getContext());
        rv2.setLayoutManager(new GridLayoutManager(getContext(),2));
        rv2.setAdapter(lda);
        getBilibili();
        getDouyu();
        // The header spinner uses the app colour on a transparent background, with the wave effect
        // turned off.
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false)
                .setProgressBackgroundColorSchemeColor(Color.TRANSPARENT)
                .setColorSchemeColors(MyApplication.getColor())
        );
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) closes the spinner after half a second whatever the requests
                // do, since their results arrive later through the callbacks.
                refreshlayout.finishRefresh(500);
                getBilibili();
                getDouyu();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_living;
    }

    private void getBilibili(){
        // A new service proxy is built from HttpManager's Bilibili Retrofit on every fetch.
        BilibiliLivingApi bilibiliLivingApi = HttpManager.getBilibiliRetrofit().create(BilibiliLivingApi.class);
        Call<BilibiliResponse> bilibiliResponseCall = bilibiliLivingApi.getBilibiliResponse("live","赛尔号");
        bilibiliResponseCall.enqueue(new Callback<BilibiliResponse>() {
            @Override
            public void onResponse(Call<BilibiliResponse> call, Response<BilibiliResponse> response) {
                // A non-2xx status only raises a toast and keeps the previous list and count.
                if(!response.isSuccessful()){
                    toast("B站直播api出错");
                }else {
                    // Any missing level in the body ends here. If getLive_room() is null, the
                    // adapter gets null and shows nothing, then size() throws and the label reads
                    // 0.
                    try{
                        lba.setBilibiliLiveRooms(response.body().getData().getResult().getLive_room());
                        tvBilibili.setText("哔哩哔哩直播:"+response.body().getData().getResult().getLive_room().size());
                    }catch (Exception e){
                        e.printStackTrace();
                        tvBilibili.setText("哔哩哔哩直播:0");
                    }
                }
            }

            // Network failures are ignored, leaving the grid and label as they were.
            @Override
            public void onFailure(Call<BilibiliResponse> call, Throwable t) {
            }
        });
    }

    private void getDouyu(){
        DouyuLivingApi douyuLivingApi = HttpManager.getDouyuRetrofit().create(DouyuLivingApi.class);
        Call<DouyuResponse> douyuResponseCall = douyuLivingApi.getDouyuResponse();
        douyuResponseCall.enqueue(new Callback<DouyuResponse>() {
            @Override
            public void onResponse(Call<DouyuResponse> call, Response<DouyuResponse> response) {
                if(!response.isSuccessful()){
                    toast("斗鱼直播api出错");
                }else {
                    try {
                        // A null body throws before the adapter changes, so the old list stays
                        // while the label is reset to 0.
                        lda.setDouyuLivingRooms(response.body().getData());
                        tvDouyu.setText("斗鱼直播:"+response.body().getData().size());
                    }catch (Exception e){
                        e.printStackTrace();
                        tvDouyu.setText("斗鱼直播:0");
                    }
                }
            }

            @Override
            public void onFailure(Call<DouyuResponse> call, Throwable t) {
            }
        });
    }

}
