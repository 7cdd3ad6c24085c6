/*
 * Hosts the app's screens as tabs of one pager, plus a side drawer of settings. addTabs fills the
 * title and fragment lists in step, so a title's index in titles is its page index; selectTab and
 * the saved start tab rely on that. RxBus events with codes 0 to 5 switch tabs, feed the
 * capability page and repaint views, and their subscriptions live in disposables until onDestroy.
 * Drawer choices go to the "bravetra" preferences. A theme change recreates the activity, and a
 * successful inherit request saves the returned state and restarts the app.
 */
package bravetra.zeaze.com.bravetra;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.base.BaseActivity;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.ResourceUtil;
import bravetra.zeaze.com.bravetra.base.StateData;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.capabilityCalculator.CapabilityCalculator;
import bravetra.zeaze.com.bravetra.data.Jiadian;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.databinding.DrawerBinding;
import bravetra.zeaze.com.bravetra.databinding.DrawerTabItemBinding;
import bravetra.zeaze.com.bravetra.databinding.DrawerTabSelectBinding;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.CloudBattle;
import bravetra.zeaze.com.bravetra.ui.damageCalculator.DamageCalculator;
import bravetra.zeaze.com.bravetra.ui.features.Features;
import bravetra.zeaze.com.bravetra.ui.enchanting.Enchanting;
import bravetra.zeaze.com.bravetra.ui.feedBack.FeedBack;
import bravetra.zeaze.com.bravetra.ui.petProbability.PetProbability;
import bravetra.zeaze.com.bravetra.ui.query.Query;
import bravetra.zeaze.com.bravetra.ui.restraint.Restraint;
import bravetra.zeaze.com.bravetra.ui.team.TeamFragment;
import bravetra.zeaze.com.bravetra.ui.living.LivingFragment;
import bravetra.zeaze.com.bravetra.ui.mall.MallFragment;
import bravetra.zeaze.com.bravetra.ui.shop.ShopFragment;
import bravetra.zeaze.com.bravetra.ui.up.UpFragment;
import bravetra.zeaze.com.bravetra.ui.webView.WebViewFragment;
import bravetra.zeaze.com.bravetra.ui.pet.PetFragment;
import bravetra.zeaze.com.bravetra.ui.petManual.PetManualFragment;
import bravetra.zeaze.com.bravetra.ui.rank.Rank;
import bravetra.zeaze.com.bravetra.ui.skill.SkillFragment;
import bravetra.zeaze.com.bravetra.utils.FileUtil;

public class MainActivity extends BaseActivity {
    /**
     * Request body for inherit. It is never assigned in this class; inherit only sets its invited
     * value before sending it.
     */
    public static SplanResourceVersionInVo inVo;
    /**
     * Parallel arrays: the theme picker shows COLOR_NAMES and stores the COLORS entry at the same
     * index, so both must keep the same length and order. The top byte of each ARGB value is the
     * alpha.
     */
    private static final String[] COLOR_NAMES = {"黑", "蓝", "绿", "红"};
    private static final int[] COLORS = {0x99000000, 0x993F51B5, 0x99388E3C, 0x99D32F2F};

    /**
     * Kept in step by tab(): entry i of titles names page i of fragments.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Held as a field so RxBus code 0 events can call setAbility on the same instance that sits in
     * the pager.
     */
    private final CapabilityCalculator capabilityCalculator = new CapabilityCalculator();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SharedPreferences pref;
    private DrawerLayout drawerLayout;
    private ViewPager viewPager;
    private DrawerBinding drawer;
    /**
     * Time of the last back press that showed the exit hint; 0 until the first one.
     */
    private long backTime = 0;

    /**
     * The order here is the tab order. Titles should stay distinct, because selectTab and the
     * saved start tab find a page by its first matching title. PetProbability appears three times,
     * told apart only by the number passed in.
     */
    private void addTabs() {
        tab("主页", new Features());
        tab("精灵", new PetFragment());
        tab(PetManualFragment.TAB, new PetManualFragment());
        tab(SkillFragment.TAB, new SkillFragment());
        tab("加点", new Query());
        tab("能力", capabilityCalculator);
        tab("克制", new Restraint());
        tab("制表", new Rank());
        tab("伤害", new DamageCalculator());
        tab("捕捉概率", new PetProbability(1));
        tab("融合天赋", new PetProbability(2));
        tab("重组天赋", new PetProbability(3));
        tab("附魔", new Enchanting());
        tab("阵容", new TeamFragment());
        tab("会员", new FeedBack());
        tab("云商店", new ShopFragment());
        tab("云日常", new CloudBattle());
        tab("商城", new MallFragment());
        tab("UP主", new UpFragment());
        tab("直播", new LivingFragment());
        tab("攻略", new WebViewFragment());
    }

    private void tab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state means the fragment manager restores no old
        // fragments, so the pager always shows the instances built by addTabs below.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        pref = getSharedPreferences("bravetra", MODE_PRIVATE);
        drawerLayout = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.view_pager);
        // drawer is assigned by initDrawer later in onCreate, which finishes before any click can
        // arrive.
        findViewById(R.id.menu).setOnClickListener(v -> drawerLayout.openDrawer(drawer.getRoot()));

        addTabs();
        // Keeps every page's fragment once created, so switching tabs never tears down a page's
        // view; with all the tabs added, that means every page stays in memory.
        viewPager.setOffscreenPageLimit(fragments.size());
        // With this behavior only the visible page is resumed and the others stay started, so a
        // page's per-visit work belongs in onResume.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance. The adapter asks only when the fragment manager
                // has no fragment for that page yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);

        // Code 1 carries a tab title to jump to, code 0 a Jiadian for the capability page. Both
        // are posted to the UI thread, so the pager and fragment are touched only there.
        disposables.add(RxBus.getDefault().toObservableWithCode(1, String.class)
                .subscribe(title -> runOnUiThread(() -> selectTab(title))));
        disposables.add(RxBus.getDefault().toObservableWithCode(0, Jiadian.class)
                .subscribe(jiadian -> runOnUiThread(() -> capabilityCalculator.setAbility(jiadian))));
        // Views tagged "Highlight" get the highlight color, all others the current theme color;
        // codes 3 to 5 always reset to the theme color. These handlers change views directly, so
        // the events must be posted from the UI thread.
        disposables.add(RxBus.getDefault().toObservableWithCode(2, View.class)
                .subscribe(v -> v.setBackgroundColor("Highlight".equals(v.getTag())
                        ? getResources().getColor(R.color.highlight) : MyApplication.getColor())));
        disposables.add(RxBus.getDefault().toObservableWithCode(3, View.class)
                .subscribe(v -> v.setBackgroundColor(MyApplication.getColor())));
        disposables.add(RxBus.getDefault().toObservableWithCode(4, View.class)
                .subscribe(v -> v.setBackgroundColor(MyApplication.getColor())));
        disposables.add(RxBus.getDefault().toObservableWithCode(5, View.class)
                .subscribe(v -> v.setBackgroundColor(MyApplication.getColor())));

        // An intent extra "tab" overrides the saved start tab. An empty or unknown title is
        // ignored by selectTab, and the pager stays on its first page.
        String tab = getIntent().getStringExtra("tab");
        selectTab(TextUtils.isEmpty(tab) ? pref.getString("tab", "") : tab);

        initDrawer();

        // Runs PetUtil.init, ResourceUtil.initPetSkin and SeerUtil.init in that order, off the UI
        // thread. An exception skips the remaining steps and is only printed; nothing waits for
        // this thread.
        new Thread(() -> {
            try {
                PetUtil.init(MainActivity.this);
                ResourceUtil.initPetSkin(MainActivity.this);
                SeerUtil.init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Jumps without the scroll animation to the first page with exactly this title; unknown titles
     * change nothing.
     */
    private void selectTab(String title) {
        int index = titles.indexOf(title);
        if (index >= 0) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Binds the drawer that the layout includes and wires its rows. It must run after
     * setContentView and before the menu button or onBackPressed use drawer.
     */
    private void initDrawer() {
        drawer = DrawerBinding.bind(findViewById(R.id.drawer_bg));
        drawer.laopo.setVisibility(View.GONE);
        drawer.xingzhan.setVisibility(View.GONE);
        drawer.support.setVisibility(View.GONE);
        drawer.yearPet.setVisibility(View.GONE);

        // Set before the watcher is attached, so filling in the stored value does not trigger a
        // save.
        drawer.sharerId.setText(MyApplication.getStateData().getSharer());
        drawer.sharerId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves the sharer three ways: to preferences, to the shared StateData
                // and through FileUtil.saveCodeState. What is typed persists with no confirm step.
                pref.edit().putString("sharer", s.toString()).apply();
                MyApplication.getStateData().setSharer(s.toString());
                FileUtil.saveCodeState(MyApplication.getStateData(), pref.edit());
            }
        });

        showAttrSelectType();
        drawer.attr.setOnClickListener(v -> {
            // Flips between 1 and 0, with 1 as the default on both sides; the first tap on a fresh
            // install stores 0 and unchecks the box.
            pref.edit().putInt("attrSelectType", pref.getInt("attrSelectType", 1) == 1 ? 0 : 1).apply();
            showAttrSelectType();
        });

        drawer.plain.setOnClickListener(v -> choose("主题颜色", COLOR_NAMES, i -> {
            // recreate() rebuilds every view with the new color. Since onCreate discards the saved
            // state, the pager then opens at the start tab again.
            pref.edit().putInt("color", COLORS[i]).apply();
            MyApplication.setColor(COLORS[i]);
            recreate();
        }));

        drawer.tabSet.setText(pref.getString("tab", ""));
        // titles.toArray keeps the pager's order, so picker index i maps back through
        // titles.get(i). The title is saved rather than the index, so reordering addTabs keeps the
        // setting as long as that title still exists.
        drawer.tab.setOnClickListener(v -> choose("启动页", titles.toArray(new String[0]), i -> {
            pref.edit().putString("tab", titles.get(i)).apply();
            drawer.tabSet.setText(titles.get(i));
        }));

        drawer.rebase.setOnClickListener(v -> inherit());

        // Sends the download link as plain text to one explicit component of another app. If that
        // app is not installed, startActivity throws and the catch shows the hint.
        drawer.shareToQq.setOnClickListener(v -> {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, MyApplication.getResource().getAppDownloadUrl());
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                startActivity(share);
            } catch (Exception e) {
                toast("分享出错，请确认是否安装QQ");
            }
        });

        drawer.download.setOnClickListener(v -> open(MyApplication.getResource().getAppDownloadUrl()));
        // Asks PgyerSDKManager.checkVersionUpdate for a newer build and opens its download link.
        // Otherwise it reports that this is the newest version, or the error text.
        drawer.download2.setOnClickListener(v -> PgyerSDKManager.checkVersionUpdate(this, new CheckoutCallBack() {
            @Override
            public void onNewVersionExist(CheckSoftModel checkSoftModel) {
                open(checkSoftModel.getDownloadURL());
            }

            @Override
            public void onNonentityVersionExist(String s) {
                toast("已是最新版本");
            }

            @Override
            public void onFail(String s) {
                toast("出错：" + s);
            }
        }));
    }

    private void showAttrSelectType() {
        // 1 means checked, matching the default used by the toggle.
        drawer.attrImg.setImageResource(pref.getInt("attrSelectType", 1) == 1 ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    /**
     * A failure such as no app able to view the link is shown as a toast instead of propagating.
     */
    private void open(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            toast("出错：" + e);
        }
    }

    /**
     * Builds a dialog with one row per item, in order. Tapping row i dismisses the dialog before
     * calling onChoose with i, so a callback that recreates the activity leaves no dialog open.
     */
    private void choose(String title, String[] items, IntConsumer onChoose) {
        DrawerTabSelectBinding select = DrawerTabSelectBinding.inflate(getLayoutInflater());
        select.title.setText(title);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(select.getRoot()).create();
        for (int i = 0; i < items.length; i++) {
            // A final copy of i for the click lambda.
            final int index = i;
            // Inflated with attach set to true, so the row is added to the list container; getRoot
            // returns the row itself.
            TextView item = DrawerTabItemBinding.inflate(getLayoutInflater(), select.root, true).getRoot();
            item.setText(items[i]);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                onChoose.accept(index);
            });
        }
        dialog.show();
    }

    /**
     * Shows this device's code with a copy button and an input for another code. On confirm it
     * sends the entry through inVo; a successful reply updates StateData, saves it and restarts
     * the app so everything reloads with the new state.
     */
    private void inherit() {
        StateData stateData = MyApplication.getStateData();
        EditText input = new EditText(this);
        input.setHint("引继码、激活码或者微信交易单号");
        new AlertDialog.Builder(this)
                .setTitle("从其他设备那里继承数据并激活")
                .setMessage("本设备的引继码：" + stateData.getRepeaterCode())
                .setView(input)
                .setNeutralButton("复制引继码", (d, i) -> {
                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("code", stateData.getRepeaterCode()));
                    toast("已复制引继码");
                })
                .setPositiveButton("继承", (d, i) -> {
                    // Trimmed, so input of only spaces counts as empty and is rejected before any
                    // request.
                    String invited = input.getText().toString().trim();
                    if (TextUtils.isEmpty(invited)) {
                        toast("请输入引继码、激活码或者微信交易单号");
                        return;
                    }
                    inVo.setInvited(invited);
                    // Asynchronous; the callbacks below run later, and toast posts itself to the
                    // UI thread.
                    HttpManager.getRetrofit().create(Api.class).splanResourceVersion(inVo).enqueue(new Callback<BaseResult<SplanResourceVersionOutVo>>() {
                        @Override
                        public void onResponse(Call<BaseResult<SplanResourceVersionOutVo>> call, Response<BaseResult<SplanResourceVersionOutVo>> response) {
                            // Retrofit gives no body for a non-success HTTP status or an empty
                            // reply; both are reported as the server restarting.
                            if (response.body() == null) {
                                toast("服务器在重启，请稍后尝试");
                                return;
                            }
                            // A reply whose checkCode fails shows the server's own message and
                            // changes no state.
                            if (!response.body().checkCode()) {
                                toast(response.body().getMsg());
                                return;
                            }
                            // State is updated and saved before restart, so the relaunched app
                            // reads the new values.
                            stateData.setInvited(invited);
                            stateData.setEndLevelTime(response.body().getData().getEndLevelTime());
                            stateData.setUserLabel(response.body().getData().getLevel());
                            FileUtil.saveCodeState(stateData, pref.edit());
                            toast("引继成功");
                            restart();
                        }

                        @Override
                        public void onFailure(Call<BaseResult<SplanResourceVersionOutVo>> call, Throwable t) {
                            toast("出错：" + t.getMessage());
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then lets the current page consume it through canBack, and
        // exits only on a second press within 2000 ms. Example: presses at 5000 and 6500 ms
        // finish; presses at 5000 and 7500 ms just show the hint again.
        if (drawerLayout.isDrawerOpen(drawer.getRoot())) {
            drawerLayout.closeDrawer(drawer.getRoot());
            return;
        }
        Fragment current = fragments.get(viewPager.getCurrentItem());
        // true from canBack means the page handled back itself; BaseFragment's version returns
        // false.
        if (current instanceof BaseFragment && ((BaseFragment) current).canBack()) {
            return;
        }
        if (System.currentTimeMillis() - backTime > 2000) {
            backTime = System.currentTimeMillis();
            toast("再按一次退出");
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes every RxBus subscription so later events no longer reach this destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }
}
