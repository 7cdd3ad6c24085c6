/*
 * Lists uploaders in a pull-to-refresh grid and opens a chosen uploader's page in an embedded web
 * view. A list of Up records arrives through the RxBus event with code 40. getUpInfo then requests
 * each uid's details one at a time over Retrofit, collects the successful answers with each
 * record's message attached, and hands them to UpAdapter after the last request. db.getUp is
 * called on init and on every refresh, and a settings dialog submits a new uid and message through
 * db.upUpload. The web view and its back control are always shown and hidden together.
 */
package bravetra.zeaze.com.bravetra.ui.up;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobInstallationManager;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.data.Up;
import bravetra.zeaze.com.bravetra.db.db;
import bravetra.zeaze.com.bravetra.ui.living.net.BilibiliLivingApi;
import bravetra.zeaze.com.bravetra.ui.living.net.HttpManager;
import bravetra.zeaze.com.bravetra.ui.up.data.UpData;
import bravetra.zeaze.com.bravetra.ui.up.data.UpInfo;

public class UpFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv;
    private ImageView setting;
    private WebView webView;
    private TextView back;
    private List<Up> upList;
    private List<UpInfo> upInfoList;
    private UpAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_up;
    }

    @Override
    protected void init() {
        // Each event replaces upList and starts a fresh chain from index 0 with a new result list;
        // older chains see the replaced reference and stop.
        addDisposable(RxBus.getDefault().toObservableWithCode(40, List.class).subscribe(new Consumer<List>() {
            @Override
            public void accept(List s) throws Exception {
                upList = s;
                upInfoList = new ArrayList<>();
                getUpInfo(0);
            }
        }));
        setting = view.findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newUp();
            }
        });
        Glide.with(this).load(R.drawable.setting).into(setting);
        rv = view.findViewById(R.id.rv);
        adapter = new UpAdapter(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag set by the adapter holds the uploader's mid, which is appended to the
                // space page address.
                webView.loadUrl("https://m.bilibili.com/space/" + view.getTag());
                webView.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            }
        });
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(adapter);

        // The row click listener above only touches webView and back when a row is clicked, which
        // happens after both are assigned here.
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Mixed-content mode exists only from API 21; compatibility mode lets a secure page load
        // some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }
        });
        db.getUp(getContext());

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed after 700 ms whether or not the reload has finished.
                refreshlayout.finishRefresh(700);
                db.getUp(getContext());
            }
        });
    }

    // fetches the uploader infos one after another, then hands the result to the adapter
    private void getUpInfo(final int num) {
        // Snapshot of the list this chain started from, compared by reference in both callbacks.
        final List<Up> list = upList;
        if (num < upList.size()) {
            HttpManager.getBilibiliRetrofit()
                    .create(BilibiliLivingApi.class)
                    .getBilibiliUpInfo(upList.get(num).getUid())
                    .enqueue(new Callback<UpData>() {
                        @Override
                        public void onResponse(Call<UpData> call, Response<UpData> response) {
                            if (list != upList) return; // a newer list restarted the chain
                            // Only successful HTTP responses whose body code is 0 are kept. The
                            // record's own message is copied onto the fetched info so the row can
                            // show it.
                            if (response.isSuccessful() && response.body().getCode() == 0) {
                                response.body().getData().setMsg(upList.get(num).getMsg());
                                upInfoList.add(response.body().getData());
                            }
                            // The chain goes on after a rejected or failed request, so one bad uid
                            // only drops that entry: with three uids and the second failing, the
                            // adapter receives two entries.
                            getUpInfo(num + 1);
                        }

                        @Override
                        public void onFailure(Call<UpData> call, Throwable t) {
                            if (list != upList) return;
                            getUpInfo(num + 1);
                        }
                    });
        } else {
            // Reached when num equals the list size, and at once for an empty list, which empties
            // the adapter.
            adapter.setList(upInfoList);
        }

    }

    private void newUp() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(getContext());
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.up_setting, null);
        final TextView uid = inflate.findViewById(R.id.uid);
        final TextView msg = inflate.findViewById(R.id.msg);
        TextView upload = inflate.findViewById(R.id.upload);
        customizeDialog.setView(inflate);
        final AlertDialog alertDialog = customizeDialog.create();
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be filled in. A uid that is not a valid number is rejected and
                // the dialog stays open.
                if (!uid.getText().toString().equals("") && !msg.getText().toString().equals("")) {
                    Up up = new Up();
                    try {
                        // Integer.valueOf throws for text such as "12a" or for values beyond the
                        // int range.
                        up.setUid(Integer.valueOf(uid.getText().toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    up.setMsg(msg.getText().toString());
                    // Ties the submitted record to this app installation.
                    up.setInstallationId(BmobInstallationManager.getInstallationId());
                    db.upUpload(up, getContext());
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean canBack() {
        // Returns false while the page is hidden; otherwise it hides the page and its back control
        // and returns true.
        if (webView.getVisibility() == View.GONE)
            return false;
        back.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        return true;
    }
}
