/*
 * Computes one result row per element code against a selected attribute code and shows the rows in
 * a RecyclerView. The constructor fills attrList from the "SelectElem2" preference, or with every
 * code plus ElemUtil's double codes. setAttr then triggers culResult, which fills elemResultList
 * with values A to D from ElemUtil.cul, applies the global ElemUtil flags, and sorts by state.
 * Until a non-zero attr is set, getItemCount reports no rows. onBindViewHolder reads the sorted
 * list, optionally mirrored, and s1 to s4 choose which value columns are visible.
 */
package bravetra.zeaze.com.bravetra.ui.restraint;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemResult;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;

public class ResultAdpter extends RecyclerView.Adapter<ResultAdpter.ViewHolder>{
    /**
     * Element codes in display-source order; a code's index here becomes its E value, which breaks
     * ties when sorting.
     */
    private final List<Integer> attrList = new ArrayList<>();
    private final List<ElemResult> elemResultList = new ArrayList<>();
    /**
     * Selected attribute code; 0 means none and hides every row. Below 10000, a value of 100 or
     * more holds two codes, split as attr / 100 and attr % 100.
     */
    private Integer attr = 0;
    /**
     * Sort key used by cmp: 0 keeps list order, 1 to 8 pick a value or a maximum of values to sort
     * by, descending.
     */
    private int state = 0;
    private final Context context;
    private final String[] attr_name;
    /**
     * s1 to s4 show or hide result columns A to D; B and C also need a combined attr of 100 or
     * more.
     */
    private boolean s1 = true;
    private boolean s2 = false;
    private boolean s3 = false;
    private boolean s4 = true;

    /**
     * Mirrors only the position mapping in onBindViewHolder; the list itself is not re-sorted.
     */
    private boolean  reverseOrder= false;
    /**
     * Both flags are passed to ElemUtil.cul for value A; changing them has no effect until
     * culResult runs again.
     */
    private boolean  clock= false;
    private boolean  clock2= false;


    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
        notifyDataSetChanged();
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    public boolean isClock() {
        return clock;
    }

    public boolean isClock2() {
        return clock2;
    }

    public void setClock2(boolean clock) {
        clock2= clock;
    }
    public void setClock(boolean clock) {
        this.clock = clock;
    }

    public ResultAdpter(Context context) {
        this.context = context;
        attr_name = context.getResources().getStringArray(R.array.attr_name);
        SharedPreferences sp = context.getSharedPreferences("bravetra",Context.MODE_PRIVATE);
        String elems = sp.getString("SelectElem2","");

        // With no saved selection, the list is built without calling culResult; attr is still 0
        // here, so no rows show until setAttr.
        if (elems.equals("")) {
            attrList.clear();
            for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
                attrList.add(i);
            }
            ElemUtil.addDoubleAttr(attrList);
        } else {
            // The preference holds a JSON array of SelectElem; changeElem filters it and
            // recomputes.
            changeElem(JSON.parseArray(elems,SelectElem.class));
        }
    }

    public void changeElem(List<SelectElem> list) {
        // ElemUtil.checkElem runs on the full list before filtering; only entries with isShow true
        // are kept, in list order.
        ElemUtil.checkElem(list);
        attrList.clear();
        for (SelectElem elem : list) {
            if (elem.isShow()) {
                attrList.add(elem.getElem());
            }
        }
        culResult();
    }

    @NonNull
    @Override
    public ResultAdpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.restraint_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultAdpter.ViewHolder holder, int position) {
        // Mirrors the index, so with 5 results position 0 binds index 4 and position 4 binds index
        // 0.
        if (isReverseOrder()){
            position = elemResultList.size()-1 -position;
        }
        // The click listener captures this mapped index, so toggling affects the row actually
        // displayed.
        int i=position;
        int attr = elemResultList.get(i).getAttr();
        ElemUtil.loadElemIcon(context,holder.imageView,attr);
        // A single code such as 5 shows attr_name[0] + attr_name[5]; a double code such as 305
        // shows attr_name[3] + attr_name[5].
        holder.attrName.setText(attr_name[attr / 100] + attr_name[attr % 100]);
        holder.attrResult1.setText( elemResultList.get(i).getA() + "");
        holder.attrResult2.setText( elemResultList.get(i).getB() + "");
        holder.attrResult3.setText( elemResultList.get(i).getC() + "");
        holder.attrResult4.setText( elemResultList.get(i).getD() + "");
        if (!s1){
            holder.attrResult1.setVisibility(View.GONE);
        }else {
            holder.attrResult1.setVisibility(View.VISIBLE);
        }
        if (!(s2&&this.attr>=100)){
            holder.attrResult2.setVisibility(View.GONE);
        }else {
            holder.attrResult2.setVisibility(View.VISIBLE);
        }
        if (!(s3&&this.attr>=100)){
            holder.attrResult3.setVisibility(View.GONE);
        }else {
            holder.attrResult3.setVisibility(View.VISIBLE);
        }
        if (!s4){
            holder.attrResult4.setVisibility(View.GONE);
        }else {
            holder.attrResult4.setVisibility(View.VISIBLE);
        }

        setViewHolderColor(holder,i);
        // The highlight is stored on the ElemResult, so it survives rebinding and re-sorting until
        // culResult rebuilds the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elemResultList.get(i).setHighLight(!elemResultList.get(i).isHighLight());
                setViewHolderColor(holder,i);
            }
        });
    }

    private void setViewHolderColor(@NonNull ResultAdpter.ViewHolder holder, int i) {
        if (elemResultList.get(i).isHighLight()) {
            holder.attrName.setTextColor(ContextCompat.getColor(context,R.color.drawerRed));
            holder.attrResult1.setTextColor(ContextCompat.getColor(context, R.color.drawerRed));
            holder.attrResult2.setTextColor(ContextCompat.getColor(context, R.color.drawerRed));
            holder.attrResult3.setTextColor(ContextCompat.getColor(context, R.color.drawerRed));
            holder.attrResult4.setTextColor(ContextCompat.getColor(context, R.color.drawerRed));
        } else {
            holder.attrName.setTextColor(ContextCompat.getColor(context,R.color.textColor));
            holder.attrResult1.setTextColor(ContextCompat.getColor(context,R.color.textColor));
            holder.attrResult2.setTextColor(ContextCompat.getColor(context,R.color.textColor));
            holder.attrResult3.setTextColor(ContextCompat.getColor(context,R.color.textColor));
            holder.attrResult4.setTextColor(ContextCompat.getColor(context,R.color.textColor));
        }
    }

    @Override
    public int getItemCount() {
        // When attr is 0, no rows show even though attrList is filled; otherwise elemResultList
        // has one entry per attrList entry after culResult.
        if (attr == 0) {
            return 0;
        } else {
            return attrList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView attrName;
        public TextView attrResult1;
        public TextView attrResult2;
        public TextView attrResult3;
        public TextView attrResult4;
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            attrName = view.findViewById(R.id.attr_name);
            attrResult1 = view.findViewById(R.id.attr_result1);
            attrResult2 = view.findViewById(R.id.attr_result2);
            attrResult3 = view.findViewById(R.id.attr_result3);
            attrResult4 = view.findViewById(R.id.attr_result4);
        }
    }

    /**
     * A zero argument is ignored, so this setter can never return attr to the empty state.
     */
    public void setAttr(Integer i) {
        if(i==0)
            return;
        attr = i;
        culResult();
    }

    /**
     * Returns 1/x rounded to at most four decimals, so 3 gives "0.3333" and then 0.3333.
     * Locale.ROOT keeps a dot separator that Double.valueOf can parse. Zero maps to 99.99.
     */
    private double getBackward(double x) {
        if (x == 0) {
            return 99.99;
        } else {
            return Double.valueOf(new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(1/x));
        }
    }
    public void culResult() {
        // Each run rebuilds every ElemResult, so highlights set by clicks are lost.
        elemResultList.clear();
        for (int i = 0; i < attrList.size(); i++) {
            ElemResult result = new ElemResult();
            // Single or double attr: A uses the clock flags, B and C use each half of attr against
            // the element, and D uses the element against the whole attr.
            if (attr < 10000) {
                result.setA(ElemUtil.cul(attr, attrList.get(i),clock,clock2));
                result.setB(ElemUtil.cul(attr / 100, attrList.get(i)));
                result.setC(ElemUtil.cul(attr % 100, attrList.get(i)));
                result.setD(ElemUtil.cul(attrList.get(i), attr));
                result.setE(i);
                result.setAttr(attrList.get(i));
                // Scales A by 6*45/150 = 1.8 when D is at most 1, otherwise by 12*45/150 = 3.6;
                // for example A=2 with D=0.5 gives 3.6.
                if (ElemUtil.juesiranhun) {
                    if (result.getD() == 1) {
                        result.setA((result.getA()*6)*45/150);
                    } else if (result.getD()<1) {
                        result.setA((result.getA()*6)*45/150);
                    } else {
                        result.setA((result.getA()*12)*45/150);
                    }
                }
                // Replaces all four values with reciprocals before the later adjustments, so those
                // adjustments test the reciprocal of A.
                if (ElemUtil.cuoluan) {
                    result.setA(getBackward(result.getA()));
                    result.setB(getBackward(result.getB()));
                    result.setC(getBackward(result.getC()));
                    result.setD(getBackward(result.getD()));
                }
                // 累诺
                if (ElemUtil.leinuo && result.getA()>=0.5 && result.getA()<1.0) {
                    // A in [0.5, 1.0) is raised to exactly 1.0; values below 0.5 are left as they
                    // are.
                    result.setA(1.0);
                }
                // Only A strictly between 1 and 2 becomes 2.0; exactly 1.0, which can come from
                // the step above, stays 1.0.
                if (ElemUtil.min2 && result.getA()>1.0 && result.getA()<2.0) {
                    result.setA(2.0);
                }
                //天狗
                if (ElemUtil.tiangou) {
                    // t is code 16's value against this element; A is multiplied only when t
                    // exceeds 1.
                    double t = ElemUtil.cul(16,attrList.get(i));
                    if (t>1) {
                        result.setA(result.getA()*t);
                    }
                }
                //高达
                if (ElemUtil.gaoda && attr >= 100) {
                    // D becomes the smallest of D, t1 and t2, where each t compares the element
                    // against one half of the double attr.
                    double t1 = ElemUtil.cul(attrList.get(i),attr/100);
                    double t2 = ElemUtil.cul(attrList.get(i),attr%100);
                    if (t1 < result.getD()) {
                        result.setD(t1);
                    }
                    if (t2 < result.getD()) {
                        result.setD(t2);
                    }
                }
            } else {
                // Two codes packed around 100000; a part ending in 00 is divided by 100. For
                // example 30000305 gives attr1 300, reduced to 3, and attr2 305.
                int attr1 = attr / 100000;
                int attr2 = attr % 100000;
                if (attr1 % 100 == 0) {
                    attr1 /= 100;
                }
                if (attr2 % 100 == 0) {
                    attr2 /= 100;
                }
                // In this branch B and C compare the element against each code, D compares attr2
                // against the element, and no ElemUtil flags apply.
                result.setA(ElemUtil.cul(attr1, attrList.get(i),clock,clock2));
                result.setB(ElemUtil.cul(attrList.get(i), attr1));
                result.setC(ElemUtil.cul(attrList.get(i), attr2));
                result.setD(ElemUtil.cul(attr2, attrList.get(i)));
                result.setE(i);
                result.setAttr(attrList.get(i));
            }
            elemResultList.add(result);
        }
        // Sorting must come before notifying so the first bind already sees the chosen order.
        sort();
        notifyDataSetChanged();
    }

    /**
     * Re-sorts the existing results without recomputing them.
     */
    public void setState(int i) {
        state = i;
        sort();
        notifyDataSetChanged();
    }

    /**
     * Selection sort: each slot takes the remaining result that cmp ranks first, since cmp(best,
     * j) false means j goes ahead. Ties fall back to the unique E, so the order is deterministic.
     */
    private void sort() {
        for (int i = 0; i < elemResultList.size(); i++) {
            int best = i;
            for (int j = i + 1; j < elemResultList.size(); j++) {
                if (!cmp(elemResultList.get(best), elemResultList.get(j))) {
                    best = j;
                }
            }
            if (best != i) {
                Collections.swap(elemResultList, i, best);
            }
        }
    }

    /**
     * Returns true when a should stay ahead of b. For combined attrs above 9999, only E order is
     * used.
     */
    private boolean cmp(ElemResult a, ElemResult b) {
        if (attr > 9999) {
            return a.getE() < b.getE();
        } else {
            switch (state) {
                case 0:
                    return a.getE() < b.getE();
                case 1:
                    if (a.getA() == b.getA()) {
                        return a.getE() < b.getE();
                    } else {
                        return a.getA() > b.getA();
                    }
                case 2:
                    if (a.getB() == b.getB()) {
                        return a.getE() < b.getE();
                    } else {
                        return a.getB() > b.getB();
                    }
                case 3:
                    if (a.getC() == b.getC()) {
                        return a.getE() < b.getE();
                    } else {
                        return a.getC() > b.getC();
                    }
                case 4:
                    // State 4 ranks by the larger of A and B; states 5 to 7 do the same with A and
                    // C, B and C, or all three.
                    if (StrictMath.max(a.getA(),a.getB()) == StrictMath.max(b.getA(),b.getB())) {
                        return a.getE() < b.getE();
                    } else {
                        return StrictMath.max(a.getA(),a.getB()) > StrictMath.max(b.getA(),b.getB());
                    }
                case 5:
                    if (StrictMath.max(a.getA(),a.getC()) == StrictMath.max(b.getA(),b.getC())) {
                        return a.getE() < b.getE();
                    } else {
                        return StrictMath.max(a.getA(),a.getC()) > StrictMath.max(b.getA(),b.getC());
                    }
                case 6:
                    if (StrictMath.max(a.getB(),a.getC()) == StrictMath.max(b.getB(),b.getC())) {
                        return a.getE() < b.getE();
                    } else {
                        return StrictMath.max(a.getB(),a.getC()) > StrictMath.max(b.getB(),b.getC());
                    }
                case 7:
                    if (StrictMath.max(a.getA(),StrictMath.max(a.getB(),a.getC())) == StrictMath.max(b.getA(),StrictMath.max(b.getB(),b.getC()))) {
                        return a.getE() < b.getE();
                    } else {
                        return StrictMath.max(a.getA(),StrictMath.max(a.getB(),a.getC())) > StrictMath.max(b.getA(),StrictMath.max(b.getB(),b.getC()));
                    }
                case 8:
                    if (a.getD() == b.getD()) {
                        return a.getE() < b.getE();
                    } else {
                        return a.getD() > b.getD();
                    }
            }
            // Any other state returns true, leaving the current order unchanged.
            return true;
        }
    }

    public int getState() {
        return state;
    }


    public boolean isS1() {
        return s1;
    }

    /**
     * The column setters only rebind rows; nothing is recomputed or re-sorted.
     */
    public void setS1(boolean s1) {
        this.s1 = s1;
        notifyDataSetChanged();
    }

    public boolean isS2() {
        return s2;
    }

    public void setS2(boolean s2) {
        this.s2 = s2;
        notifyDataSetChanged();
    }

    public boolean isS3() {
        return s3;
    }

    public void setS3(boolean s3) {
        this.s3 = s3;
        notifyDataSetChanged();
    }

    public boolean isS4() {
        return s4;
    }

    public void setS4(boolean s4) {
        this.s4 = s4;
        notifyDataSetChanged();
    }
}
