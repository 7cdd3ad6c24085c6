package bravetra.zeaze.com.bravetra.ui.relics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.net.splan.SplanAffectRate;
import bravetra.zeaze.com.bravetra.ui.enchanting.Enchanting;

/**
 * Lists the rows of a downloaded game table (relicList), each a JSON object shown by its name and
 * its other fields. Mode 1 is the enchanting table, whose rows also show the rate that
 * Enchanting.rates holds for their id.
 */
public class RelicsAdapter extends RecyclerView.Adapter<RelicsAdapter.ViewHolder> {
    public List<JSONObject> relicList = new ArrayList<>();
    private final List<JSONObject> show = new ArrayList<>();
    private final BaseFragment fragment;
    private final int mode;

    public RelicsAdapter(BaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Keeps the rows where any field's text contains the keyword; "" keeps all.
     */
    public void search(String keyword) {
        show.clear();
        for (JSONObject jo : relicList) {
            for (Object value : jo.values()) {
                if (String.valueOf(value).contains(keyword)) {
                    show.add(jo);
                    break;
                }
            }
        }
        notifyDataSetChanged();
        if (!keyword.equals("") && show.isEmpty()) {
            fragment.toast("没有找到");
        }
    }

    public void setAll() {
        show.clear();
        show.addAll(relicList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_relics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject jo = show.get(position);
        holder.name.setText(jo.containsKey("name") ? jo.getString("name") : jo.getString("id"));
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : jo.entrySet()) {
            if (e.getKey().equals("name")) {
                continue;
            }
            if (b.length() > 0) {
                b.append("\n");
            }
            b.append(e.getKey()).append("：").append(e.getValue());
        }
        if (mode == 1 && Enchanting.rates != null) {
            for (SplanAffectRate rate : Enchanting.rates) {
                if (jo.getString("id") != null && jo.getString("id").equals(rate.getId())) {
                    b.append("\n").append("出现率：").append(rate.getRate()).append("%");
                    break;
                }
            }
        }
        holder.info.setText(b);
        RxBus.getDefault().postWithCode(5, holder.bg);
    }

    @Override
    public int getItemCount() {
        return show.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView info;
        public View bg;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            info = view.findViewById(R.id.info);
            bg = view.findViewById(R.id.bg);
        }
    }
}
