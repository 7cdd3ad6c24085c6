/*
 * Searches and pages through stat-point plans and shows them with PlanAdapter. It switches between
 * an all-plans mode and a mine-only mode, and mode 2 is only open to users who pass
 * MyApplication.canUseAll. Every request goes through queryJiadian with the current page, search
 * text and mode. queryJiadian returns nothing; the RxBus code-44 subscriber fills the list. page
 * and total are shared by the listeners: refresh, search and mode changes reset page to 1, and
 * load-more raises it until the list holds total items.
 */
package bravetra.zeaze.com.bravetra.ui.query;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.data.JiadianJson;
import bravetra.zeaze.com.bravetra.db.db;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceCultivateOutVo;

public class Query extends BaseFragment {

    private TextView searchInfo, searchBtn;
    private RecyclerView recyclerView;
    private List<JiadianJson> jiadianJsons;
    private PlanAdapter planAdapter;
    private ImageView iv1, iv2;
    private LinearLayout ll1, ll2;
    private SmartRefreshLayout refreshLayout;
    private int ivSelect = 0;

    @Override
    protected void init() {

        addDisposable(RxBus.getDefault().toObservableWithCode(44, SplanResourceCultivateOutVo.class)
                .subscribe(new Consumer<SplanResourceCultivateOutVo>() {
                    @Override
                    public void accept(SplanResourceCultivateOutVo recommendOutVo) throws Exception {
                        // Both indicators are stopped for any result, whichever gesture started
                        // the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // page is read when the result arrives: a page-1 result replaces the list,
                        // while later pages append.
                        if (page == 1) {
                            jiadianJsons.clear();
                        }
                        total = recommendOutVo.getTotal();
                        jiadianJsons.addAll(recommendOutVo.getRecords());
                        planAdapter.notifyDataSetChanged();
                    }
                }));
        // An incoming search string sets the text and forces mode 1, which clears and queries; a
        // code-1 label is posted afterwards.
        addDisposable(RxBus.getDefault().toObservableWithCode(45, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        searchInfo.setText(s);
                        initIv(1);
                        RxBus.getDefault().postWithCode(1, "加点");
                    }
                }));
        searchInfo = view.findViewById(R.id.search_info);
        searchBtn = view.findViewById(R.id.search_btn);
        recyclerView = view.findViewById(R.id.recycler_view);
        jiadianJsons = new ArrayList<>();
        // The adapter shares jiadianJsons, so the clear and addAll calls in this class change its
        // rows directly.
        planAdapter = new PlanAdapter(getActivity(), jiadianJsons);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(planAdapter);

        iv1 = view.findViewById(R.id.iv1);
        iv2 = view.findViewById(R.id.iv2);
        ll1 = view.findViewById(R.id.ll1);
        ll2 = view.findViewById(R.id.ll2);
        // The starting mode is mine-only for users who pass canUseAll and all-plans otherwise;
        // initIv already sends a query.
        if (MyApplication.canUseAll()) {
            initIv(2);
        } else {
            initIv(1);
        }
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initIv(1);
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initIv(2);
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                searchInfo.clearFocus();
                refreshLayout.autoRefresh();
                queryJiadian();
            }
        });
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once total is known and reached. For example, with total 25 and 25 loaded,
                // loading ends; with 20 loaded, page+1 is requested. While total is -1, it always
                // asks for the next page.
                if (total != -1 && total <= jiadianJsons.size()) {
                    refreshLayout.finishLoadMore();
                } else {
                    page++;
                    queryJiadian();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                queryJiadian();
            }
        });
        initAlpha();
        queryJiadian();

    }

    void initAlpha() {
        // Sends the search field and button to RxBus subscribers of codes 3 and 4.
        RxBus.getDefault().postWithCode(3, searchInfo);
        RxBus.getDefault().postWithCode(4, searchBtn);
    }

    private void initIv(int i) {
        // Mode 2 is refused with a toast for users who fail canUseAll, and the current mode and
        // list are kept.
        if (i == 2 && !MyApplication.canUseAll()) {
            toast("这是大会员专属功能，需要充钱解锁");
            return;
        }
        // The list is emptied and page reset before querying, so the next page-1 result starts a
        // fresh list for the new mode.
        recyclerView.smoothScrollToPosition(0);
        jiadianJsons.clear();
        planAdapter.notifyDataSetChanged();
        ivSelect = i;
        if (ivSelect == 1) {
            iv1.setBackgroundResource(R.drawable.check_choosed);
            iv2.setBackgroundResource(R.drawable.check_normal);
        } else if (ivSelect == 2) {
            iv1.setBackgroundResource(R.drawable.check_normal);
            iv2.setBackgroundResource(R.drawable.check_choosed);
        }
        // Mine-only mode tells the adapter to hide the creator line.
        planAdapter.setIsOnlyMine(ivSelect == 2 ? 1 : 0);
        page = 1;
        queryJiadian();
    }

    /**
     * page counts from 1; total stays -1 until the first result reports it.
     */
    private Integer page = 1;
    private Integer total = -1;

    void queryJiadian() {
        // The last argument is 1 for mine-only mode and 0 for all plans, matching ivSelect 2 and
        // 1.
        db.getCultivate(page, searchInfo.getText().toString(), getContext(), ivSelect == 2 ? 1 : 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.query_fragment;
    }
}
