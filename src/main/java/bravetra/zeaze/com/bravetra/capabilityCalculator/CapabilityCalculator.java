/*
 * Fragment that turns six per-stat inputs from MyAdapter's rows and ten bonus checkboxes into six
 * computed values written back into the adapter's text views. The cul button runs four steps in a
 * fixed order: addCulCTime, then culheji for the column totals, then culjiacheng to rebuild the
 * shared jiacheng list, then culnenglizhi, which reads jiacheng. So jiacheng must be rebuilt
 * before the formula uses it. Other buttons reset the inputs, upload or download a Laopo record by
 * name through Bmob, share the whole setup as JSON inside a JiadianJson record, or capture the
 * screen and send it through an ACTION_SEND intent. setAbility loads a Jiadian back into the
 * inputs and is the inverse of share.
 */
package bravetra.zeaze.com.bravetra.capabilityCalculator;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alibaba.fastjson.JSON;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.data.Blacklist;
import bravetra.zeaze.com.bravetra.data.Jiadian;
import bravetra.zeaze.com.bravetra.data.JiadianJson;
import bravetra.zeaze.com.bravetra.data.Laopo;
import bravetra.zeaze.com.bravetra.data.SpecialTrain;
import bravetra.zeaze.com.bravetra.data.User;

/**
 * 能力值计算器
 */
public class CapabilityCalculator extends Fragment implements IView {
    /**
     * Holds the one instance that getInstance hands out; it stays set for the life of the class
     * once created.
     */
    static CapabilityCalculator capabilityCalculator;
    public CapabilityCalculator() {
        Log.d("zeaze2", "CapabilityCalculator: ");
    }

    /**
     * Creates the fragment on the first call and returns that same object on every later call, so
     * its fields survive across view recreation.
     */
    public static CapabilityCalculator getInstance(){
        if (capabilityCalculator == null){
            capabilityCalculator = new CapabilityCalculator();
        }
        return capabilityCalculator;
    }

    RecyclerView recyclerView;
    MyAdapter adapter;
    TextView cul;
    TextView hejizhongzuzhi,hejixuexili;
    /**
     * One float per stat, indexed 0..5 in the same order as the adapter's zhongzuzhi, tianfu,
     * xuexili and xingge lists (0 strength, 1 attack, 2 defense, 3 special attack, 4 special
     * defense, 5 speed, as the Laopo setters show). culjiacheng rebuilds it and culnenglizhi adds
     * it on top of the formula.
     */
    List<Float> jiacheng = new ArrayList<>();
    /**
     * Ten boxes in the fixed order added in onCreateView. culjiacheng's switch and the saved
     * Jiadian jiacheng booleans both key on this index, so reordering the adds changes which bonus
     * each box grants.
     */
    List<CheckBox>checkBoxes = new ArrayList<>();
    /**
     * Re-entry guards: each calculation sets its flag on entry and clears it at the end, so a call
     * that arrives while the same method is still running does nothing. Only culnenglizhi tells
     * the user it was skipped.
     */
    boolean hejiRunning = false,jiachengRunning = false;
    Boolean nenglizhiRunning = false;
    TextView clear;
    TextView download, upload;
    TextView name, describe, share, shareToQQ;
    ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("zeaze", "onCreateView: ");
        View root = inflater.inflate(R.layout.fragment_capability_calculator, container, false);
        // The adapter receives this fragment as its IView, which gives it a way to call back into
        // the calculation and share methods defined below.
        adapter = new MyAdapter(getContext(), this);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        cul = (TextView) root.findViewById(R.id.cul);
        hejizhongzuzhi = (TextView) root.findViewById(R.id.hejizhongzuzhi);
        hejixuexili = (TextView) root.findViewById(R.id.hejixuexili);
        // The order matters: culnenglizhi reads jiacheng, so culjiacheng must run before it.
        // addCulCTime only starts an asynchronous count update and does not hold up the
        // calculation.
        cul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCulCTime();
                culheji();
                culjiacheng();
                culnenglizhi();
            }
        });

        // Because getInstance reuses one fragment, onCreateView can run again on the same object.
        // Clearing first keeps jiacheng at exactly six slots and checkBoxes at exactly ten fresh
        // views, instead of appending to the old ones.
        jiacheng.clear();
        checkBoxes.clear();
        // Seeds six zero slots so the set(index, …) calls in culjiacheng and culTrain have
        // something to replace; set on an empty list would throw.
        for (int i = 0; i < 6; i++) {
            jiacheng.add(0f);
        }

        // The first six boxes match single stats, though not in stat order (attack, defense,
        // strength, …). The last four are the combined bonuses, with texun last, which culjiacheng
        // treats as the special-train lookup.
        checkBoxes.add((CheckBox) root.findViewById(R.id.attack));
        checkBoxes.add((CheckBox) root.findViewById(R.id.defense));
        checkBoxes.add((CheckBox) root.findViewById(R.id.strength));
        checkBoxes.add((CheckBox) root.findViewById(R.id.special_attack));
        checkBoxes.add((CheckBox) root.findViewById(R.id.special_defense));
        checkBoxes.add((CheckBox) root.findViewById(R.id.speed));
        checkBoxes.add((CheckBox) root.findViewById(R.id.huaxue));
        checkBoxes.add((CheckBox) root.findViewById(R.id.xuelei));
        checkBoxes.add((CheckBox) root.findViewById(R.id.mankeji));
        checkBoxes.add((CheckBox) root.findViewById(R.id.texun));
        // Redraws each box so its check mark matches its restored checked state.
        for (CheckBox checkBox : checkBoxes) {
            checkBox.refreshDrawableState();//刷新选框状态
        }

        clear = (TextView) root.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every stat row to a tianfu of 31 and a xuexili of 0. It leaves the
                // zhongzuzhi text and the spinners as they are, and it does not recompute totals
                // or results until cul is pressed.
                for (int i = 0; i < 6; i++) {
                    adapter.getTextViewtianfus().get(i).setText(String.valueOf(31));
                    adapter.getTextViewsxuexili().get(i).setText(String.valueOf(0));
                }

                for (CheckBox checkBox : checkBoxes) {
                    checkBox.setChecked(false);
                    checkBox.refreshDrawableState();
                }

                // name and describe are assigned later in onCreateView. This listener reads them
                // only when clicked, which is after onCreateView has returned.
                name.setText("");
                describe.setText("");

                Toast.makeText(getContext(), "清零成功", Toast.LENGTH_SHORT).show();
            }
        });

        download = (TextView) root.findViewById(R.id.download);
        upload = (TextView) root.findViewById(R.id.upload);
        name = (TextView) root.findViewById(R.id.name);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty name is rejected; a name made only of spaces passes this check.
                if (name.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请输入精灵名称", Toast.LENGTH_SHORT).show();
                } else {
                    // The record carries only the six zhongzuzhi values plus ownership data.
                    // tianfu, xuexili, xingge and checkboxes are not part of an upload.
                    Laopo laopo = new Laopo();
                    laopo.setName(name.getText().toString());
                    // Each zhongzuzhi Float is unboxed and truncated toward zero, so 95.7 is
                    // stored as 95.
                    laopo.setStrength((int) (float) adapter.getZhongzuzhi().get(0));
                    laopo.setAttack((int) (float) adapter.getZhongzuzhi().get(1));
                    laopo.setDefense((int) (float) adapter.getZhongzuzhi().get(2));
                    laopo.setSpecialAttack((int) (float) adapter.getZhongzuzhi().get(3));
                    laopo.setSpecialDefense((int) (float) adapter.getZhongzuzhi().get(4));
                    laopo.setSpeed((int) (float) adapter.getZhongzuzhi().get(5));

                    // Tags the record with this device's installation id and the saved sharer
                    // name, falling back to the default string when no sharer was ever stored.
                    laopo.setInstallationId(BmobInstallationManager.getInstallationId());
                    laopo.setSharer(getActivity().getSharedPreferences("bravetra", Context.MODE_PRIVATE).getString("sharer","一个不留名的小赛尔"));
                    // The record is marked locked exactly when the uploader is an admin. upload
                    // and download both branch on this flag.
                    laopo.setLocaled(MyApplication.isAdmin);
                    // The save itself is left to Blacklist.isInBlacklist with the filled Laopo;
                    // nothing in this listener calls save directly.
                    Blacklist.isInBlacklist(getActivity(),laopo);
                }
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download counter is bumped before the query, so every press counts, whether
                // or not the lookup succeeds.
                addDownLoadTime();
                BmobQuery bmobQuery = new BmobQuery("Laopo");
                // Matches the exact text of the name field. The query returns a single row ordered
                // by createdAt ascending, so when several records share a name, the earliest one
                // wins.
                bmobQuery.addWhereEqualTo("name", name.getText().toString());
                //返回1条数据
                bmobQuery.setLimit(1);
                bmobQuery.order("createdAt");

                bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {
                    @Override
                    public void done(JSONArray ary, BmobException e) {
                        if (e == null) {
                            Log.i("bmob", "查询成功：" + ary.toString());
                            // fastjson maps the returned rows onto Laopo objects, and only the
                            // first is used. Only the six zhongzuzhi text fields are filled;
                            // tianfu, xuexili and the spinners keep their current values.
                            List<Laopo> laopos = JSON.parseArray(ary.toString(), Laopo.class);
                            Laopo laopo = laopos.get(0);

                            adapter.getTextViewszhongzuzhi().get(0).setText(String.valueOf(laopo.getStrength()));
                            adapter.getTextViewszhongzuzhi().get(1).setText(String.valueOf(laopo.getAttack()));
                            adapter.getTextViewszhongzuzhi().get(2).setText(String.valueOf(laopo.getDefense()));
                            adapter.getTextViewszhongzuzhi().get(3).setText(String.valueOf(laopo.getSpecialAttack()));
                            adapter.getTextViewszhongzuzhi().get(4).setText(String.valueOf(laopo.getSpecialDefense()));
                            adapter.getTextViewszhongzuzhi().get(5).setText(String.valueOf(laopo.getSpeed()));
                            // The toast reflects the record's locked flag, distinguishing
                            // admin-uploaded values from freely uploaded ones.
                            if (laopo.isLocaled()){
                                Toast.makeText(getContext(), "下载成功,这是锁定种族值,请放心食用,如有误请反馈", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getContext(), "下载成功,这是自由种族值,正确性不做保证", Toast.LENGTH_SHORT).show();
                            }
                        } else if (e.getErrorCode() == 9015) {
                            Toast.makeText(getContext(), "数据库没有该精灵", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "下载失败,原因：" + e.getMessage() + e.getErrorCode(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        share = (TextView) root.findViewById(R.id.share);
        describe = (TextView) root.findViewById(R.id.describe);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires a name and a hejixuexili total of at least 510; for example,
                // six rows of 85 give 510 and pass, while 509 is refused. The total is the text
                // culheji last wrote, an integer string, so Integer.valueOf can parse it.
                if (name.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请输入精灵名称", Toast.LENGTH_SHORT).show();
                } else if (!hejixuexili.getText().toString().equals("") && Integer.valueOf(hejixuexili.getText().toString()) >= 510) {
                    if (describe.getText().toString().equals("")) {
                        // Both dialogs end in share() on confirm and do nothing on cancel. The
                        // only difference is that an empty description gets a message offering to
                        // go back and write one; share then stores it as "无".
                        new AlertDialog.Builder(getActivity()).setTitle("确认是否分享加点")
                                .setMessage("未输入加点介绍，点击取消输入介绍内容，点击确定直接分享")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        share();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                })
                                .create().show();
                    } else {
                        new AlertDialog.Builder(getActivity()).setTitle("确认是否分享加点")
                                .setMessage("确认是否分享加点")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        share();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                })
                                .create().show();
                    }
                } else {
                    Toast.makeText(getContext(), "请将学习力加满", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareToQQ = (TextView) root.findViewById(R.id.share_to_qq);
        scrollView = (ScrollView) root.findViewById(R.id.main);
        shareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将ScrollView滚动到顶部
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // A background thread polls scrollY every 50 ms until the view reports 0, so the
                // screenshot in ShareToQQ is taken from the top of the page rather than
                // mid-scroll.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (scrollView.getScrollY() != 0) {
                            try {
                                Log.d("zeaze2", "run: " + scrollView.getScrollY());
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs only after the loop sees scrollY 0; if the view never reaches the
                        // top, this line is never reached.
                        ShareToQQ();
                    }
                }).start();
            }
        });

        culheji();
        culjiacheng();

        return root;
    }

    /**
     * Scans MyApplication's special-train list for the first entry whose six base values each
     * either equal the current zhongzuzhi or are -1, which matches any value. It adds that entry's
     * six T bonuses into jiacheng and stops. Example: an entry with strength -1 and the other five
     * equal to the inputs matches whatever the strength is. culjiacheng calls this only after
     * zeroing jiacheng, so the bonus is added once per calculation.
     */
    private void culTrain() {
        Log.d("zeaze2", "culTrain: ");
        List<SpecialTrain>specialTrainList = MyApplication.getSpecialTrainList();
        for (SpecialTrain specialTrain : specialTrainList) {
            if (((adapter.getZhongzuzhi().get(0) == specialTrain.getStrength()) || (specialTrain.getStrength() == -1)) &&
                    ((adapter.getZhongzuzhi().get(1) == specialTrain.getAttack()) || (specialTrain.getAttack() == -1)) &&
                    ((adapter.getZhongzuzhi().get(2) == specialTrain.getDefense()) || (specialTrain.getDefense() == -1)) &&
                    ((adapter.getZhongzuzhi().get(3) == specialTrain.getSpecialAttack()) || (specialTrain.getSpecialAttack() == -1)) &&
                    ((adapter.getZhongzuzhi().get(4) == specialTrain.getSpecialDefense()) || (specialTrain.getSpecialDefense() == -1)) &&
                    ((adapter.getZhongzuzhi().get(5) == specialTrain.getSpeed()) || (specialTrain.getSpeed() == -1))) {
                jiacheng.set(0, jiacheng.get(0) + specialTrain.getStrengthT());
                jiacheng.set(1, jiacheng.get(1) + specialTrain.getAttackT());
                jiacheng.set(2, jiacheng.get(2) + specialTrain.getDefenseT());
                jiacheng.set(3, jiacheng.get(3) + specialTrain.getSpecialAttackT());
                jiacheng.set(4, jiacheng.get(4) + specialTrain.getSpecialDefenseT());
                jiacheng.set(5, jiacheng.get(5) + specialTrain.getSpeedT());
                Log.d("zeaze2", "culTrain: " + specialTrain.getName());
                // Only the first match is applied, so list order decides which entry wins when
                // several fit.
                break;
            }
        }
    }

    /**
     * Exposes the page's ScrollView, which is only set after onCreateView has run.
     */
    public ScrollView getScrollView() {
        return scrollView;
    }

    /**
     * 截取当前界面并分享到QQ
     */
    public void ShareToQQ() {
        try {
            // Enables the decor view's drawing cache and copies it into a new Bitmap, so the image
            // holds the whole window as currently drawn.
            View dView = getActivity().getWindow().getDecorView();
            dView.setDrawingCacheEnabled(true);
            dView.buildDrawingCache();
            Bitmap bmp = Bitmap.createBitmap(dView.getDrawingCache());

            //到SD卡新建并保存图片
            File appDir = new File(Environment.getExternalStorageDirectory() + "/share");
            // mkdir creates a single directory level under external storage.
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // Date.toString() makes each share a new file instead of overwriting the last one; the
            // name therefore contains spaces and colons.
            String fileName = Environment.getExternalStorageDirectory() + "/share/share " + new Date().toString() + ".jpg";
            File file = new File(fileName);
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                // JPEG at quality 100. The stream is flushed and closed on the success path only.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Uri imageUri = Uri.parse(fileName);
            // An explicit component sends the intent to that one activity and skips the chooser.
            // If the package is absent, startActivity throws, and the outer catch shows the toast.
            ComponentName comp = new android.content.ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            // NEW_TASK starts the receiving activity in its own task.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.setComponent(comp);
            startActivity(share);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "分享出错，请确认是否安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads a saved Jiadian into the UI: name, description, the three numeric columns, spinners
     * and checkboxes. It mirrors share field for field, so the two must change together.
     */
    @Override
    public void setAbility(Jiadian jiadian) {
        name.setText(jiadian.getName());
        describe.setText(jiadian.getAnalysis());

        adapter.getTextViewszhongzuzhi().get(0).setText(String.valueOf(jiadian.getStrength()));
        adapter.getTextViewszhongzuzhi().get(1).setText(String.valueOf(jiadian.getAttack()));
        adapter.getTextViewszhongzuzhi().get(2).setText(String.valueOf(jiadian.getDefense()));
        adapter.getTextViewszhongzuzhi().get(3).setText(String.valueOf(jiadian.getSpecialAttack()));
        adapter.getTextViewszhongzuzhi().get(4).setText(String.valueOf(jiadian.getSpecialDefense()));
        adapter.getTextViewszhongzuzhi().get(5).setText(String.valueOf(jiadian.getSpeed()));

        adapter.getTextViewtianfus().get(0).setText(String.valueOf(jiadian.getStrengthTifu()));
        adapter.getTextViewtianfus().get(1).setText(String.valueOf(jiadian.getAttackTifu()));
        adapter.getTextViewtianfus().get(2).setText(String.valueOf(jiadian.getDefenseTifu()));
        adapter.getTextViewtianfus().get(3).setText(String.valueOf(jiadian.getSpecialAttackTifu()));
        adapter.getTextViewtianfus().get(4).setText(String.valueOf(jiadian.getSpecialDefenseTifu()));
        adapter.getTextViewtianfus().get(5).setText(String.valueOf(jiadian.getSpeedTifu()));

        adapter.getTextViewsxuexili().get(0).setText(String.valueOf(jiadian.getStrengthXuexili()));
        adapter.getTextViewsxuexili().get(1).setText(String.valueOf(jiadian.getAttackXuexili()));
        adapter.getTextViewsxuexili().get(2).setText(String.valueOf(jiadian.getDefenseXuexili()));
        adapter.getTextViewsxuexili().get(3).setText(String.valueOf(jiadian.getSpecialAttackXuexili()));
        adapter.getTextViewsxuexili().get(4).setText(String.valueOf(jiadian.getSpecialDefenseXuexili()));
        adapter.getTextViewsxuexili().get(5).setText(String.valueOf(jiadian.getSpeedXuexili()));

        // Spinner 0 is not restored. That matches culnenglizhi, which never reads xingge index 0,
        // even though share saves a strength xingge.
        adapter.getSpinners().get(1).setSelection(jiadian.getAttackXingge());
        adapter.getSpinners().get(2).setSelection(jiadian.getDefenseXingge());
        adapter.getSpinners().get(3).setSelection(jiadian.getSpecialAttackXingge());
        adapter.getSpinners().get(4).setSelection(jiadian.getSpecialDefenseXingge());
        adapter.getSpinners().get(5).setSelection(jiadian.getSpeedXingge());

        // Restores boxes by index from the saved list, so a saved entry i always means
        // checkBoxes.get(i).
        for (int i = 0; i < jiadian.getJiacheng().size(); i++) {
            checkBoxes.get(i).setChecked(jiadian.getJiacheng().get(i));
            checkBoxes.get(i).refreshDrawableState();
        }
        // Unchecks any boxes beyond the saved list's length, so a shorter saved list cannot leave
        // stale ticks behind.
        for (int i = jiadian.getJiacheng().size(); i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(false);
            checkBoxes.get(i).refreshDrawableState();
        }
        // Filling the fields does not recompute anything; the displayed results stay stale until
        // cul is pressed.
        Toast.makeText(getActivity(), "请点击计算按钮计算能力值", Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves a Laopo. On error code 401 it looks up the earliest record with the same name. A
     * locked record blocks non-admins; otherwise a dialog offers to overwrite. The context is used
     * for toasts and an AlertDialog, so it must be able to show a dialog, such as an Activity.
     */
    public static void upload(final Context context, final Laopo laopo) {
        laopo.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    if (e.getErrorCode() == 401){
                        BmobQuery bmobQuery = new BmobQuery("Laopo");
                        bmobQuery.addWhereEqualTo("name", laopo.getName());
                        //返回1条数据
                        bmobQuery.setLimit(1);
                        bmobQuery.order("createdAt");

                        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {
                            @Override
                            public void done(JSONArray ary, BmobException e) {
                                if (e == null) {
                                    Log.i("bmob", "查询成功：" + ary.toString());
                                    List<Laopo> laopos = JSON.parseArray(ary.toString(), Laopo.class);
                                    Laopo oldLaopo = laopos.get(0);

                                    // Locked records can be overwritten only when
                                    // MyApplication.isAdmin is true; everyone else is told the
                                    // stored values stand.
                                    if (oldLaopo.isLocaled() && !MyApplication.isAdmin){
                                        Toast.makeText(context, "这是锁定种族值，数据库已经有了正确的种族值，如有误请反馈", Toast.LENGTH_SHORT).show();
                                    }else {
                                        new AlertDialog.Builder(context).setTitle("上传失败")
                                                .setMessage("数据库已经有该精灵种族值，请检查本地种族值正确性，点击确认则覆盖数据库数据")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        //用数据库中已有记录的objectId覆盖更新
                                                        BmobQuery bmobQuery = new BmobQuery("Laopo");
                                                        // The lookup repeats the earlier name query, so the
                                                        // overwrite targets the same earliest record the
                                                        // lock check used.
                                                        bmobQuery.addWhereEqualTo("name", laopo.getName());
                                                        //返回1条数据
                                                        bmobQuery.setLimit(1);
                                                        bmobQuery.order("createdAt");

                                                        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {
                                                            @Override
                                                            public void done(JSONArray ary, BmobException e) {
                                                                if (e == null) {
                                                                    Log.i("bmob", "查询成功：" + ary.toString());
                                                                    List<Laopo> laopos = JSON.parseArray(ary.toString(), Laopo.class);
                                                                    // Giving the new data the existing objectId makes
                                                                    // update change that row rather than adding a second
                                                                    // record with the same name.
                                                                    laopo.setObjectId(laopos.get(0).getObjectId());
                                                                    Log.d("zeaze2", "done: " + laopos.get(0).getObjectId());
                                                                    laopo.update(new UpdateListener() {
                                                                        @Override
                                                                        public void done(BmobException e) {
                                                                            if(e==null){
                                                                                Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
                                                                            }else{
                                                                                Toast.makeText(context, "更新失败,原因："+e.getMessage()+e.getErrorCode(), Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    Toast.makeText(context, "更新失败,原因："+e.getMessage()+e.getErrorCode(), Toast.LENGTH_SHORT).show();
                                                                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                                                }
                                                            }
                                                        });
                                                    }
                                                })
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                })
                                                .create().show();
                                    }
                                } else {
                                    Toast.makeText(context, "更新失败,原因："+e.getMessage()+e.getErrorCode(), Toast.LENGTH_SHORT).show();
                                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                }
                            }
                        });
                    }else {
                        Toast.makeText(context, "上传失败,原因："+e.getMessage()+e.getErrorCode(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void share() {
        // The Jiadian is built from the adapter's current numeric lists rather than the text
        // views. An empty description is replaced by "无", which setAbility later shows as-is.
        final Jiadian jiadian = new Jiadian();
        jiadian.setName(name.getText().toString());//String
        if (describe.getText().toString().equals("")){
            jiadian.setAnalysis("无");
        }else {
            jiadian.setAnalysis(describe.getText().toString());//String
        }
        // Each Float is truncated to int the same way as in the Laopo upload, so 95.7 is saved as
        // 95.
        jiadian.setStrength((int)(float) adapter.getZhongzuzhi().get(0));//int
        jiadian.setAttack((int)(float) adapter.getZhongzuzhi().get(1));//int
        jiadian.setDefense((int)(float) adapter.getZhongzuzhi().get(2));//int
        jiadian.setSpecialAttack((int)(float) adapter.getZhongzuzhi().get(3));//int
        jiadian.setSpecialDefense((int)(float) adapter.getZhongzuzhi().get(4));//int
        jiadian.setSpeed((int)(float) adapter.getZhongzuzhi().get(5));//int

        jiadian.setStrengthTifu((int)(float) adapter.getTianfu().get(0));//int
        jiadian.setAttackTifu((int)(float) adapter.getTianfu().get(1));//int
        jiadian.setDefenseTifu((int)(float) adapter.getTianfu().get(2));//int
        jiadian.setSpecialAttackTifu((int)(float) adapter.getTianfu().get(3));//int
        jiadian.setSpecialDefenseTifu((int)(float) adapter.getTianfu().get(4));//int
        jiadian.setSpeedTifu((int)(float) adapter.getTianfu().get(5));//int

        jiadian.setStrengthXuexili((int)(float) adapter.getXuexili().get(0));//int
        jiadian.setAttackXuexili((int)(float) adapter.getXuexili().get(1));//int
        jiadian.setDefenseXuexili((int)(float) adapter.getXuexili().get(2));//int
        jiadian.setSpecialAttackXuexili((int)(float) adapter.getXuexili().get(3));//int
        jiadian.setSpecialDefenseXuexili((int)(float) adapter.getXuexili().get(4));//int
        jiadian.setSpeedXuexili((int)(float) adapter.getXuexili().get(5));//int

        // xingge values are copied as the adapter reports them, all six including index 0.
        jiadian.setStrengthXingge(adapter.getXingge().get(0));//int
        jiadian.setAttackXingge(adapter.getXingge().get(1));//int
        jiadian.setDefenseXingge(adapter.getXingge().get(2));//int
        jiadian.setSpecialAttackXingge(adapter.getXingge().get(3));//int
        jiadian.setSpecialDefenseXingge(adapter.getXingge().get(4));//int
        jiadian.setSpeedXingge(adapter.getXingge().get(5));//int

        // One boolean per checkbox in checkBoxes order; setAbility relies on this order to restore
        // them.
        for (int i = 0; i< checkBoxes.size(); i++){
            jiadian.getJiacheng().add(checkBoxes.get(i).isChecked());//bool
        }

        // The whole Jiadian becomes one JSON string in the s field. The name, installation id and
        // sharer are stored beside it as separate fields.
        String s = JSON.toJSONString(jiadian);
        JiadianJson jiadianJson = new JiadianJson();
        jiadianJson.setS(s);
        jiadianJson.setName(jiadian.getName());
        jiadianJson.setInstallationId(BmobInstallationManager.getInstallationId());
        jiadianJson.setSharer(getActivity().getSharedPreferences("bravetra",Context.MODE_PRIVATE).getString("sharer","一个不留名的小赛尔"));
        // Saving is asynchronous; the toast reports the outcome when the callback fires.
        jiadianJson.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "分享失败,原因："+e.getMessage()+e.getErrorCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes the integer totals of the zhongzuzhi and xuexili columns into the two total views.
     * share reads the xuexili total.
     */
    @Override
    public void culheji() {
        if (!hejiRunning) {
            hejiRunning = true;
            int heji = 0;
            for (float integer : adapter.getZhongzuzhi()) {
                // heji += float is a compound assignment with an implicit int cast, so any
                // fraction is dropped at each step: 0 + 1.6 gives 1, then 1 + 1.6 gives 2, not 3.
                heji += integer;
            }
            hejizhongzuzhi.setText(String.valueOf(heji));

            // The counter is reset so the xuexili total does not include the zhongzuzhi sum.
            heji = 0;
            for (float integer : adapter.getXuexili()) {
                heji += integer;
            }
            hejixuexili.setText(String.valueOf(heji));
            hejiRunning = false;
        }
    }

    /**
     * Rebuilds jiacheng from scratch on every call, so unticking a box removes its bonus.
     */
    @Override
    public void culjiacheng() {
        if (!jiachengRunning) {
            jiachengRunning = true;

            //清空加成
            for (int j = 0; j < 6; j++) {
                // Zeroing first is what lets every case below add with +=, and stops bonuses
                // piling up across presses.
                jiacheng.set(j, 0f);
            }

            //计算加成
            for (int i = 0; i < checkBoxes.size(); i++) {
                switch (i) {
                    case 0:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(1, jiacheng.get(1) + 20);
                        }
                        break;
                    case 1:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(2, jiacheng.get(2) + 20);
                        }
                        break;
                    case 2:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(0, jiacheng.get(0) + 30);
                        }
                        break;
                    case 3:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(3, jiacheng.get(3) + 20);
                        }
                        break;
                    case 4:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(4, jiacheng.get(4) + 20);
                        }
                        break;
                    case 5:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(5, jiacheng.get(5) + 10);
                        }
                        break;
                    case 6:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(0, jiacheng.get(0) + 20);
                            // j stops before 5, so the combined bonuses of boxes 6, 7 and 8 never
                            // touch speed.
                            for (int j = 1; j < 5; j++) {
                                jiacheng.set(j, jiacheng.get(j) + 10);
                            }
                        }
                        break;
                    case 7:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(0, jiacheng.get(0) + 30);
                            for (int j = 1; j < 5; j++) {
                                jiacheng.set(j, jiacheng.get(j) + 15);
                            }
                        }
                        break;
                    case 8:
                        if (checkBoxes.get(i).isChecked()) {
                            jiacheng.set(0, jiacheng.get(0) + 10);
                            for (int j = 1; j < 5; j++) {
                                jiacheng.set(j, jiacheng.get(j) + 5);
                            }
                        }
                        break;
                    case 9:
                        if (checkBoxes.get(i).isChecked()) {
                            // culTrain adds on top of whatever the earlier boxes put into
                            // jiacheng, since box 9 is handled last.
                            culTrain();
                        }
                        break;
                }
            }

            jiachengRunning = false;
        }
    }

    /**
     * Writes one integer result per stat into the adapter's result views and must run after
     * culjiacheng. Unlike the other guards, it tells the user when a call is skipped.
     */
    @Override
    public void culnenglizhi() {
        if (!nenglizhiRunning) {
            nenglizhiRunning = true;
            TextView textView;

            // Stat 0 has no xingge factor: (int)(2·zhongzuzhi + tianfu + xuexili/4 + 110 +
            // jiacheng). For example, 100, 31, 252 and 0 give 200+31+63+110 = 404.
            textView = adapter.getTextViews().get(0);
            textView.setText(String.valueOf((int)((2 * adapter.getZhongzuzhi().get(0) + adapter.getTianfu().get(0) +
                    adapter.getXuexili().get(0) / 4.0F + 110) + jiacheng.get(0))));
            //判断性格值
            for (int i = 1; i < 6; i++) {
                textView = (TextView) adapter.getTextViews().get(i);
                // The factor is 0.9 for xingge 0, 1.0 for xingge 1, and 1.1 for any other value.
                float p = 1.1F;
                if (adapter.getXingge().get(i) == 0) {
                    p = 0.9F;
                } else if (adapter.getXingge().get(i) == 1) {
                    p = 1.0f;
                }

                // Computes (int)((2·zhongzuzhi + tianfu + xuexili/4 + 5)·p + jiacheng), truncating
                // only at the end. For example, 100, 31, 0 with p 1.1 gives 236·1.1 ≈ 259.6, so
                // 259; with a jiacheng of 20 it gives 279.
                textView.setText(String.valueOf((int)(((2 * adapter.getZhongzuzhi().get(i) + adapter.getTianfu().get(i) +
                        adapter.getXuexili().get(i) / 4.0F + 5) * p) + jiacheng.get(i))));
            }
            Toast.makeText(getContext(), "计算成功", Toast.LENGTH_SHORT).show();
            nenglizhiRunning = false;
        } else {
            Toast.makeText(getContext(), "请等待当前计算结束", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds this installation's User row and adds one to its download count, refreshing the stored
     * sharer at the same time. With no row, it saves a new User with openTimes 1, the incremented
     * count, and the abnormal flag set. Query, update and save failures all end silently.
     */
    void addDownLoadTime() {
        final SharedPreferences pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        BmobQuery bmobQuery = new BmobQuery("User");
        bmobQuery.addWhereEqualTo("installationId",BmobInstallationManager.getInstallationId());
        //返回1条数据
        bmobQuery.setLimit(1);
        bmobQuery.order("createdAt");
        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {

            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null) {
                    List<User> appInfos = JSON.parseArray(ary.toString(), User.class);
                    if (appInfos.size()>0){
                        User user = appInfos.get(0);
                        // The count is read from the fetched row and written back with update.
                        user.setDownloadTimes(user.getDownloadTimes()+1);
                        user.setSharer(pref.getString("sharer","一个不留名的小赛尔"));
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                    }else {
                        // A device with no User row is marked abnormal when it is created here
                        // rather than elsewhere; its count starts from the new object's default
                        // plus one.
                        User user = new User();
                        user.setOpenTimes(1);
                        user.setDownloadTimes(user.getDownloadTimes()+1);
                        user.setAbnormal(true);
                        user.setInstallationId(BmobInstallationManager.getInstallationId());
                        user.setSharer(pref.getString("sharer","一个不留名的小赛尔"));
                        user.save(new SaveListener<String>() {
                            @Override
                            public void done(String s, BmobException e) {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same lookup and create-or-update flow as addDownLoadTime, but for culCTimes; the cul button
     * calls it on every press.
     */
    void addCulCTime() {
        final SharedPreferences pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        BmobQuery bmobQuery = new BmobQuery("User");
        bmobQuery.addWhereEqualTo("installationId",BmobInstallationManager.getInstallationId());
        //返回1条数据
        bmobQuery.setLimit(1);
        bmobQuery.order("createdAt");
        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {

            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null) {
                    List<User> appInfos = JSON.parseArray(ary.toString(), User.class);
                    if (appInfos.size()>0){
                        User user = appInfos.get(0);
                        // Increments the calculate count on the fetched row before writing it back
                        // with update.
                        user.setCulCTimes(user.getCulCTimes()+1);
                        user.setSharer(pref.getString("sharer","一个不留名的小赛尔"));
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                    }else {
                        // Creates the missing User row with openTimes 1, the abnormal flag and
                        // this installation's id and sharer; the save callback ignores errors.
                        User user = new User();
                        user.setOpenTimes(1);
                        user.setCulCTimes(user.getCulCTimes()+1);
                        user.setAbnormal(true);
                        user.setInstallationId(BmobInstallationManager.getInstallationId());
                        user.setSharer(pref.getString("sharer","一个不留名的小赛尔"));
                        user.save(new SaveListener<String>() {
                            @Override
                            public void done(String s, BmobException e) {

                            }
                        });
                    }
                }
            }
        });
    }
}
