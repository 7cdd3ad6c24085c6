/*
 * Shows the player's pets in a two-column grid backed by PetAdapter2, with text search,
 * element-type filtering through two picker grids in an overlay, and a settings dialog holding
 * sort toggles and five statistics reports. init() registers RxBus subscriptions: code 47 for
 * picker taps, code 65 for a name lookup and code 69 for data becoming available. It then loads
 * the player's pets from SharedPreferences, binds views and builds the pickers. Each report
 * filters PetUtil.getPetDataList() to level-100 pets, aggregates with streams and maps, and
 * renders an HTML string in a dialog through Html.fromHtml. The sort flags are static fields of
 * PetAdapter2, so they are shared by every adapter instance.
 */
package bravetra.zeaze.com.bravetra.ui.pet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.characterUtil.CharacterTransform;
import bravetra.zeaze.com.bravetra.base.characterUtil.CharacterUtil;
import bravetra.zeaze.com.bravetra.base.characterUtil.SpecialCharacterTransform;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.ui.pet.data.PetData;
import bravetra.zeaze.com.bravetra.ui.pet.sync.WebViewActivity;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.restraint.AttrsAdapter;

/**
 * All view and adapter fields are assigned inside init(), so every handler below relies on init()
 * having run first.
 */
public class PetFragment extends BaseFragment {

    /**
     * Main pet grid; every search, filter and RxBus refresh scrolls it back to position 0.
     */
    private RecyclerView recyclerView;
    /**
     * Holds the filtered and sorted pet list; search, setAttr and searchByPetClass all replace
     * what it shows.
     */
    private PetAdapter2 petAdapter;

    /**
     * Picker grid for double attributes; its adapter is swapped between doubleAdapter and a
     * second-level list built in the code 47 handler.
     */
    private RecyclerView attrDouble;
    private RecyclerView attrSingle;
    /**
     * Overlay that contains both picker grids; it is hidden whenever a code 47 value of 10000 or
     * below arrives.
     */
    private FrameLayout attrSelect;
    private TextView doubleAttr;
    private TextView singleAttr;
    /**
     * Top-level double-attribute adapter, kept so the double button can put it back after a
     * second-level list has replaced it.
     */
    private AttrsAdapter doubleAdapter;

    /**
     * Shown only when the player has no entries in either base pet list; nothing in this class
     * hides it again.
     */
    private TextView hint;

    private TextView searchBtn;
    private TextView searchInfo;

    /**
     * Private preferences file that holds the saved player pets and the attrSelectType setting.
     */
    private SharedPreferences pref;

    /**
     * The order matters: initPlayerPet must run before the empty-list check, and the views plus
     * pref must be bound before initAttrSelect, which reads both.
     */
    @Override
    protected void init() {


        // Values above 10000 pick the first half of a double type. For example, 10005 gives 10005
        // % 10000 = 5, and ElemUtil.addDoubleAttr builds the second-level list for 5. That list
        // then replaces the grid's adapter while the overlay stays open. Any other value closes
        // the overlay, and unless it is -3 it is applied as a filter through setAttr.
        addDisposable(RxBus.getDefault().toObservableWithCode(47, Integer.class)
                .subscribe(attr -> {
                    if (attr > 10000) {
                        List<Integer> attrList = new ArrayList<>();
                        ElemUtil.addDoubleAttr(attrList, attr % 10000);
                        attrList.add(-3);
                        AttrsAdapter adapter = new AttrsAdapter(getContext(), attrList);
                        // Copies the display type of the top-level adapter, so the second-level
                        // grid is drawn in the same style.
                        adapter.setType(doubleAdapter.getType());
                        attrDouble.setAdapter(adapter);
                        // The pet list is scrolled to the top even though only the picker changed;
                        // the filter itself is not applied until the second value arrives.
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        attrSelect.setVisibility(View.INVISIBLE);
                        if (attr != -3) {
                            petAdapter.setAttr(attr);
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                })
        );

        // Code 65 carries a pet name. It is resolved through PetUtil.getPetByName, and when no pet
        // matches, the user gets a toast instead of a search.
        addDisposable(RxBus.getDefault().toObservableWithCode(65, String.class)
                .subscribe(name -> {
                    Pet petByName = PetUtil.getPetByName(name);
                    if (petByName == null) {
                        toast("未找到对应精灵，请手动选择");
                    } else {
                        // Searching by pet class rather than by the name shows every pet of that
                        // class.
                        petAdapter.searchByPetClass(petByName.getPetClass());
                    }
                })
        );

        hint = (TextView) view.findViewById(R.id.hint);
        // initPlayerPet reads the saved pets from this file, so it must come before the basePet
        // size checks.
        pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        PetUtil.initPlayerPet(pref);

        // The hint appears only when both base lists are empty; a player with entries in either
        // list does not see it.
        if (PetUtil.getPlayerPet().getBasePet().size() == 0 && PetUtil.getPlayerPet().getBasePet2().size() == 0) {
            hint.setVisibility(View.VISIBLE);
        }
        searchInfo = (TextView) view.findViewById(R.id.search_info);
        searchBtn = (TextView) view.findViewById(R.id.search_btn);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The pet grid always has two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        petAdapter = new PetAdapter2(getContext());

        recyclerView.setAdapter(petAdapter);
        // The search button clears focus from the input, runs the adapter search with the typed
        // text, and scrolls to the top; empty text is passed through to search unchanged.
        searchBtn.setOnClickListener(v -> {
            searchInfo.clearFocus();
            petAdapter.search(searchInfo.getText().toString());
            recyclerView.smoothScrollToPosition(0);
        });

        pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);

        // The picker views must be bound here before initAttrSelect, which sets their adapters and
        // click listeners.
        attrSelect = (FrameLayout) view.findViewById(R.id.attr_select);
        attrDouble = (RecyclerView) view.findViewById(R.id.attr_double);
        attrSingle = (RecyclerView) view.findViewById(R.id.attr_single);
        doubleAttr = (TextView) view.findViewById(R.id.double_attr);
        singleAttr = (TextView) view.findViewById(R.id.single_attr);
        initAttrSelect();
        // Runs after searchInfo, searchBtn, doubleAttr and singleAttr are bound, because it posts
        // those view instances on the bus.
        initAlpha();

        // The list is filled here only when both pet data and picture lists are already present.
        // Otherwise it is filled when PetUtil posts code 69.
        if (PetUtil.getPets() != null && PetUtil.getPetPicList() != null) {
            for (PetData petData : PetUtil.getPetDataList()) {
                petData.getPet();
            }
            petAdapter.search("");
        }

        // Code 69 events are handled on the UI thread because they touch the adapter. The handler
        // repeats the same per-entry getPet() pass and empty search as at startup.
        addDisposable(RxBus.getDefault().toObservableWithCode(69, Object.class)
                .subscribe(obj -> {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (PetData petData : PetUtil.getPetDataList()) {
                                petData.getPet();
                            }
                            petAdapter.search("");
                        }
                    });
                })
        );

        // The settings icon is loaded with Glide; clicking it opens the dialog built in
        // initUpload.
        upload = (ImageView) view.findViewById(R.id.upload);
        Glide.with(this).load(R.drawable.setting).into(upload);
        initUpload();
    }

    /**
     * Settings icon; set in init() before initUpload attaches its listener.
     */
    private ImageView upload;

    /**
     * Each click inflates a new pet_setting dialog. Every checkbox starts from the matching static
     * flag in PetAdapter2, so the dialog always reflects the current sort state. A toggle writes
     * the flag and calls tryToNotifyDataSetChanged, so the grid re-sorts immediately. The buttons
     * open the reports or the sync flow.
     */
    private void initUpload() {
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pet_setting, null, false);
                CheckBox cb1 = (CheckBox) inflate.findViewById(R.id.cb1);
                // These flags are static on PetAdapter2, so a choice lasts as long as the class
                // stays loaded; this code does not write them to preferences.
                cb1.setChecked(PetAdapter2.sortByLevel);
                cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PetAdapter2.sortByLevel = isChecked;
                        petAdapter.tryToNotifyDataSetChanged();
                    }
                });
                CheckBox cb2 = (CheckBox) inflate.findViewById(R.id.cb2);
                cb2.setChecked(PetAdapter2.sortByTianfu);
                cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PetAdapter2.sortByTianfu = isChecked;
                        petAdapter.tryToNotifyDataSetChanged();
                    }
                });
                CheckBox cb21 = (CheckBox) inflate.findViewById(R.id.cb21);
                cb21.setChecked(PetAdapter2.sortByTianfuDesc);
                cb21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PetAdapter2.sortByTianfuDesc = isChecked;
                        petAdapter.tryToNotifyDataSetChanged();
                    }
                });
                CheckBox cb3 = (CheckBox) inflate.findViewById(R.id.cb3);
                cb3.setChecked(PetAdapter2.sortByDate);
                cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PetAdapter2.sortByDate = isChecked;
                        petAdapter.tryToNotifyDataSetChanged();
                    }
                });
                CheckBox cb31 = (CheckBox) inflate.findViewById(R.id.cb31);
                cb31.setChecked(PetAdapter2.sortByDateDesc);
                cb31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PetAdapter2.sortByDateDesc = isChecked;
                        petAdapter.tryToNotifyDataSetChanged();
                    }
                });

                //分析天赋
                inflate.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        analysisTianfu();
                    }
                });

                // Asks for confirmation before syncing. The positive button opens WebViewActivity
                // and finishes the hosting activity, and the neutral button only dismisses.
                inflate.findViewById(R.id.bt2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview, null);
                        textView.setText("是否同步");
                        AlertDialog dialog = new AlertDialog.Builder(getContext())
                                .setView(textView)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                                        startActivity(intent);
                                        // Finishing the host closes this fragment as well, so
                                        // after the sync screen the pet list is built again from
                                        // scratch.
                                        getActivity().finish();
                                    }
                                })
                                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create();
                        dialog.show();
                    }
                });

                //分析属性
                inflate.findViewById(R.id.bt3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        analysisShuxing();
                    }
                });

                //分析特性
                inflate.findViewById(R.id.bt4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        analysisTexing();
                    }
                });

                //分析性格
                inflate.findViewById(R.id.bt5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        analysisXingge();
                    }
                });

                //分析学习力
                inflate.findViewById(R.id.bt6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        analysisXuexili();
                    }
                });

                builder.setView(inflate);
                // The dialog is not stored anywhere; the next click builds a new one from fresh
                // flag values.
                builder.create().show();
            }
        });
    }

    /**
     * 分析天赋最喜欢哪个前三,三星铃铛满了多少只,其他的都怎么样
     */
    private void analysisTianfu() {
        // Only level-100 pets are counted; with none, a toast is shown and no dialog opens.
        List<PetData> collect = PetUtil.getPetDataList().stream().filter(petData -> petData.getLevel() == 100).collect(Collectors.toList());
        if (collect.size() == 0) {
            toast("您还没有满级精灵");
        } else {
            // Counts pets per texing name, skipping empty names, then keeps the three highest
            // counts in descending order. Ties keep the iteration order of the map produced by
            // groupingBy.
            Map<String, Long> collect1 = collect.stream().filter(petData -> !TextUtils.isEmpty(petData.getTexingName()))
                    .collect(Collectors.groupingBy(PetData::getTexingName, Collectors.counting()));
            List<String> leixing = collect1.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                    .limit(3).map(Map.Entry::getKey).collect(Collectors.toList());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pet_pie_chart, null, false);

            StringBuilder sb = new StringBuilder("");
            // Reports the total, then how many have tianfu exactly 31 and exactly 30; other values
            // are not listed.
            sb.append("<br>您有").append(collect.size()).append("只满级精灵<br>")
                    .append("其中金闪闪的有<font color='red'>").append(collect.stream().filter(petData -> petData.getTianfu() == 31).count()).append("只</font><br>")
                    .append("30天赋的也有<font color='red'>").append(collect.stream().filter(petData -> petData.getTianfu() == 30).count()).append("只</font><br>");

            sb.append("<br>");
            // leixing holds at most three keys, so the index picks a first, second or third place
            // heading for each.
            for (int i = 0; i < leixing.size(); i++) {
                String key = leixing.get(i);
                if (i == 0) {
                    sb.append("您最喜欢的特性是<font color='red'>");
                }
                if (i == 1) {
                    sb.append("您第二喜欢的特性是<font color='red'>");
                }
                if (i == 2) {
                    sb.append("您第三喜欢的特性是<font color='red'>");
                }
                sb.append(key).append("</font>,有<font color='red'>").append(collect1.get(key)).append("只</font><br>");

                // Star levels 3, 2 and 1 are counted separately for this name, and a line is
                // printed only when its count is non-zero. Pets with other levels are counted in
                // the heading total only.
                long threeLevel = collect.stream().filter(petData -> petData.getTexingName().equals(key) && petData.getTexingLevel() == 3).count();
                if (threeLevel > 0) {
                    sb.append("其中三星特性<font color='red'>").append(threeLevel).append("只</font><br>");
                }
                long twoLevel = collect.stream().filter(petData -> petData.getTexingName().equals(key) && petData.getTexingLevel() == 2).count();
                if (twoLevel > 0) {
                    sb.append("其中二星特性<font color='red'>").append(twoLevel).append("只</font><br>");
                }
                long oneLevel = collect.stream().filter(petData -> petData.getTexingName().equals(key) && petData.getTexingLevel() == 1).count();
                if (oneLevel > 0) {
                    sb.append("其中一星特性<font color='red'>").append(oneLevel).append("只</font><br>");
                }
                sb.append("<br>");
            }

            // getDateL is treated as seconds, multiplied by 1000 into milliseconds, and read as a
            // year in the device time zone. For example, 1600000000 becomes 2020, with key
            // "2020年".
            Map<String, Long> collect2 = collect.stream().collect(Collectors.groupingBy(petData -> new Date(petData.getDateL() * 1000L).getYear() + 1900 + "年", Collectors.counting()));
            // Picks the year with the most level-100 pets. collect is non-empty, so collect2 has
            // at least one entry and get(0) is always present.
            List<String> dashi = collect2.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(1).map(entry -> entry.getKey()).collect(Collectors.toList());
            sb.append("您在").append(dashi.get(0)).append("获取的精灵中,有<font color='red'>").append(collect2.get(dashi.get(0))).append("只</font>最后练成了满级,是所有年份里的最多<br>");
            // The other years are listed only when there is more than one. They are sorted by key
            // string, which for four-digit years matches numeric order.
            if (collect2.size() > 1) {
                List<Map.Entry<String, Long>> entries = new ArrayList<>(collect2.entrySet());
                Collections.sort(entries, new Comparator<Map.Entry<String, Long>>() {
                    @Override
                    public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                        return o1.getKey().compareTo(o2.getKey());
                    }
                });
                sb.append("其余年份养成情况为<br>");
                entries.forEach(entry -> {
                    // The top year has already been reported above, so it is left out of this
                    // list.
                    if (!entry.getKey().equals(dashi.get(0))) {
                        sb.append(entry.getKey()).append("有").append(entry.getValue()).append("只").append("<br>");
                    }
                });
            }

            builder.setView(inflate);
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            // The report is HTML: the br tags become line breaks and the font tags colour the
            // numbers red.
            textView.setText(Html.fromHtml(sb.toString()));

            builder.create().show();
        }
    }

    /**
     * 都有多少属性,雷火伊布多少只之类的
     */
    private void analysisShuxing() {
        // Same level-100 filter and empty-list toast as the tianfu report.
        List<PetData> collect = PetUtil.getPetDataList().stream().filter(petData -> petData.getLevel() == 100).collect(Collectors.toList());
        if (collect.size() == 0) {
            toast("您还没有满级精灵");
        } else {
            Map<String, Integer> typeNum = new HashMap<>();
            Map<String, Integer> doubleType = new HashMap<>();
            // Each pet's elemType is split into attribute names. Every name adds 1 to typeNum;
            // doubleType adds 1 only when the pet has more than one name. For example, a pet with
            // names A and B adds 1 to both maps for A and for B, while a pet with only A adds 1 to
            // typeNum only. Both maps get the same key on first sight, so the later get calls
            // never return null.
            collect.forEach(petData -> {
                //根据精灵的属性数值分别扔到相应位置
                String[] attrNameList = ElemUtil.getAttrNameList(petData.getPet().getElemType());
                for (String s : attrNameList) {
                    if (typeNum.containsKey(s)) {
                        typeNum.put(s, typeNum.get(s) + 1);
                        if (attrNameList.length > 1) {
                            doubleType.put(s, doubleType.get(s) + 1);
                        }
                    } else {
                        typeNum.put(s, 1);
                        if (attrNameList.length > 1) {
                            doubleType.put(s, 1);
                        } else {
                            doubleType.put(s, 0);
                        }
                    }
                }
            });

            // Attribute names ordered by total count, highest first.
            List<String> typeList = typeNum.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(stringIntegerEntry -> stringIntegerEntry.getKey()).collect(Collectors.toList());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pet_bt3_view, null, false);
            StringBuilder sb = new StringBuilder();
            // The species count is the number of distinct elemType values among these pets, not
            // the number of distinct names.
            sb.append("<br>您的").append(collect.size()).append("个满级收集中有<br>")
                    .append("<font color='red'>").append(collect.stream().map(petData -> petData.getPet().getElemType()).distinct().count()).append("种</font>精灵属性，");
            // Distinct elemType values across every pet in PetUtil.getPets(), minus those reached
            // at level 100. For example, 80 known types with 65 reached gives 15 remaining.
            long numOfRemain = PetUtil.getPets().stream().map(Pet::getElemType).distinct().count() - collect.stream().map(petData -> petData.getPet().getElemType()).distinct().count();
            if (numOfRemain == 0L) {
                sb.append("已达成属性全收集成就");
            } else {
                sb.append("离属性全收集还差").append(numOfRemain).append("种");
            }
            sb.append("<br>具体分布如下<br><br>");
            for (int i = 0; i < typeList.size(); i++) {
                String str = typeList.get(i);
                // The first three entries have their rank and name in red; the rest are plain.
                if (i < 3) {
                    sb.append("<font color='red'>top").append(i + 1).append("</font>:")
                            .append("<font color='red'>").append(str).append("</font>，")
                            .append(typeNum.get(str)).append("只，其中双属性").append(doubleType.get(str)).append("只");
                } else {
                    sb.append("top").append(i + 1).append(":").append(str).append("，")
                            .append(typeNum.get(str)).append("只，其中双属性").append(doubleType.get(str)).append("只");
                }
                sb.append("<br>");
                // Adds a blank line after indices 2, 7, 12 and so on, so the top three form one
                // block and the rest follow in groups of five. Indices 0 and 1 give -2 and -1,
                // which are not zero.
                if ((i - 2) % 5 == 0) {
                    sb.append("<br>");
                }
            }
            if (numOfRemain > 0) {
                // Adds a separating blank line unless the last row already got one. For example,
                // with 8 entries the last index 7 already ended a group, and (8 - 3) % 5 = 0 skips
                // it; with 2 entries, -1 adds it.
                if ((typeList.size() - 3) % 5 != 0) {
                    sb.append("<br>");
                }
                // Lists the elemType values with no level-100 pet, mapped through
                // ElemUtil.getAttrName with spaces removed and joined with commas.
                List<String> collect1 = collect.stream().map(petData -> petData.getPet().getElemType()).distinct().collect(Collectors.toList());
                sb.append("以下属性还没有满级精灵<br>")
                        .append(PetUtil.getPets().stream().map(Pet::getElemType).distinct().filter(type -> !collect1.contains(type)).map(id -> ElemUtil.getAttrName(id).replaceAll(" ", "")).collect(Collectors.joining(",")))
                        .append("<br>");

            }

            builder.setView(inflate);
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            textView.setText(Html.fromHtml(sb.toString()));
            builder.create().show();
        }
    }

    /**
     * 都有多少特性
     */
    private void analysisTexing() {
        // Keeps level-100 pets whose getTexing is non-empty, but the grouping below uses
        // getTexingName.
        List<PetData> collect = PetUtil.getPetDataList().stream().filter(petData -> petData.getLevel() == 100 && !TextUtils.isEmpty(petData.getTexing())).collect(Collectors.toList());
        if (collect.size() == 0) {
            toast("先给满级开个特性再来试吧");
        } else {
            Map<String, Integer> typeNum = new HashMap<>();
            Map<String, Integer> oneType = new HashMap<>();
            Map<String, Integer> twoType = new HashMap<>();
            Map<String, Integer> threeType = new HashMap<>();
            // The first time a name is seen, all four maps get 0 for it, so every later get plus 1
            // works. Star levels other than 1, 2 and 3 only raise typeNum.
            collect.forEach(petData -> {
                //根据精灵的特性分别扔到相应位置
                if (!typeNum.containsKey(petData.getTexingName())) {
                    typeNum.put(petData.getTexingName(), 0);
                    oneType.put(petData.getTexingName(), 0);
                    twoType.put(petData.getTexingName(), 0);
                    threeType.put(petData.getTexingName(), 0);
                }
                typeNum.put(petData.getTexingName(), typeNum.get(petData.getTexingName()) + 1);
                if (petData.getTexingLevel() == 1) {
                    oneType.put(petData.getTexingName(), oneType.get(petData.getTexingName()) + 1);
                }
                if (petData.getTexingLevel() == 2) {
                    twoType.put(petData.getTexingName(), twoType.get(petData.getTexingName()) + 1);
                }
                if (petData.getTexingLevel() == 3) {
                    threeType.put(petData.getTexingName(), threeType.get(petData.getTexingName()) + 1);
                }

            });

            List<String> typeList = typeNum.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(stringIntegerEntry -> stringIntegerEntry.getKey()).collect(Collectors.toList());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pet_bt3_view, null, false);
            StringBuilder sb = new StringBuilder();
            sb.append("<br>您的").append(collect.size()).append("个满级开特性收集中有<br>")
                    .append("<font color='red'>").append(collect.stream().map(PetData::getTexingName).distinct().count()).append("种</font>特性，");
            // The total is the count of distinct names in
            // CharacterUtil.specialCharacterTransforms. The gap is that total minus the number of
            // names the player has reached.
            long numOfRemain = CharacterUtil.specialCharacterTransforms.stream().map(SpecialCharacterTransform::getName).distinct().count();
            if (numOfRemain == typeNum.size()) {
                sb.append("已达成特性全收集成就");
            } else {
                sb.append("离特性全收集还差").append(numOfRemain - typeNum.size()).append("种");
            }
            sb.append("<br>具体分布如下<br><br>");
            for (int i = 0; i < typeList.size(); i++) {
                String str = typeList.get(i);
                if (i < 3) {
                    sb.append("<font color='red'>top").append(i + 1).append("</font>:")
                            .append("<font color='red'>").append(str).append("</font>，")
                            .append(typeNum.get(str)).append("只");
                    // Only non-zero star counts are shown, so a name with only 3-star pets prints
                    // just its total and the 3-star part.
                    if (oneType.get(str) > 0) {
                        sb.append("，").append(oneType.get(str)).append("只1星");
                    }
                    if (twoType.get(str) > 0) {
                        sb.append("，").append(twoType.get(str)).append("只2星");
                    }
                    if (threeType.get(str) > 0) {
                        sb.append("，").append(threeType.get(str)).append("只3星");
                    }
                } else {
                    sb.append("top").append(i + 1).append(":").append(str).append("，")
                            .append(typeNum.get(str)).append("只");
                    if (oneType.get(str) > 0) {
                        sb.append("，").append(oneType.get(str)).append("只1星");
                    }
                    if (twoType.get(str) > 0) {
                        sb.append("，").append(twoType.get(str)).append("只2星");
                    }
                    if (threeType.get(str) > 0) {
                        sb.append("，").append(threeType.get(str)).append("只3星");
                    }
                }
                sb.append("<br>");

                // Same grouping rule as in the attribute report: top three, then blocks of five.
                if ((i - 2) % 5 == 0) {
                    sb.append("<br>");
                }
            }
            if (numOfRemain != typeNum.size()) {
                if ((typeList.size() - 3) % 5 != 0) {
                    sb.append("<br>");
                }
                // Names from specialCharacterTransforms that no qualifying pet has are joined with
                // commas.
                List<String> collect1 = collect.stream().map(petData -> petData.getTexingName()).distinct().collect(Collectors.toList());
                sb.append("以下特性还没有满级精灵<br>")
                        .append(CharacterUtil.specialCharacterTransforms.stream().map(SpecialCharacterTransform::getName).distinct().filter(type -> !collect1.contains(type)).collect(Collectors.joining(",")))
                        .append("<br>");

            }

            builder.setView(inflate);
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            textView.setText(Html.fromHtml(sb.toString()));
            builder.create().show();
        }
    }

    /**
     * 都有多少性格
     */
    private void analysisXingge() {
        // Same level-100 filter and empty-list toast as the other reports.
        List<PetData> collect = PetUtil.getPetDataList().stream().filter(petData -> petData.getLevel() == 100).collect(Collectors.toList());
        if (collect.size() == 0) {
            toast("您还没有满级精灵");
        } else {
            Map<String, Integer> typeNum = new HashMap<>();
            // Counts pets per getXingge value; the first sighting puts 0 so the increment never
            // reads null.
            collect.forEach(petData -> {
                //根据精灵的性格分别计数
                if (!typeNum.containsKey(petData.getXingge())) {
                    typeNum.put(petData.getXingge(), 0);
                }
                typeNum.put(petData.getXingge(), typeNum.get(petData.getXingge()) + 1);

            });

            List<String> typeList = typeNum.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(stringIntegerEntry -> stringIntegerEntry.getKey()).collect(Collectors.toList());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pet_bt3_view, null, false);
            StringBuilder sb = new StringBuilder();
            sb.append("<br>您的").append(collect.size()).append("个满级收集中有<br>")
                    .append("<font color='red'>").append(collect.stream().map(petData -> petData.getXingge()).distinct().count()).append("种</font>性格，");
            // The total is the count of distinct names in CharacterUtil.characterTransforms,
            // compared with the number of xingge values the player has reached.
            long numOfRemain = CharacterUtil.characterTransforms.stream().map(CharacterTransform::getName).distinct().count();
            if (numOfRemain == typeNum.size()) {
                sb.append("已达成性格全收集成就");
            } else {
                sb.append("离性格全收集还差").append(numOfRemain - typeNum.size()).append("种");
            }
            sb.append("<br>具体分布如下<br><br>");
            for (int i = 0; i < typeList.size(); i++) {
                String str = typeList.get(i);
                if (i < 3) {
                    sb.append("<font color='red'>top").append(i + 1).append("</font>:")
                            .append("<font color='red'>").append(str).append("</font>，")
                            .append(typeNum.get(str)).append("只，")
                            .append(CharacterUtil.characterTransforms.stream().filter(characterTransform -> characterTransform.getName().equals(str)).map(CharacterTransform::getDes1).findFirst().orElse(""));
                } else {
                    sb.append("top").append(i + 1).append(":").append(str).append("，")
                            .append(typeNum.get(str)).append("只，")
                            .append(CharacterUtil.characterTransforms.stream().filter(characterTransform -> characterTransform.getName().equals(str)).map(CharacterTransform::getDes1).findFirst().orElse(""));
                }
                sb.append("<br>");

                if ((i - 2) % 5 == 0) {
                    sb.append("<br>");
                }
            }
            if (numOfRemain != typeNum.size()) {
                if ((typeList.size() - 3) % 5 != 0) {
                    sb.append("<br>");
                }
                // Lists the transform names that no level-100 pet has, joined with commas.
                List<String> characters = collect.stream().map(petData -> petData.getXingge()).distinct().collect(Collectors.toList());
                sb.append("以下性格还没有满级精灵<br>")
                        .append(CharacterUtil.characterTransforms.stream().map(CharacterTransform::getName).distinct().filter(character -> !characters.contains(character)).collect(Collectors.joining(",")))
                        .append("<br>");

            }

            builder.setView(inflate);
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            textView.setText(Html.fromHtml(sb.toString()));
            builder.create().show();
        }
    }

    /**
     * 满级中学习力满的有多少
     * 以及分析偏好
     */
    private void analysisXuexili() {

        // Keeps level-100 pets whose six xuexili values sum to exactly 510; a pet with any other
        // total is left out.
        List<PetData> collect = PetUtil.getPetDataList().stream()
                .filter(petData -> petData.getLevel() == 100)
                .filter(petData -> petData.getAttackXuexili() + petData.getSpecialAttackXuexili() + petData.getDefenseXuexili() + petData.getSpecialDefenseXuexili() + petData.getSpeedXuexili() + petData.getStrengthXuexili() == 510)
                .collect(Collectors.toList());
        if (collect.size() == 0) {
            toast("您还没有满级满学习力精灵");
        } else {
            //学习力占比 图标展示

            int tl = collect.stream().map(PetData::getSpecialAttackXuexili).mapToInt(value -> value).sum();
            // Each of these sums one xuexili getter across all kept pets, so each value is a
            // total, not a per-pet figure.
            int tk = collect.stream().map(PetData::getSpecialDefenseXuexili).mapToInt(value -> value).sum();
            int gj = collect.stream().map(PetData::getAttackXuexili).mapToInt(value -> value).sum();
            int fy = collect.stream().map(PetData::getDefenseXuexili).mapToInt(value -> value).sum();
            int sd = collect.stream().map(PetData::getSpeedXuexili).mapToInt(value -> value).sum();
            int tl2 = collect.stream().map(PetData::getStrengthXuexili).mapToInt(value -> value).sum();

            // The entry order must match the mActivities label array: strength, defense, special
            // defense, speed, special attack, attack. Index i on the x axis is labelled
            // mActivities[i], and the same index is used to report the maximum.
            ArrayList<RadarEntry> yValues = new ArrayList<RadarEntry>();
            yValues.add(new RadarEntry(tl2));
            yValues.add(new RadarEntry(fy));
            yValues.add(new RadarEntry(tk));
            yValues.add(new RadarEntry(sd));
            yValues.add(new RadarEntry(tl));
            yValues.add(new RadarEntry(gj));

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pet_bt4_view, null, false);

            // The chart styling is fixed; the description and legend are turned off, so only the
            // web, the labels and the filled shape show.
            RadarChart mChart = (RadarChart) inflate.findViewById(R.id.chart1);
            mChart.getDescription().setEnabled(false);
            mChart.setWebLineWidth(1f);
            mChart.setWebColor(Color.LTGRAY);
            mChart.setWebLineWidthInner(1f);
            mChart.setWebColorInner(Color.LTGRAY);
            mChart.setWebAlpha(100);

            RadarDataSet set1 = new RadarDataSet(yValues, "");

            set1.setColor(Color.LTGRAY);
            set1.setValueTextSize(8f);
            set1.setFillColor(Color.rgb(103, 110, 129));
            set1.setDrawFilled(true);
            set1.setFillAlpha(180);
            set1.setLineWidth(2f);
            set1.setDrawHighlightCircleEnabled(true);
            set1.setDrawHighlightIndicators(false);


            ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
            sets.add(set1);
            RadarData data = new RadarData(sets);
            // Each point is labelled "average/total". For example, 2550 points over 10 pets gives
            // "  255/2550".
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "  " + Math.round(value / collect.size()) + "/" + (int) value;
                }
            });

            mChart.setData(data);
            // Both axes animate over 700 ms with quadratic ease in and out.
            mChart.animateXY(
                    700, 700,
                    Easing.EaseInOutQuad);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setTextSize(9f);
            xAxis.setYOffset(0f);
            xAxis.setXOffset(0f);
            final String[] mActivities = new String[]{"体力", "防御", "特防", "速度", "特攻", "攻击"};
            xAxis.setValueFormatter(new ValueFormatter() {

                @Override
                public String getFormattedValue(float value) {
                    // The x value is the entry index; the modulo keeps the lookup inside the six
                    // labels.
                    return mActivities[(int) value % mActivities.length];
                }
            });
            xAxis.setTextColor(0x99000000);
            YAxis yAxis = mChart.getYAxis();
            yAxis.setLabelCount(6, false);
            yAxis.setTextSize(9f);
            // The radial range runs from -140 up to the largest total plus 10, so the largest
            // entry sits just inside the outer web.
            yAxis.setAxisMinimum(-140);
            yAxis.setAxisMaximum(set1.getYMax() + 10);
            yAxis.setDrawLabels(false);

            Legend l = mChart.getLegend();
            l.setEnabled(false);

            StringBuilder sb = new StringBuilder();
            sb.append("<br>您的").append(collect.size()).append("个满级满学习力收集中<br>");
            // Finds the index of the largest total. On a tie the later index wins, because reduce
            // keeps b when the values are equal: [10, 30, 30] gives 2.
            int max = IntStream.range(0, yValues.size()).reduce((a, b) -> yValues.get(a).getValue() > yValues.get(b).getValue() ? a : b).getAsInt();
            // Reports that stat's total and its average per pet, rounded with Math.round.
            sb.append("给<font color='red'>").append(mActivities[max]).append("</font>设置了<font color='red'>").append((int) yValues.get(max).getValue()).append("</font>点学习力<br>")
                    .append("平均值为<font color='red'>").append(Math.round(yValues.get(max).getValue() / collect.size())).append("</font>，是数量之最<br>")
                    .append("看来你是个<font color='red'>").append(mActivities[max]).append("爱好者</font><br>");
            sb.append("<br>");
            // The grand total is the six totals truncated to int and added. It is shown times 5 as
            // minutes, times 2, and divided by 5 with integer division. For example, 10 pets give
            // 5100, which shows 25500, 10200 and 1020.
            sb.append("另外合计消耗的学习力光靠自然冷却都需要")
                    .append("<font color='red'>").append(yValues.stream().map(RadarEntry::getValue).mapToInt(Float::intValue).sum() * 5).append("分钟</font>，")
                    .append("四舍五入相当于白嫖了").append("<font color='red'>").append(yValues.stream().map(RadarEntry::getValue).mapToInt(Float::intValue).sum() * 2).append("钻石</font>，").append("也就是").append("<font color='red'>").append(yValues.stream().map(RadarEntry::getValue).mapToInt(Float::intValue).sum() / 5).append("人民币</font>，").append("这就是玩赛尔号启航带给你的").append("<font color='red'>自信</font><br>");


            builder.setView(inflate);
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            textView.setText(Html.fromHtml(sb.toString()));
            builder.create().show();
        }
    }

    /**
     * Layout inflated for this fragment, whose views init() looks up.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_pet;
    }

    /**
     * Posts the four bound views on bus codes 3, 4 and 2 for subscribers elsewhere; it must run
     * after those fields are assigned.
     */
    void initAlpha() {
        RxBus.getDefault().postWithCode(3, searchInfo);
        RxBus.getDefault().postWithCode(4, searchBtn);
        RxBus.getDefault().postWithCode(2, doubleAttr);
        RxBus.getDefault().postWithCode(2, singleAttr);
    }

    /**
     * The overlay starts hidden. The single button shows the single grid and hides the double one.
     * The double button first restores doubleAdapter, which undoes any second-level list from the
     * code 47 handler, and then shows the double grid.
     */
    private void initAttrSelect() {
        attrSelect.setVisibility(View.INVISIBLE);
        initAttrSingle();
        initAttrDouble();

        singleAttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attrSelect.setVisibility(View.VISIBLE);
                attrSingle.setVisibility(View.VISIBLE);
                attrDouble.setVisibility(View.GONE);
            }
        });

        doubleAttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attrDouble.setAdapter(doubleAdapter);
                attrSelect.setVisibility(View.VISIBLE);
                attrSingle.setVisibility(View.GONE);
                attrDouble.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Single-attribute ids run from 1 to ElemUtil.sAttrNum, followed by four fixed codes ending
     * with -3, which the code 47 handler treats as close-only. The grid has 4 columns and display
     * type 2.
     */
    private void initAttrSingle() {
        List<Integer> attrList = new ArrayList<>();
        for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
            attrList.add(i);
        }
        attrList.add(-101);
        attrList.add(-102);
        attrList.add(-103);
        attrList.add(-3);
        attrSingle.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        AttrsAdapter adapter = new AttrsAdapter(getContext(), attrList);
        adapter.setType(2);
        attrSingle.setAdapter(adapter);
    }

    /**
     * With attrSelectType at its default of 1, each id is offset by 10000, so a tap reaches the
     * code 47 handler above 10000 and opens a second-level list. For example, id 5 becomes 10005.
     * Any other setting fills the list directly through ElemUtil.addDoubleAttr. Both paths end
     * with -3.
     */
    private void initAttrDouble() {
        List<Integer> attrList = new ArrayList<>();
        int attrSelectType = pref.getInt("attrSelectType", 1);
        if (attrSelectType == 1) {
            for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
                attrList.add(i + 10000);
            }
            attrList.add(-9);
            attrList.add(-10);
        } else {
            ElemUtil.addDoubleAttr(attrList);
        }
        attrList.add(-3);

        attrDouble.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        doubleAdapter = new AttrsAdapter(getContext(), attrList);
        doubleAdapter.setType(2);
        attrDouble.setAdapter(doubleAdapter);
    }

}
