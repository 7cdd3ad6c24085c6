/*
 * Shows an editable grid of RankData cells in a RecyclerView. The grid is filled from RxBus
 * events, saved tables, shared records or picked pictures, and cells can be reordered with a
 * long-press drag. All content lives in one list; every handler changes it in place and then asks
 * Rankadapter to refresh, and a column change builds a fresh adapter over the same list. The
 * column count and two picture options are read from the "bravetra" preferences in init and
 * written back when changed. Picking a picture takes two steps: toGetPic opens the gallery, the
 * chosen image goes to UCrop, and the cropped file's path is handed to the callback that toGetPic
 * stored.
 */
package bravetra.zeaze.com.bravetra.ui.rank;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.db.db;
import bravetra.zeaze.com.bravetra.net.splan.SplanRankListOutVoRecords;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticBattleRecommendOutVo;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.rank.save.SaveAdapter;
import bravetra.zeaze.com.bravetra.ui.rank.save.SaveData;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;
import bravetra.zeaze.com.bravetra.utils.FileUtil;
import bravetra.zeaze.com.bravetra.utils.UriUtil;

/**
 * Fragment that also serves as the GetPic.toGetPic host, so the adapter can ask it to fetch an
 * image for a cell.
 */
public class Rank extends BaseFragment implements GetPic.toGetPic {
    private RecyclerView rv;
    /**
     * The one backing list. Adapters built in init, setColumn and the landscape result all share
     * this same instance, so it is cleared and refilled in place rather than reassigned.
     */
    private List<RankData> list = new ArrayList<>();
    private Rankadapter rankadapter;
    /**
     * Public and static so other classes can read the current column count. It defaults to 7 here,
     * is replaced by the stored preference in init, and is changed only through setColumn.
     */
    public static int columnForRank = 7;
    public static boolean rankPicExtra = true;
    public static boolean rankPicExtra2 = false;
    public static boolean demoMode = false;
    public static boolean petMode = false;
    private TextView land;
    private ImageView upload;
    /**
     * Callback stored by toGetPic and invoked once the crop result arrives. It must be set before
     * the REQ_PIC, crop sequence completes.
     */
    private GetPic.onGetPic onGetPic;
    /**
     * Request codes for the gallery pick and the landscape screen. They must differ from each
     * other and from UCrop.REQUEST_CROP, because onActivityResult tells the three flows apart only
     * by this code.
     */
    private static final int REQ_PIC = 434;
    private static final int REQ_LAND = 435;

    /**
     * Spinner entries for 1 to 9 columns. Spinner index i maps to i + columnListAdd columns, so
     * index 6 means 7 columns.
     */
    private String[] columnList = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private int columnListAdd = 1;
    private String rootPath = FileUtil.rootPath;
    /**
     * First points at the storage folder created in init. Each gallery pick then reassigns it to a
     * new timestamped crop target.
     */
    private File file;
    private GridLayoutManager manager;
    private EditText tv;

    /**
     * Each column is worth 5 grid spans, so an item can be narrower or wider than one column. With
     * 7 columns the grid has 35 spans, and an item with scaleX 5 fills exactly one column.
     */
    private int getSpanCount(){
        return columnForRank * 5;
    }

    @Override
    protected void init() {
        // Code 46 appends a skill cell after the current last cell.
        addDisposable(RxBus.getDefault().toObservableWithCode(46, Skill.class).subscribe(new Consumer<Skill>() {
            @Override
            public void accept(Skill s) throws Exception {
                rankadapter.addSkillAtLast(s);
            }
        }));
        // Code 24 appends a picture cell from the given string.
        addDisposable(RxBus.getDefault().toObservableWithCode(24, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                rankadapter.addPicAtLast(s);
            }
        }));

        // Code 28 carries a shared record. The title field shows "title by user", and db is asked
        // to load that record's chart data by id.
        addDisposable(RxBus.getDefault().toObservableWithCode(28, SplanRankListOutVoRecords.class).subscribe(new Consumer<SplanRankListOutVoRecords>() {
            @Override
            public void accept(SplanRankListOutVoRecords p) throws Exception {
                tv.setText(p.getTitle() + " by " + p.getUserName());
                db.getChartDataRank(p.getId(),getContext());
            }
        }));

        // Code 34 carries a JSON array of RankData. It replaces the whole table, then refreshes.
        addDisposable(RxBus.getDefault().toObservableWithCode(34, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // These handlers use tv and rankadapter, which are assigned further down in init.
                // They rely on events arriving only after init has returned.
                List<RankData> Ranks = JSON.parseArray(s, RankData.class);
                list.clear();
                for (RankData Rank : Ranks)
                    list.add(Rank);
                rankadapter.tryToNotifyDataSetChanged();
            }
        }));

        // Code 54 turns a JSON array of pets into one picture cell (type 1) per pet. Each cell has
        // the pet's picture, its name and its rate shown as a percentage.
        addDisposable(RxBus.getDefault().toObservableWithCode(54, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                List<Pet> pets = JSON.parseArray(s, Pet.class);
                list.clear();
                for (Pet pet : pets) {
                    RankData r = new RankData();
                    r.setType(1);
                    r.setIv(PetUtil.getPicByName(pet.getName()));
                    r.setTv(pet.getName());
                    // Divides the rate by 100.0 and appends "%". A rate of 1234 becomes "12.34%",
                    // and a rate of 1200 becomes "12.0%".
                    r.setTr(pet.getRate().getRate() / 100.0 + "%");
                    r.setTrColorString("#FF1493");
                    list.add(r);
                }
                // A default RankData goes after the last pet, as the other table builders here
                // also do.
                RankData r = new RankData();
                list.add(r);
                rankadapter.tryToNotifyDataSetChanged();
            }
        }));

        // Code 55 lays out battle entries in rows of 7 cells. Each entry gets a header row: a
        // label cell followed by up to six pet cells, padded to 7. If the entry carries extra
        // detail, it adds further rows of text cells, also padded to 7. The table is then forced
        // to 7 columns so the padding lines up with the grid.
        addDisposable(RxBus.getDefault().toObservableWithCode(55, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                List<SplanStatisticBattleRecommendOutVo> pets = JSON.parseArray(s, SplanStatisticBattleRecommendOutVo.class);
                list.clear();
                for (SplanStatisticBattleRecommendOutVo pet : pets) {
                    // The id field is comma-separated. The first six parts are pet ids. When there
                    // are more than six parts, the last part is a Base64 payload with per-pet
                    // detail.
                    String[] ids = pet.getId().split(",");
                    String temp;
                    if(ids.length > 6)
                        temp = ids[ids.length - 1];
                    else
                        temp = null;

                    RankData r = new RankData();
                    r.setType(0);
                    // Label cell with the date (month and day, from a time in seconds, hence the
                    // factor 1000), a fixed tag and the score with its unit, one per line.
                    r.setTv(DateTimeUtil.convertToStringOfMD(new Date(pet.getT() * 1000)) + "\n至尊\n" + pet.getScore() + "分");
                    list.add(r);
                         // Unknown pet ids are skipped, so an entry can yield fewer than six pet
                         // cells.
                         for (int i = 0;i<Math.min(6,ids.length);i++) {
                             Pet pet2 = PetUtil.getPetById(ids[i]);
                             if (pet2 == null)
                                 continue;
                             RankData r2 = new RankData();
                             r2.setType(1);
                             r2.setIv(PetUtil.getPicByName(pet2.getName()));
                             r2.setTv(pet2.getName());
                             // The list size is a multiple of 7 before the label cell is added, so
                             // it is 7k+1 right after it. Only the first pet added to the row sees
                             // that remainder and gets the highlighted tag. If that first id is
                             // unknown, the next found pet gets the tag instead.
                             if(list.size() % 7 == 1) {
                                 r2.setTr("首发");
                                 r2.setTrColorString("#FF1493");
                             }
                             list.add(r2);
                         }
                    // Pads with blank type-0 cells to the next multiple of 7. Label plus 3 pets is
                    // 4 cells, so 3 blanks are added.
                    while (list.size() % 7 != 0){
                        RankData r2 = new RankData();
                        r2.setType(0);
                        list.add(r2);
                    }

                         // The detail rows start with a blank cell in the label column.
                         if(!TextUtils.isEmpty(temp)){
                             r = new RankData();
                             r.setType(0);
                             list.add(r);

                             // The decoded payload is split on "-" into at least three groups,
                             // each comma-separated. Entry i of every group belongs to the same
                             // pet.
                             temp = new String(Base64.getDecoder().decode(temp));
                             String[] x = temp.split("-");
                             String[] types = x[0].split(",");
                             String[] skins = x[1].split(",");
                             String[] skills = x[2].split(",");

                                 // Stops at the shortest group, so uneven groups drop the extra
                                 // entries rather than reading past an array end.
                                 for (int i = 0;i< Math.min(Math.min(types.length,skins.length),skills.length);i++) {
                                     RankData r2 = new RankData();
                                     r2.setType(0);
                                     r2.setTv("");
                                     // One pet's skill ids are separated by "|". Each known skill
                                     // adds a line with its name, prefixed by a marker when it has
                                     // a rune value. Unknown ids are ignored.
                                     for (String skillId :skills[i].split("\\|")) {
                                         Skill skill = PetUtil.getSkillById(skillId);
                                         if(skill != null) {
                                             if (skill.getSkillRuneValue() != null)
                                                 r2.setTv(r2.getTv() + "符文");
                                             r2.setTv(r2.getTv() + skill.getName() + "\n");
                                         }
                                     }
                                     // Each detail cell ends with that pet's entries from the
                                     // second and first groups.
                                     r2.setTv(r2.getTv() + "天赋" + skins[i]+" 体力" + types[i]);
                                     list.add(r2);
                                 }
                         }
                         // Pads the detail row to a multiple of 7. If there were more than six
                         // details, the padding reaches into a second row.
                         while (list.size() % 7 != 0){
                             RankData r2 = new RankData();
                             r2.setType(0);
                             list.add(r2);
                         }
                }
                RankData r = new RankData();
                list.add(r);
                // Because the rows above are built in sevens, the grid is switched to 7 columns
                // whatever the user had chosen. setColumn also rebuilds the adapter and stores 7
                // as the preference.
                setColumn(7);
            }
        }));

        // Code 56 only replaces the title text.
        addDisposable(RxBus.getDefault().toObservableWithCode(56, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                tv.setText(s);
            }
        }));

        tv = view.findViewById(R.id.tv);

        // The stored preferences override the static defaults before the layout manager reads
        // columnForRank.
        columnForRank = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).getInt("columnForRank", 7);
        rankPicExtra = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).getBoolean("rankPicExtra",true);
        rankPicExtra2 = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).getBoolean("rankPicExtra2",false);

        rv = (RecyclerView) view.findViewById(R.id.rv);
        manager = new GridLayoutManager(getContext(), getSpanCount());
        // A cell's width in spans is its scaleX, capped at the row's span count. With 7 columns, a
        // scaleX of 50 is cut to 35, one full row, because a grid item may not ask for more spans
        // than a row has.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
               return rankadapter.getList().get(i).getScaleX() > (columnForRank *5) ? (columnForRank *5) : rankadapter.getList().get(i).getScaleX();
            }
        });
        rv.setLayoutManager(manager);
        // The adapter gets this fragment as its picture host and the title field for its own use.
        rankadapter = new Rankadapter(getContext(), list, this,tv);
        rv.setAdapter(rankadapter);

        rankadapter.tryToNotifyDataSetChanged();

        // Enables long-press drag on the grid. The helper is a field, so it already exists when
        // init runs.
        helper.attachToRecyclerView(rv);

        upload = (ImageView) view.findViewById(R.id.upload);
        Glide.with(this).load(R.drawable.setting).into(upload);
        initUpload();

        land = view.findViewById(R.id.land);
        land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the adapter's cached data before leaving for the landscape screen. The
                // REQ_LAND result then rebuilds the grid.
                if(rankadapter != null)
                    rankadapter.saveDataToCache();

                Intent intent = new Intent(getContext(), RankLandActivity.class);
                startActivityForResult(intent, REQ_LAND);
            }
        });
        // Makes sure the image folder under external storage exists, so the crop output file can
        // be written there.
        file = new File(Environment.getExternalStorageDirectory(), rootPath);
        if (!file.exists())
            file.mkdirs();

        initAlpha();

        // Only on the first run of this screen is the table loaded from storage. The flag is then
        // cleared, so later runs skip the load.
        if(getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).getBoolean("firstRank", true))
            FileUtil.loadFromSdcard(getContext(),"制表",false);

        SharedPreferences.Editor editor = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();
        editor.putBoolean("firstRank",false);
        editor.apply();
    }

    /**
     * Hands the title field to whichever subscriber listens on code 2.
     */
    void initAlpha(){
        RxBus.getDefault().postWithCode(2, tv);
    }

    @Override
    public void toGetPic(GetPic.onGetPic onGetPic) {
        this.onGetPic = onGetPic;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_PIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A crop error is reported, then the call returns at the next check, because its result
        // code is not RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == UCrop.RESULT_ERROR)
            toast("裁剪出错");

        if (resultCode != Activity.RESULT_OK)
            return;
        // The picked image is cropped to a 13:15 ratio and at most 260x300 pixels. The crop is
        // written to a new file named by the current time, so earlier crops are not overwritten.
        if (requestCode == REQ_PIC) {
            file = new File(Environment.getExternalStorageDirectory(), rootPath+"/" + System.currentTimeMillis() + ".jpg");
            UCrop.of(data.getData(), Uri.fromFile(file))
                    .withAspectRatio(13, 15)
                    .withMaxResultSize(260, 300)
                    .start(getContext(), Rank.this);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Converts the crop output to a file and passes its absolute path to the callback
            // stored by toGetPic.
            Uri resultUri = UCrop.getOutput(data);
            File file = UriUtil.uriToFile(resultUri, getContext());
            onGetPic.onGetPic(file.getAbsolutePath());
        }else if(requestCode == REQ_LAND){
            // After the landscape screen the span count is recomputed, the list is emptied and a
            // new adapter is attached. The table is therefore not refilled from this list.
            manager.setSpanCount(getSpanCount());
            list.clear();
            rankadapter = new Rankadapter(getContext(), list, this,tv);
            rv.setAdapter(rankadapter);
        }
    }

    /**
     * Sharing needs every picture cell's image to start with "http". One cell with a local path
     * blocks it. A list with no picture cells, or an empty list, can be shared.
     */
    private boolean canShare(){
        for(RankData data : list){
            if(data.getType() == 1){
                if(!data.getIv().startsWith("http"))
                    return false;
            }
        }
        return true;
    }

    /**
     * Updates the static count first, because both getSpanCount and the new adapter read it. A new
     * adapter over the same list is attached, and the value is persisted.
     */
    private void setColumn(int num){
        columnForRank = num;
        manager.setSpanCount(getSpanCount());
        rankadapter = new Rankadapter(getContext(), list, this,tv);
        rv.setAdapter(rankadapter);

        SharedPreferences.Editor editor = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();
        editor.putInt("columnForRank", columnForRank);
        editor.apply();

    }

    /**
     * The settings button opens one dialog that holds display toggles, the column spinner, the
     * list of saved tables, and buttons for save, share, restore, name fill, skin swap, text swap
     * and clear.
     */
    private void initUpload() {
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.save_list, null);
                CheckBox checkBox = v.findViewById(R.id.extra);
                // Each box is set before its listener is attached. That keeps the
                // toggle-by-negation below in step with the box and avoids a spurious write.
                checkBox.setChecked(rankPicExtra);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        rankPicExtra = !rankPicExtra;
                        SharedPreferences.Editor editor = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("rankPicExtra", rankPicExtra);
                        editor.apply();
                        rankadapter.tryToNotifyDataSetChanged();
                    }
                });

                CheckBox checkBox2 = v.findViewById(R.id.extra2);
                checkBox2.setChecked(rankPicExtra2);
                checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        rankPicExtra2 = !rankPicExtra2;
                        SharedPreferences.Editor editor = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("rankPicExtra2", rankPicExtra2);
                        editor.apply();
                        rankadapter.tryToNotifyDataSetChanged();
                    }
                });

                CheckBox demo = v.findViewById(R.id.extra3);
                demo.setChecked(demoMode);
                demo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Demo and pet modes take the box's value directly and are not stored, so
                        // they reset to false on every start.
                        demoMode = b;
                        rankadapter.notifyDataSetChanged();
                    }
                });

                CheckBox pet = v.findViewById(R.id.extra4);
                pet.setChecked(petMode);
                pet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        petMode = b;
                        rankadapter.notifyDataSetChanged();
                    }
                });

                Spinner spinner = v.findViewById(R.id.spinner);
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.common_spinner_item, columnList);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerAdapter);
                // Selects the spinner row for the current column count, using the same offset as
                // onItemSelected. A count of 7 selects index 6.
                spinner.setSelection(columnForRank - columnListAdd, true);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Index i becomes i + 1 columns, which rebuilds the adapter and stores the
                        // choice.
                        setColumn(i + columnListAdd);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(v).create();

                RecyclerView rv = v.findViewById(R.id.rv);
                // Lists the saved tables kept in FileUtil.dataPath. A click loads one, and a
                // change rewrites the whole saved list.
                SaveAdapter adapter = new SaveAdapter(getContext(), FileUtil.dataPath, new SaveAdapter.onClick() {
                    @Override
                    public void onClick(String s, String name) {
                        list.clear();
                        // Replaces the table with the saved JSON. Unchecking demo also fires its
                        // listener, which sets demoMode to false.
                        list.addAll(JSON.parseArray(s, RankData.class));
                        demo.setChecked(false);
                        rankadapter.tryToNotifyDataSetChanged();
                        tv.setText(name);
                        dialog.dismiss();
                    }

                    @Override
                    public void onChange(int position) {
                        FileUtil.save(getContext(), JSON.toJSONString(SaveAdapter.getSaveDataList()), FileUtil.dataPath, new FileUtil.onSave() {
                            @Override
                            public void onSave() {
                                toast("操作成功");
                            }
                        });
                    }
                });
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));

                TextView save = v.findViewById(R.id.tv);
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A table cannot be saved without a title, because the title is the saved
                        // entry's name.
                        if(tv.getText().toString().equals(""))
                            toast("请先输入表名称");
                        else {
                            SaveData saveData = new SaveData();
                            saveData.setName(tv.getText().toString());
                            // The table is turned into JSON now, so later edits do not change this
                            // saved entry. The entry goes at the top of the shared saved list.
                            saveData.setS(JSON.toJSONString(list));
                            SaveAdapter.getSaveDataList().add(0, saveData);

                            // The saved list is serialised and written off the UI thread. The
                            // success callback posts back to the UI thread before it touches
                            // views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FileUtil.save(getContext(), JSON.toJSONString(SaveAdapter.getSaveDataList()), FileUtil.dataPath, new FileUtil.onSave() {
                                        @Override
                                        public void onSave() {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    toast("保存成功");
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    });
                                }
                            }).start();

                        }
                    }
                });

                TextView share = v.findViewById(R.id.share);
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                      // Checks run in a fixed order: local images first, then an empty title, then
                      // a title longer than 20 characters. Only the first failure is shown.
                      if(!canShare())
                          toast("表中含有本地图片无法分享");
                      else if(tv.getText().toString().equals(""))
                            toast("请先输入表名称");
                        else if(tv.getText().toString().length() > 20)
                          toast("表名超过20个字符，请缩短表名");
                        else {
                            TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview,null);
                            text.setText("是否确认分享，分享后可在图表里查看你的分享(需要下拉刷新)，嘤嘤嘤");

                            AlertDialog ad = new AlertDialog.Builder(getContext()).setView(text)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Only after confirmation is the table JSON sent with
                                            // its title for sharing.
                                            db.shareRank(JSON.toJSONString(list), tv.getText().toString(), getContext());
                                        }
                                    })
                                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).create();
                            ad.show();
                        }
                    }
                });

                TextView tv2 = v.findViewById(R.id.tv2);
                tv2.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview,null);
                                text.setText("可恢复至最新一次保存的数据，适合卸载重装时使用，更早的数据需要自己到/DCIM/seer文件夹下将自己想要恢复的备份数据重命名为<制表data.json>后再恢复");

                                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(text)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Reloads the latest backup through the two-argument
                                                // load, unlike the first-run load in init, which
                                                // passes false.
                                                FileUtil.loadFromSdcard(getContext(),"制表");
                                            }
                                        })
                                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).create();
                                alertDialog.show();
                            }
                        }
                );

                TextView tv4 = v.findViewById(R.id.tv4);
                tv4.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview,null);
                                text.setText("点击确定后会把全部有精灵图片的格子的精灵说明替换为该精灵的名称");

                                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(text)
                                        .setPositiveButton("精灵说明", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // The positive button writes the pet name into the
                                                // first text of each picture cell. The negative
                                                // button writes it into the second text. Cells whose
                                                // picture gives no name keep their text.
                                                for(RankData data : list){
                                                    if(data.getType() == 1){
                                                        String name = PetUtil.getNameByPicUrl(data.getIv());
                                                        if(!name.equals(""))
                                                            data.setTv(name);
                                                    }
                                                }
                                                rankadapter.tryToNotifyDataSetChanged();
                                            }
                                        })
                                        .setNegativeButton("精灵说明2", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                for(RankData data : list){
                                                    if(data.getType() == 1){
                                                        String name = PetUtil.getNameByPicUrl(data.getIv());
                                                        if(!name.equals(""))
                                                            data.setTv2(name);
                                                    }
                                                }
                                                rankadapter.tryToNotifyDataSetChanged();
                                            }
                                        })
                                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).create();
                                alertDialog.show();
                            }
                        }
                );

                TextView tv5 = v.findViewById(R.id.tv5);
                tv5.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview,null);
                                text.setText("点击确定后会把全部有精灵图片的格子的精灵图片替换为该精灵的皮肤（多皮肤精灵会随缘替换为某一个皮肤，皮肤名含有经典皮肤的话也不会替换）");

                                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(text)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Swaps each picture cell's image for the URL
                                                // PetUtil returns for it. An empty result leaves the
                                                // image as it was.
                                                for(RankData data : list){
                                                    if(data.getType() == 1){
                                                        String url = PetUtil.getSkinByPetUrl(data.getIv());
                                                        if(!url.equals(""))
                                                            data.setIv(url);
                                                    }
                                                }
                                                rankadapter.tryToNotifyDataSetChanged();
                                                toast("操作成功");
                                            }
                                        })
                                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).create();
                                alertDialog.show();
                            }
                        }
                );

                TextView tv6 = v.findViewById(R.id.tv6);
                tv6.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Swaps the two texts of every picture cell. Pressing it twice
                                // restores the original.
                                for(RankData data : list){
                                    if(data.getType() == 1){
                                        String temp = data.getTv();
                                        data.setTv(data.getTv2());
                                        data.setTv2(temp);
                                    }
                                }
                                rankadapter.tryToNotifyDataSetChanged();
                                toast("操作成功");
                            }
                        }
                );
                TextView clear = v.findViewById(R.id.tv7);
                clear.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview,null);
                                text.setText("是否清空表格");

                                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(text)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Clearing resets the title and leaves one blank
                                                // type-0 cell plus a default entry, not an empty
                                                // list. Demo mode is also switched off.
                                                tv.setText("");
                                                list.clear();

                                                RankData r = new RankData();
                                                r.setType(0);
                                                list.add(r);
                                                list.add(new RankData());

                                                demo.setChecked(false);
                                                rankadapter.tryToNotifyDataSetChanged();
                                                toast("清空成功");
                                            }
                                        })
                                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        }).create();
                                alertDialog.show();
                            }
                        }
                );

                dialog.show();
            }
        });
    }

    /**
     * Drag support for the grid. Swiping is disabled, because the swipe flags are always 0.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        //设置可拖动的方向：网格布局可上下左右拖动，线性布局只可上下拖动
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first.
            // Otherwise a grid would only allow up and down drags.
            if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }else if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN ;
                return makeMovementFlags(dragFlags, 0);
            }
            return makeMovementFlags(0, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Moves the dragged cell one step at a time by swapping neighbours, so the cells in
            // between shift by one. From 2 to 5, swapping (2,3), (3,4), (4,5) puts the dragged
            // cell at 5 and moves cells 3 to 5 down to 2 to 4.
            int fromPosition = viewHolder.getBindingAdapterPosition();//拖动的
            int toPosition = target.getBindingAdapterPosition();//目标位置的
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
            rankadapter.tryToNotifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Shows a hint once a drag starts, that is, on any state other than idle.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                toast("可以开始拖动了");
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // After the drop every cell is rebound, so all cells show the list in its new order.
            rankadapter.tryToNotifyDataSetChanged();
        }

        //支持长按拖动item
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    });

    @Override
    public void onDestroy() {
        // Saves the adapter's cached data before the fragment goes away. The null check covers a
        // destroy that happens before init created the adapter.
        if(rankadapter != null)
            rankadapter.saveDataToCache();
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank;
    }
}
