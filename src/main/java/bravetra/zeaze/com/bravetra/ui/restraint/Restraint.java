/*
 * Shows a grid of results from ResultAdpter for a chosen attribute, with an overlay for picking
 * single or paired attributes and a settings dialog that tunes how results are computed and laid
 * out. init first registers the RxBus subscriptions, then finds the views and restores the column
 * count from SharedPreferences. After that it builds the result grid and both picker lists, and
 * finally wires the settings button and posts the two tab views. Events on the subscribed RxBus
 * codes hide the overlay, update the header name and icon, narrow the paired list, or pass a
 * chosen value to resultAdpter. Settings write either into resultAdpter or into static flags on
 * ElemUtil, and every ElemUtil flag change is followed by culResult so results are recomputed.
 */
package bravetra.zeaze.com.bravetra.ui.restraint;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;

public class Restraint extends BaseFragment {
    TextView singleAttr, doubleAttr, attrName;
    RecyclerView recyclerView, attrSingle, attrDouble;
    ImageView attrIma, setting;
    /**
     * Overlay container that holds both picker lists; it is made VISIBLE by the tab clicks and
     * INVISIBLE again by onAttrSelect.
     */
    FrameLayout attrSelect;
    /**
     * Labels for the sort spinner. The chosen position goes straight into resultAdpter.setState,
     * and getState is used as the spinner index, so this order must match the states resultAdpter
     * understands.
     */
    String[] sortType = {"默认", "火飞克制系数优先", "火系克制系数优先", "飞行克制系数优先", "火飞&火综合克制系数优先", "火飞&飞综合克制系数优先", "火&飞行综合克制系数优先", "三系综合克制系数优先", "被克制系数优先"};
    /**
     * Column choices. Spinner position p maps to p + 4 columns, so indexes 0 to 4 mean 4 to 8
     * columns.
     */
    String[] columnList = {"4", "5", "6", "7", "8"};
    /**
     * The initial 7 is replaced in init by the stored "column" preference, which defaults to 6.
     */
    int column = 7;
    StaggeredGridLayoutManager layoutManager;
    SharedPreferences pref;
    ResultAdpter resultAdpter;
    /**
     * Holds the custom-pair dialog so its ok handler can dismiss it. Each addelem click creates a
     * new dialog and overwrites this field.
     */
    private AlertDialog alertDialog;
    /**
     * Names from R.array.attr_name2, shared by both custom-pair spinners.
     */
    private String[] attr_name2;
    /**
     * Full paired-attribute adapter. The code 10 handler copies its type, and the double tab puts
     * it back on attrDouble.
     */
    private AttrsAdapter doubleAdapter;
    /**
     * Last chosen pair as 1-based values, where spinner index = value - 1. The defaults 21 and 1
     * preselect indexes 20 and 0. They live on the fragment, so the choice is kept between
     * openings of the dialog.
     */
    private int attr_custon1 = 21, attr_custon2 = 1;

    @Override
    protected void init() {
        attr_name2 = getContext().getResources().getStringArray(R.array.attr_name2);
        // Handlers are registered through addDisposable but use views and adapters assigned
        // further down in init, so they rely on no event on these codes arriving before init
        // returns. Code 7 only hides the picker overlay.
        addDisposable(RxBus.getDefault().toObservableWithCode(7, Object.class)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onAttrSelect();
                    }
                }));
        // Code 8 replaces the header name text.
        addDisposable(RxBus.getDefault().toObservableWithCode(8, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        attrName.setText(s);
                    }
                }));
        // Code 9 reloads the header icon through ElemUtil.loadElemIcon.
        addDisposable(RxBus.getDefault().toObservableWithCode(9, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        ElemUtil.loadElemIcon(getContext(), attrIma, integer);
                    }
                }));
        addDisposable(RxBus.getDefault().toObservableWithCode(10, Integer.class)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Values strictly between 10000 and 100000 narrow the paired list. For
                        // example, 10005 gives 10005 % 10000 = 5, ElemUtil.addDoubleAttr fills the
                        // list for 5, and -3 is appended as in the other lists. The 10000 + i
                        // values built in initAttrDouble fall inside this range.
                        if (integer > 10000 && integer < 100000) {
                            List<Integer> list = new ArrayList<>();
                            ElemUtil.addDoubleAttr(list, integer % 10000);
                            list.add(-3);
                            AttrsAdapter adapter = new AttrsAdapter(getContext(), list);
                            // The new adapter copies doubleAdapter's type so the narrowed list
                            // shows in the same mode. The overlay stays open here, and the result
                            // grid is scrolled back to its top.
                            adapter.setType(doubleAdapter.getType());
                            attrDouble.setAdapter(adapter);
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            onAttrSelect();
                            resultAdpter.setAttr(integer);
                        }
                    }
                }));
        // Code 27 carries a raw List, which is handed unchecked to changeElem.
        addDisposable(RxBus.getDefault().toObservableWithCode(27, List.class)
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(List list) throws Exception {
                        resultAdpter.changeElem(list);
                    }
                }));
        findView();
        // Same preferences file that the column spinner writes back to.
        pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        column = pref.getInt("column", 6);
        // The header icon starts from loadElemIcon with 0 until a code 9 event arrives.
        ElemUtil.loadElemIcon(getContext(), attrIma, 0);
        // Kept in a field so the column spinner can change the span count live without rebuilding
        // the grid.
        layoutManager = new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        resultAdpter = new ResultAdpter(getContext());
        recyclerView.setAdapter(resultAdpter);

        // Order matters. initAttrSelect reads pref inside initAttrDouble, so pref must already be
        // set, and initSetting reads resultAdpter and layoutManager, which are created above.
        initAttrSelect();
        initSetting();
        initAlpha();
    }

    /**
     * Reads the inherited view field, so it must run only once that field holds the inflated
     * layout. It must also run before anything touches these fields.
     */
    private void findView() {
        doubleAttr = view.findViewById(R.id.double_attr);
        singleAttr = view.findViewById(R.id.single_attr);
        attrName = view.findViewById(R.id.attr_name);
        attrIma = view.findViewById(R.id.attr_ima);
        recyclerView = view.findViewById(R.id.recycler_view);
        setting = view.findViewById(R.id.setting);
        attrSelect = view.findViewById(R.id.attr_select);
        attrDouble = view.findViewById(R.id.attr_double);
        attrSingle = view.findViewById(R.id.attr_single);
    }

    /**
     * Posts both tab labels on code 2 for whatever subscriber handles them. This fragment does
     * nothing else with that code.
     */
    private void initAlpha() {
        RxBus.getDefault().postWithCode(2, doubleAttr);
        RxBus.getDefault().postWithCode(2, singleAttr);
    }

    private void initSetting() {
        Glide.with(this).load(R.drawable.setting).into(setting);
        // Each click inflates a fresh attr_setting dialog, so every control shows the current
        // state at the moment it opens.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View view = LayoutInflater.from(getContext()).inflate(R.layout.attr_setting, null);
                Spinner spinner = view.findViewById(R.id.spinner);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                        R.layout.common_spinner_item, sortType);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // Each control is given its current value before its listener is attached, so that
                // initial set does not echo back through the listener.
                spinner.setSelection(resultAdpter.getState(), true);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The sort state changes without a culResult call here.
                        resultAdpter.setState(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                Spinner spinner2 = view.findViewById(R.id.spinner2);
                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(),
                        R.layout.common_spinner_item, columnList);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(adapter2);
                // column - 4 maps back to the spinner index. A stored 6 selects index 2, which is
                // "6".
                spinner2.setSelection(column - 4, true);
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The span count changes at once. apply writes the new value
                        // asynchronously, and the next init reads it back.
                        column = position + 4;
                        layoutManager.setSpanCount(column);
                        SharedPreferences.Editor editor =
                                getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();
                        editor.putInt("column", column);
                        editor.apply();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                Switch switch1 = view.findViewById(R.id.switch1);
                // setS1 to setS4 are called without culResult here.
                switch1.setChecked(resultAdpter.isS1());
                switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        resultAdpter.setS1(isChecked);
                    }
                });
                Switch switch2 = view.findViewById(R.id.switch2);
                switch2.setChecked(resultAdpter.isS2());
                switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        resultAdpter.setS2(isChecked);
                    }
                });
                Switch switch3 = view.findViewById(R.id.switch3);
                switch3.setChecked(resultAdpter.isS3());
                switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        resultAdpter.setS3(isChecked);
                    }
                });
                Switch switch4 = view.findViewById(R.id.switch4);
                switch4.setChecked(resultAdpter.isS4());
                switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        resultAdpter.setS4(isChecked);
                    }
                });

                CheckBox checkBox1 = view.findViewById(R.id.chongzhuzhidi);
                // ElemUtil flags are static, so they are shared by every user of ElemUtil and are
                // not saved to preferences here. Each change calls culResult.
                checkBox1.setChecked(ElemUtil.chongzhuzhidi);
                checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.chongzhuzhidi = isChecked;
                        resultAdpter.culResult();
                    }
                });
                CheckBox checkBox2 = view.findViewById(R.id.chongzhuzhidi2);
                checkBox2.setChecked(ElemUtil.chongzhuzhidi2);
                checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.chongzhuzhidi2 = isChecked;
                        resultAdpter.culResult();
                    }
                });
                CheckBox checkBox3 = view.findViewById(R.id.reverseOrder);
                // Reverse order is set without culResult here.
                checkBox3.setChecked(resultAdpter.isReverseOrder());
                checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        resultAdpter.setReverseOrder(isChecked);
                    }
                });
                CheckBox binglong = view.findViewById(R.id.binglong);
                binglong.setChecked(resultAdpter.isClock());
                binglong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // setClock and setClock2 are each followed by culResult, like the ElemUtil
                        // flags.
                        resultAdpter.setClock(isChecked);
                        resultAdpter.culResult();
                    }
                });
                CheckBox binglonggg = view.findViewById(R.id.zhansheng);
                binglonggg.setChecked(resultAdpter.isClock2());
                binglonggg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        resultAdpter.setClock2(isChecked);
                        resultAdpter.culResult();
                    }
                });
                CheckBox juesiranhun = view.findViewById(R.id.juesiranhun);
                juesiranhun.setChecked(ElemUtil.juesiranhun);
                juesiranhun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.juesiranhun = isChecked;
                        resultAdpter.culResult();
                    }
                });
                CheckBox checkBox6 = view.findViewById(R.id.checkbox6);
                checkBox6.setChecked(ElemUtil.leinuo);
                checkBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.leinuo = isChecked;
                        resultAdpter.culResult();
                    }
                });

                CheckBox checkBox7 = view.findViewById(R.id.checkbox7);
                checkBox7.setChecked(ElemUtil.min2);
                checkBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.min2 = isChecked;
                        resultAdpter.culResult();
                    }
                });
                CheckBox checkBox8 = view.findViewById(R.id.checkbox8);
                checkBox8.setChecked(ElemUtil.gaoda);
                checkBox8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.gaoda = isChecked;
                        resultAdpter.culResult();
                    }
                });
                CheckBox checkBox9 = view.findViewById(R.id.checkbox9);
                checkBox9.setChecked(ElemUtil.tiangou);
                checkBox9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.tiangou = isChecked;
                        resultAdpter.culResult();
                    }
                });
                CheckBox checkBox10 = view.findViewById(R.id.checkbox10);
                checkBox10.setChecked(ElemUtil.cuoluan);
                checkBox10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ElemUtil.cuoluan = isChecked;
                        resultAdpter.culResult();
                    }
                });
                TextView elemset = view.findViewById(R.id.elemset);
                // Opens the element-set dialog on top of the settings dialog, which stays open.
                elemset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openElemSetDialog();
                    }
                });
                builder.setView(view);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * Lists elements from ElemSetAdapter in 4 columns. addelem opens a third dialog whose ok
     * handler adds to this same adapter instance, passed through initCuston.
     */
    private void openElemSetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.attr_select_to_show, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        ElemSetAdapter adapter = new ElemSetAdapter(getContext());
        rv.setAdapter(adapter);
        view.findViewById(R.id.addelem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.attr_custom, null);
                initCuston(view1, adapter);
                builder2.setView(view1);
                alertDialog = builder2.create();
                alertDialog.show();
            }
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both spinners show attr_name2 and start at the last saved choices in attr_custon1 and
     * attr_custon2.
     */
    private void initCuston(View view, ElemSetAdapter adapter) {
        Spinner spinner1 = view.findViewById(R.id.attr1);
        Spinner spinner2 = view.findViewById(R.id.attr2);
        TextView ok = view.findViewById(R.id.ok);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(),
                R.layout.common_spinner_item, attr_name2);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter1);
        spinner1.setSelection(attr_custon1 - 1, true);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                attr_custon1 = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(),
                R.layout.common_spinner_item, attr_name2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);
        spinner2.setSelection(attr_custon2 - 1, true);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                attr_custon2 = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pair is encoded as attr1 * 100 + attr2, so 21 and 1 give 2101. Order
                // matters: 3 then 5 gives 305, while 5 then 3 gives 503. Equal choices are refused
                // with a toast, and the dialog stays open.
                if (attr_custon1 != attr_custon2) {
                    adapter.addElem(attr_custon1 * 100 + attr_custon2);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getContext(), "请选择2个不同的属性", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Both lists are built once here. The overlay starts INVISIBLE, and each tab shows its own
     * list and removes the other with GONE.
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
                // Putting doubleAdapter back undoes any narrowing done by the code 10 handler, so
                // the double tab always opens on the full list.
                attrDouble.setAdapter(doubleAdapter);
                attrSelect.setVisibility(View.VISIBLE);
                attrSingle.setVisibility(View.GONE);
                attrDouble.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The "attrSelectType" preference (default 1) is read once per init and picks where the list
     * comes from. With 1, the list is 10001 to 10000 + sAttrNum followed by -9 and -10; any other
     * value lets ElemUtil.addDoubleAttr fill it. Both cases end with -1, -2, -3. For example,
     * sAttrNum 3 with type 1 gives [10001, 10002, 10003, -9, -10, -1, -2, -3].
     */
    private void initAttrDouble() {
        List<Integer> ints = new ArrayList<>();
        int attr_select_type = pref.getInt("attrSelectType", 1);
        if (attr_select_type == 1) {
            for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
                ints.add(i + 10000);
            }
            ints.add(-9);
            ints.add(-10);
        } else {
            ElemUtil.addDoubleAttr(ints);
        }
        ints.add(-1);
        ints.add(-2);
        ints.add(-3);
        attrDouble.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        doubleAdapter = new AttrsAdapter(getContext(), ints);
        attrDouble.setAdapter(doubleAdapter);
    }

    /**
     * Holds plain 1 to sAttrNum with no 10000 offset, followed by -3, so it has one trailing
     * marker where the paired list has three.
     */
    private void initAttrSingle() {
        List<Integer> ints = new ArrayList<>();
        for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
            ints.add(i);
        }
        ints.add(-3);
        attrSingle.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        AttrsAdapter adapter = new AttrsAdapter(getContext(), ints);
        attrSingle.setAdapter(adapter);
    }

    /**
     * Public, and called from the code 7 and code 10 handlers. INVISIBLE keeps the overlay's space
     * in the layout, unlike the GONE used for the inner lists.
     */
    public void onAttrSelect() {
        attrSelect.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.restraint_fragment;
    }
}
