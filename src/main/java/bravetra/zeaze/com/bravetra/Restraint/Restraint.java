/*
 * Drives a type-matchup screen made of three parts: a result grid fed by a ResultAdpter, an
 * overlay panel for picking a single or paired attribute, and a settings dialog. onCreateView
 * binds the views and restores the grid's column count from the "bravetra" preferences. It then
 * wires up the picker panel and the settings button. Both picker grids sit inside one FrameLayout:
 * tapping singleAttr or doubleAttr shows it with the matching grid, and onAttrSelect or
 * onBackPress hide it again. The settings dialog writes straight into the adapter's sort state and
 * visibility flags and into the layout manager's span count, so each change shows at once.
 */
package bravetra.zeaze.com.bravetra.Restraint;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;

public class Restraint extends Fragment {

    /**
     * Lazily created shared instance, kept in a static field so every later getInstance call
     * returns the same fragment.
     */
    static Restraint restraint = null;
    TextView doubleAttr;
    TextView singleAttr;
    ImageView attrIma;
    TextView attrName;
    RecyclerView recyclerView;
    ImageView setting;
    StaggeredGridLayoutManager layoutManager;
    ResultAdpter resultAdpter;
    FrameLayout attrSelect;
    RecyclerView attrDouble;
    RecyclerView attrSingle;
    SharedPreferences pref;
    /**
     * Labels for the sort spinner; an entry's index is passed unchanged to ResultAdpter.setState,
     * so the order here must match the state numbers 0 to 8 that the adapter's cmp branches on.
     */
    String[] sortType = {"默认","火飞克制系数优先","火系克制系数优先","飞行克制系数优先",
                            "火飞&火综合克制系数优先","火飞&飞综合克制系数优先","火&飞行综合克制系数优先",
                                "三系综合克制系数优先","被克制系数优先"};
    /**
     * Span-count choices where entry i means i + 4 columns, which keeps spinner index and column
     * linked by column = index + 4.
     */
    String[] columnList = {"4","5","6","7","8"};

    /**
     * Grid column count; replaced by the stored "column" preference in onCreateView and kept
     * within 4 to 8 by the settings spinner.
     */
    int column = 6;


    public static Restraint getInstance(){
        if(restraint==null)
            restraint=new Restraint();
        return restraint;
    }


    String TAG = "zeaze2";
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Same preference file and key that the column spinner writes to, so a chosen column count
        // survives recreating the view; 6 is used when nothing is stored yet.
        pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        column = pref.getInt("column",6);
        View view = inflater.inflate(R.layout.fragment_restraint,container,false);
        doubleAttr = (TextView)view.findViewById(R.id.double_attr);
        singleAttr = (TextView)view.findViewById(R.id.single_attr);
        attrName = (TextView)view.findViewById(R.id.attr_name);
        attrIma = (ImageView)view.findViewById(R.id.attr_ima);

        // Loads the image RestraintUtil gives for attribute number 0 as the starting picture.
        Glide.with(this).load(RestraintUtil.getResourseID(0)).into(attrIma);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        setting = (ImageView) view.findViewById(R.id.setting);
         // Kept in a field so the settings dialog can change the span count later without
         // rebuilding the grid.
         layoutManager = new StaggeredGridLayoutManager(column,StaggeredGridLayoutManager.VERTICAL);
         recyclerView.setLayoutManager(layoutManager);
        // The dialog reads and changes this adapter's sort state and flags directly, so it must
        // exist before initSetting wires the button.
        resultAdpter = new ResultAdpter(getContext());
        recyclerView.setAdapter(resultAdpter);
        attrSelect = (FrameLayout)view.findViewById(R.id.attr_select);
        attrDouble = (RecyclerView)view.findViewById(R.id.attr_double);
        attrSingle = (RecyclerView)view.findViewById(R.id.attr_single);
        // Must run after attrSelect, attrDouble and attrSingle are found, since it hides the panel
        // and fills both grids.
        initAttrSelect();

        initSetting();
        return view;
    }

    private void initSetting() {
        Glide.with(this).load(R.drawable.setting).into(setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog and view are built on every click, and each control is first set
                // from the adapter's current values so it opens showing the active settings.
                AlertDialog.Builder customizeDialog =
                        new AlertDialog.Builder(
                                getContext());
                final View dialogView = LayoutInflater.from(getContext())
                        .inflate(R.layout.attr_setting,null);

                Spinner spinner = (Spinner) dialogView.findViewById(R.id.spinner);
                ArrayAdapter<String> arr_adapter= new ArrayAdapter<String>(getContext(), R.layout.xingge_item, sortType);
                //设置样式
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arr_adapter);

                // The spinner index equals the adapter's state because sortType is ordered to
                // match the cmp modes.
                spinner.setSelection(resultAdpter.getState(),true);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // setState re-sorts the current rows and refreshes the grid.
                        resultAdpter.setState(i);
                        Log.d(TAG, "onItemSelected: "+i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                Spinner spinner2 = (Spinner) dialogView.findViewById(R.id.spinner2);
                ArrayAdapter<String> arr_adapter2= new ArrayAdapter<>(getContext(), R.layout.xingge_item, columnList);
                //设置样式
                arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner2.setAdapter(arr_adapter2);
                // Maps the column count back to its spinner index; for example, 6 columns selects
                // index 2, the entry "6".
                spinner2.setSelection(column - 4,true);
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Index 0 to 4 becomes 4 to 8 columns; for example, index 3 gives 7, which
                        // is applied to the live grid and stored under "column" for the next
                        // onCreateView.
                        column = i + 4;
                        layoutManager.setSpanCount(column);
                        SharedPreferences.Editor editor = getContext().getSharedPreferences("bravetra",Context.MODE_PRIVATE).edit();
                        editor.putInt("column", column);
                        editor.apply();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Each switch mirrors one of the adapter's four visibility flags, and the adapter
                // refreshes its rows as soon as a flag is set.
                Switch s1 = (Switch) dialogView.findViewById(R.id.switch1);
                s1.setChecked(resultAdpter.isS1());
                s1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        resultAdpter.setS1(b);
                    }
                });

                Switch s2 = (Switch) dialogView.findViewById(R.id.switch2);
                s2.setChecked(resultAdpter.isS2());
                s2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        resultAdpter.setS2(b);

                    }
                });
                Switch s3 = (Switch) dialogView.findViewById(R.id.switch3);
                s3.setChecked(resultAdpter.isS3());
                s3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        resultAdpter.setS3(b);
                    }
                });

                Switch s4 = (Switch) dialogView.findViewById(R.id.switch4);
                s4.setChecked(resultAdpter.isS4());
                s4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        resultAdpter.setS4(b);
                    }
                });

                customizeDialog.setView(dialogView);
                AlertDialog dialog=customizeDialog.create();
                dialog.show();
            }
        });
    }


    /**
     * Starts with the panel INVISIBLE and both grids filled; each label then shows the panel with
     * only its own grid, setting the other to GONE.
     */
    private void initAttrSelect() {
        attrSelect.setVisibility(View.INVISIBLE);
        initAttrSingle();
        initAttrDouble();

        singleAttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attrSelect.setVisibility(View.VISIBLE);
                attrSingle.setVisibility(View.VISIBLE);
                attrDouble.setVisibility(View.GONE);
            }
        });

        doubleAttr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attrSelect.setVisibility(View.VISIBLE);
                attrSingle.setVisibility(View.GONE);
                attrDouble.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Paired choices are whatever RestraintUtil.addDoubleAttr adds, followed by the extra entries
     * -1 and 0, shown four per row through an AttrsAdapter.
     */
    private void initAttrDouble() {
        List<Integer> list = new ArrayList<>();
        RestraintUtil.addDoubleAttr(list,getContext());
        list.add(-1);
        list.add(0);
        attrDouble.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        AttrsAdapter adapter=  new AttrsAdapter(getContext(),list);
        attrDouble.setAdapter(adapter);
    }

    /**
     * Single choices are the numbers 1 to sAttrNum in order, followed by 0, shown four per row.
     */
    private void initAttrSingle() {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i<=RestraintUtil.sAttrNum; i++){
            list.add(i);
        }
        list.add(0);
        attrSingle.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        AttrsAdapter adapter=  new AttrsAdapter(getContext(),list);
        attrSingle.setAdapter(adapter);
    }

    /**
     * Public so other classes can close the picker panel.
     */
    public void onAttrSelect() {
        attrSelect.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true when the back press was consumed by closing an open picker panel, and false
     * when the panel was not visible and the caller should handle back itself.
     */
    public boolean onBackPress() {
        if(attrSelect.getVisibility() == View.VISIBLE){
            attrSelect.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }
}
