/*
 * Backs a RecyclerView of six stat rows, keeping each row's numbers in parallel lists indexed by
 * row position that the host screen reads and replaces through the getters and setters. Each bind
 * records the row's widgets into the view lists so other code can reach any row by index, then
 * installs text watchers that parse edits back into the float lists and ask the IView to
 * recompute. Row 0 has a five-choice spinner whose listener pushes preset selections into the
 * spinners of rows 1 to 5. Those rows use a three-choice multiplier spinner whose chosen index is
 * kept in xingge.
 */
package bravetra.zeaze.com.bravetra.capabilityCalculator;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * Receives a culheji call after every edit that a watcher stores.
     */
    IView mview;

    /**
     * Each list holds one entry per row, six in all from the constructor; replacements passed to
     * the setters need six entries too, because binding indexes them by adapter position.
     */
    List<Float> zhongzuzhi;
    List<Float> tianfu;
    List<Float> xuexili;
    /**
     * Holds spinner indices, not values: row 0 indexes the five preset names listed below, rows 1
     * to 5 index {"0.9","1","1.1"}, so the default 1 means a multiplier of "1".
     */
    List<Integer> xingge;
    List<Float> nenglizhi;
    /**
     * These hold the widgets last bound at each row so the host can read or set a row's fields by
     * index; until a row is bound they hold unattached placeholder views.
     */
    List<TextView> textViews;
    List<TextView> textViewtianfus;
    List<TextView> textViewsxuexili;
    List<TextView> textViewszhongzuzhi;
    List<Spinner> spinners;


    /**
     * Row labels by position; the seventh entry is read only by the position 6 branch of
     * onBindViewHolder.
     */
    String[] xiangmus =new String[]{"体力","攻击","防御","特攻","特防","速度","合计"};
    Context mcontext;
    public MyAdapter(Context context,IView view){
        mcontext=context;
        mview=view;
        zhongzuzhi=new ArrayList<>();
        tianfu=new ArrayList<>();
        xuexili=new ArrayList<>();
        xingge=new ArrayList<>();
        nenglizhi=new ArrayList<>();
        textViews=new ArrayList<>();
        textViewtianfus=new ArrayList<>();
        textViewsxuexili=new ArrayList<>();
        textViewszhongzuzhi=new ArrayList<>();
        spinners=new ArrayList<>();
        // Every row starts at 120, 31 and 0, with nenglizhi at 0 until something computes it.
        for(int i=0;i<6;i++){
            zhongzuzhi.add(new Float(120));
            tianfu.add(new Float(31));
            xuexili.add(new Float(0));
// 0--自选 1--固执 2-- 保守 3--开朗 4--胆小
            if(i==0){
                // Row 0 starts on its first choice, while rows 1 to 5 start on index 1, the middle
                // "1" multiplier.
                xingge.add(new Integer(0));
            }else {
                xingge.add(new Integer(1));
            }

            nenglizhi.add(new Float(0));
            // Placeholders fill every slot so the set(i, ...) calls in onBindViewHolder have an
            // index to replace, and lookups made before a row is bound do not fail on index range.
            textViews.add(new TextView(mcontext));
            textViewtianfus.add(new TextView(mcontext));
            textViewsxuexili.add(new TextView(mcontext));
            textViewszhongzuzhi.add(new TextView(mcontext));

            spinners.add(new Spinner(mcontext));
        }
    }

    public List<Spinner> getSpinners() {
        return spinners;
    }

    public List<TextView> getTextViewszhongzuzhi() {
        return textViewszhongzuzhi;
    }

    public List<TextView> getTextViewtianfus() {
        return textViewtianfus;
    }

    public List<TextView> getTextViewsxuexili() {
        return textViewsxuexili;
    }

    public List<TextView> getTextViews() {
        return textViews;
    }

    public List<Float> getZhongzuzhi() {
        return zhongzuzhi;
    }

    public void setZhongzuzhi(List<Float> zhongzuzhi) {
        this.zhongzuzhi = zhongzuzhi;
    }

    public List<Float> getTianfu() {
        return tianfu;
    }

    public void setTianfu(List<Float> tianfu) {
        this.tianfu = tianfu;
    }

    public List<Float> getXuexili() {
        return xuexili;
    }

    public void setXuexili(List<Float> xuexili) {
        this.xuexili = xuexili;
    }

    public List<Integer> getXingge() {
        return xingge;
    }

    public void setXingge(List<Integer> xingge) {
        this.xingge = xingge;
    }

    public List<Float> getNenglizhi() {
        return nenglizhi;
    }

    public void setNenglizhi(List<Float> nenglizhi) {
        this.nenglizhi = nenglizhi;
    }

    public void setTextViews(List<TextView> textViews) {
        this.textViews = textViews;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_capability,viewGroup,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.xiangmu.setText(xiangmus[i]);
        // A recycled holder still carries watchers that captured the previous row's i; removing
        // them before the setText calls below stops the new values from being written into that
        // other row's slot.
        viewHolder.zhongzuzhi.removeTextChangedListener(viewHolder.zhongzuzhiWatcher);
        viewHolder.tianfu.removeTextChangedListener(viewHolder.tianfuWatcher);
        viewHolder.xuexili.removeTextChangedListener(viewHolder.xuexiliWatcher);
        if(i==6){
            viewHolder.tianfu.setVisibility(View.INVISIBLE);
            viewHolder.xingge.setVisibility(View.INVISIBLE);
            viewHolder.nenglizhi.setVisibility(View.INVISIBLE);

            // heji is an int, so each += truncates the running sum: with 120.5 and 120.5 the steps
            // give 120, then 240 rather than 241.
            int heji=0;
            for( Float integer:zhongzuzhi){
                heji+=integer;
            }
            viewHolder.zhongzuzhi.setText(String.valueOf(heji));
            heji=0;
            for( Float integer:xuexili){
                heji+=integer;
            }
            viewHolder.xuexili.setText(String.valueOf(heji));
        }else {
            // Registering the bound widgets replaces the placeholders, so later lookups by index
            // reach the views on screen.
            textViews.set(i,viewHolder.nenglizhi);
            textViewtianfus.set(i,viewHolder.tianfu);
            textViewsxuexili.set(i,viewHolder.xuexili);
            textViewszhongzuzhi.set(i,viewHolder.zhongzuzhi);

            // Row 0's preset listener drives this spinner through the spinners list.
            spinners.set(i,viewHolder.xingge);
            viewHolder.tianfu.setVisibility(View.VISIBLE);
            viewHolder.xingge.setVisibility(View.VISIBLE);
            viewHolder.nenglizhi.setVisibility(View.VISIBLE);
            final Spinner spinner=viewHolder.xingge;
            // Rows 1 to 5 pick a multiplier; the stored index, not the string, is what xingge
            // keeps.
            if(i>0){
                String[] arr={"0.9","1","1.1"};
                ArrayAdapter<String> adapter= new ArrayAdapter<String>(mcontext,R.layout.xingge_item,arr);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // The selection is restored from xingge before the listener is attached for this
                // bind.
                spinner.setSelection(xingge.get(i),true);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the chosen index for this row, so a later rebind shows the same
                        // choice.
                        xingge.set(i, position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }else{
                // Row 0 offers presets; the choice is stored and then applied to rows 1 to 5.
                String[] arr={"自选","固执","保守","开朗","胆小"};
                ArrayAdapter<String> adapter= new ArrayAdapter<String>(mcontext,R.layout.xingge_item,arr);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setSelection(xingge.get(i),true);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each preset below sets row spinner indices (0 is "0.9", 1 is "1", 2 is
                        // "1.1"); for example choice 1 gives row 1 index 2 and row 3 index 0, with
                        // the rest at 1. The rows' own listeners store the new indices when they
                        // fire.
                        xingge.set(i, position);
                        if(position==0){
                           // This loop's i shadows the captured row index; choice 0 returns rows 1
                           // to 5 to the neutral "1".
                           for(int i=1;i<6;i++){
                              spinners.get(i).setSelection(1);

                           }



                        }

                        if(position==1){
                                spinners.get(1).setSelection(2);
                                spinners.get(2).setSelection(1);
                                spinners.get(3).setSelection(0);
                                spinners.get(4).setSelection(1);
                                spinners.get(5).setSelection(1);

                        }
                        if(position==2){
                                spinners.get(1).setSelection(0);
                                spinners.get(2).setSelection(1);
                                spinners.get(3).setSelection(2);
                                spinners.get(4).setSelection(1);
                                spinners.get(5).setSelection(1);

                        }
                        if(position==3){
                                spinners.get(1).setSelection(1);
                                spinners.get(2).setSelection(1);
                                spinners.get(3).setSelection(0);
                                spinners.get(4).setSelection(1);
                                spinners.get(5).setSelection(2);

                        }
                        if(position==4){
                            spinners.get(1).setSelection(0);
                            spinners.get(2).setSelection(1);
                            spinners.get(3).setSelection(1);
                            spinners.get(4).setSelection(1);
                            spinners.get(5).setSelection(2);

                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }


            viewHolder.zhongzuzhi.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            viewHolder.tianfu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            viewHolder.xuexili.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Stored floats are shown truncated, so 31.7 displays as "31". These setText calls run
            // before the storing watchers are added, so showing the values does not write them
            // back.
            viewHolder.zhongzuzhi.setText(String.valueOf((int)zhongzuzhi.get(i).floatValue()));
            viewHolder. tianfu.setText(String.valueOf( (int)tianfu.get(i).floatValue()));
            viewHolder.xuexili.setText(String.valueOf((int)xuexili.get(i).floatValue()));
            viewHolder.nenglizhi.setText(String.valueOf((int)nenglizhi.get(i).floatValue()));
            // The watcher is kept on the holder so the next bind can remove it.
            viewHolder.zhongzuzhi.addTextChangedListener(viewHolder.zhongzuzhiWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text stores 0; other text goes through Float.valueOf, so text it
                    // cannot parse, such as ".", throws NumberFormatException from inside the
                    // watcher.
                    if(viewHolder.zhongzuzhi.getText().toString().equals("")) {
                        zhongzuzhi.set(i, new Float(0));

                    }else{
                        zhongzuzhi.set(i, Float.valueOf(viewHolder.zhongzuzhi.getText().toString()));
                    }
                    // Recompute after every stored change, including clearing the field.
                    mview.culheji();
                }
            });

            // Saved on the holder for removal on the next bind, like the other two storing
            // watchers.
            viewHolder.tianfu.addTextChangedListener(viewHolder.tianfuWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // On row 0 the edit is also copied into rows 1 to 5; each setText there fires
                    // that row's own tianfu watcher if it is bound, which stores the value and
                    // calls culheji, so typing "20" in row 0 sets all six entries to 20 and
                    // triggers several recalculations.
                    if(viewHolder.tianfu.getText().toString().equals("")) {
                        if(i!=0){
                            tianfu.set(i,  (float) 0);
                        }else{
                            tianfu.set(i,  (float) 0);
                            // This loop's i shadows the captured row index and walks rows 1 to 5.
                            for(int i=1;i<6;i++){
                                textViewtianfus.get(i).setText("0");
                            }
                        }
                    }else{
                        if(i!=0){
                            tianfu.set(i, Float.valueOf(viewHolder.tianfu.getText().toString()));
                        }else {
                            tianfu.set(i,  Float.valueOf(viewHolder.tianfu.getText().toString()));
                            for(int i=1;i<6;i++){
                                textViewtianfus.get(i).setText(viewHolder.tianfu.getText().toString());
                            }
                        }
                    }
                    mview.culheji();
                }
            });
            // Saved on the holder for removal on the next bind, like the other two storing
            // watchers.
            viewHolder.xuexili.addTextChangedListener(viewHolder.xuexiliWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same handling as zhongzuzhi: empty stores 0, other text is parsed with
                    // Float.valueOf and unparseable text throws.
                    if(viewHolder.xuexili.getText().toString().equals("")) {
                        xuexili.set(i, new Float(0));

                    }else{
                        xuexili.set(i,  Float.valueOf(viewHolder.xuexili.getText().toString()));
                    }
                    // Recompute after the stored change.
                    mview.culheji();
                }
            });
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, which holds because the row set never changes.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six, matching the size of every list built in the constructor.
        return 6;
    }

     /**
      * Caches one row's widgets and the three storing watchers last installed on it, so a rebind
      * can detach them before reuse.
      */
     public class ViewHolder extends RecyclerView.ViewHolder{
         Spinner xingge;

         TextView xiangmu;

         TextView nenglizhi;

         EditText zhongzuzhi;

         EditText tianfu;

         EditText xuexili;

         TextWatcher zhongzuzhiWatcher, tianfuWatcher, xuexiliWatcher;

         public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Widget ids come from the adapter_capability layout inflated in onCreateViewHolder.
            xingge=(Spinner)itemView.findViewById(R.id.xingge);
            xiangmu=(TextView)itemView.findViewById(R.id.xiangmu);
            nenglizhi=(TextView)itemView.findViewById(R.id.nenglizhi);
            zhongzuzhi=(EditText)itemView.findViewById(R.id.zhongzuzhi);
            tianfu=(EditText) itemView.findViewById(R.id.tianfu);
            xuexili=(EditText)itemView.findViewById(R.id.xuexili);

        }
    }
}
