/*
 * A fragment that fills a two-column grid with one of three probability tables, chosen by the type
 * given to the constructor: 1 for per-planet pet data, 2 for TalentPro data, and any other value
 * for TalentRandomBean data. In both talent modes a background thread downloads a JSON file, and
 * the UI thread then parses it and binds it. In pet mode the grid waits for an RxBus code 37 event
 * and then loads its adapter from SeerUtil.
 */
package bravetra.zeaze.com.bravetra.ui.petProbability;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import io.reactivex.functions.Consumer;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.ResourceBean;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.net.HttpManager;

public class PetProbability extends BaseFragment {
    private RecyclerView rv;
    private PetProAdapter adapter;    private ChongzuProAdapter chongzuProAdapter;
    private TalentProAdapter talentProAdapter;
    /**
     * Set once in the constructor; init() reads it to pick the mode.
     */
    private int type;
    private TextView tv;

    public PetProbability(int type) {
        this.type = type;
    }

    @Override
    protected void init() {
        if (type==1){
            initPetPro();
        }else if (type==2){
            initTalent();
        }else {
            initChongzu();
        }

    }

    private void initChongzu() {
        rv = view.findViewById(R.id.rv);
        tv = view.findViewById(R.id.tv);
        tv.setText("精灵重组时天赋结果概率");
        chongzuProAdapter = new ChongzuProAdapter(getContext());
        rv.setAdapter(chongzuProAdapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(),2));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty URL means nothing is downloaded, and the grid stays empty under the
                // plain heading.
                if (!TextUtils.isEmpty(ResourceBean.getInstance().talentRandom)){
                    byte[] bytes = HttpManager.downloadFileAsByteArray(ResourceBean.getInstance().talentRandom);
                    // A null download result ends the thread without touching the UI.
                    if (bytes==null)
                        return;
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    String str = new String(bytes);
                    // getActivity() is null once the fragment is detached, and then nothing is
                    // posted; view and adapter changes must run on the main thread, hence
                    // runOnUiThread.
                    final android.app.Activity activity = getActivity();
                    if (!TextUtils.isEmpty(str) && activity!=null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText("精灵重组时天赋结果概率"+"\n"+ ResourceBean.getInstance().talentRandomTime);
                                // Parsing happens here on the UI thread; the setter reverses the
                                // list and caches its weight total, and the explicit notify is
                                // needed because the setter does not notify.
                                chongzuProAdapter.setTalentRandomBeans(com.alibaba.fastjson.JSON.parseArray(str, TalentRandomBean.class));
                                chongzuProAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void initTalent() {
        rv = view.findViewById(R.id.rv);
        tv = view.findViewById(R.id.tv);
        tv.setText("融合精灵时天赋正负概率");
        talentProAdapter = new TalentProAdapter(getContext());
        rv.setAdapter(talentProAdapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(),2));
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(ResourceBean.getInstance().talent)){
                    byte[] bytes = HttpManager.downloadFileAsByteArray(ResourceBean.getInstance().talent);
                    if (bytes==null)
                        return;
                    String str = new String(bytes);
                    final android.app.Activity activity = getActivity();
                    if (!TextUtils.isEmpty(str) && activity!=null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText("融合精灵时天赋正负概率"+"\n"+ResourceBean.getInstance().talentTime);
                                // Same flow as initChongzu; setTalentProList only reverses the
                                // list and does not notify.
                                talentProAdapter.setTalentProList(com.alibaba.fastjson.JSON.parseArray(str,TalentPro.class));
                                talentProAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void initPetPro() {
        // The subscriber is registered before the adapter exists, so the null check drops any code
        // 37 event that arrives first; each later event reloads the adapter on the UI thread.
        addDisposable(RxBus.getDefault().toObservableWithCode(37,String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String msg) throws Exception {
                if (adapter!=null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setUrls();
                        }
                    });
            }
        }));

        rv = view.findViewById(R.id.rv);
        adapter = new PetProAdapter(getContext());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(),2));

        // If planet values were already loaded before this fragment started, posting code 37 here
        // fills the grid at once; otherwise the grid waits for a later code 37 post.
        if (SeerUtil.getPvePlanetValues().size()>0)
            RxBus.getDefault().postWithCode(37,"");
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pet_probability;
    }
}
