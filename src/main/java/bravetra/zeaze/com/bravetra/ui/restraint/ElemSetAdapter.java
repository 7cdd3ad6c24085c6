/*
 * Keeps the user's list of elements to display, saved as JSON, and lets each row be hidden or
 * removed. The constructor either builds a default list through initSE, or reloads the stored one,
 * passes it through ElemUtil.checkElem and saves it back. Base elements, as decided by
 * ElemUtil.isBaseElem, can only be toggled hidden and can't be added again. Other elements can
 * only be deleted.
 */
package bravetra.zeaze.com.bravetra.ui.restraint;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;

/**
 * The element list lives as JSON under "SelectElem2" in prefs "bravetra". Every change is posted on
 * code 27 and written back.
 */
public class ElemSetAdapter extends RecyclerView.Adapter<ElemSetAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts non-null so initSE can clear it; on reload it is replaced by the parsed list.
     */
    private List<SelectElem> list = new ArrayList<>();
    private final SharedPreferences pref;

    public ElemSetAdapter(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        String elems = pref.getString("SelectElem2", "");
        if (elems.equals("")) {
            initSE();
        } else {
            list = JSON.parseArray(elems, SelectElem.class);
            ElemUtil.checkElem(list);
            save();
        }
    }

    private void initSE() {
        list.clear();
        for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
            SelectElem se = new SelectElem();
            se.setShow(true);
            se.setElem(i);
            list.add(se);
        }
        // This local list shadows the field, so the double-attribute codes from
        // ElemUtil.addDoubleAttr are collected here and then appended through this.list.
        List<Integer> list = new ArrayList<>();
        ElemUtil.addDoubleAttr(list);
        for (Integer j : list) {
            SelectElem se = new SelectElem();
            se.setShow(true);
            se.setElem(j);
            this.list.add(se);
        }
        save();
    }

    public void addElem(int elem) {
        // Base elements are already in the list, so adding one again is refused with a toast.
        if (ElemUtil.isBaseElem(elem)) {
            Toast.makeText(context, "不能添加已有的基础属性", Toast.LENGTH_SHORT).show();
            return;
        }
        SelectElem se = new SelectElem();
        se.setShow(true);
        se.setElem(elem);
        list.add(se);
        notifyDataSetChanged();
        save();
    }

    @Override
    public ElemSetAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ElemSetAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attr_select_to_show_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ElemSetAdapter.ViewHolder holder, final int position) {
        holder.elem.setText(ElemUtil.getAttrName(list.get(position).getElem()));
        if (ElemUtil.isBaseElem(list.get(position).getElem())) {
            holder.unshow.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            // The box is checked when the element is hidden; a click flips show and saves without
            // rebinding, because the checkbox already shows the new state.
            holder.unshow.setChecked(!(list.get(position).isShow()));
            holder.unshow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    list.get(position).setShow(!list.get(position).isShow());
                    save();
                }
            });
            // Holders are recycled between base and non-base rows, so the hidden view's listener
            // is cleared.
            holder.delete.setOnClickListener(null);
        } else {
            holder.unshow.setVisibility(View.GONE);
            holder.unshow.setOnClickListener(null);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // position was captured at bind time; notifyDataSetChanged rebinds every row,
                    // so the remaining listeners get fresh positions.
                    list.remove(position);
                    notifyDataSetChanged();
                    save();
                }
            });
        }
    }

    private void save() {
        // Posts the live list reference on code 27 before writing it; apply writes the JSON to
        // disk asynchronously.
        RxBus.getDefault().postWithCode(27, list);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("SelectElem2", JSON.toJSONString(list));
        editor.apply();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView elem;
        public TextView delete;
        public CheckBox unshow;

        public ViewHolder(final View view) {
            super(view);
            elem = view.findViewById(R.id.elem);
            delete = view.findViewById(R.id.delete);
            unshow = view.findViewById(R.id.unshow);
        }
    }

}
