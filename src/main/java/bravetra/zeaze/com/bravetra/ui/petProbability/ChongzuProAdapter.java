/*
 * Shows one cell per TalentRandomBean, labelled with its id and its share of the total weight as a
 * percentage. setTalentRandomBeans installs the list and caches the total, but does not notify, so
 * callers must call notifyDataSetChanged themselves.
 */
package bravetra.zeaze.com.bravetra.ui.petProbability;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;

public class ChongzuProAdapter extends RecyclerView.Adapter<ChongzuProAdapter.ViewHolder> {
    private List<TalentRandomBean> talentRandomBeans = new ArrayList<>();
    /**
     * Sum of getWeight2() over the current list, recomputed only in setTalentRandomBeans.
     */
    private int sum;
    private final Context mcontext;

    public ChongzuProAdapter(Context mcontext){
        this.mcontext=mcontext;
        this.talentRandomBeans = new ArrayList<>();
    }

    public void setTalentRandomBeans(List<TalentRandomBean> talentRandomBeans) {
        this.talentRandomBeans = talentRandomBeans;
        // Reverses the caller's list in place, so the caller sees the new order too.
        Collections.reverse(talentRandomBeans);
        sum = talentRandomBeans.stream().map(TalentRandomBean::getWeight2).mapToInt(x -> x).sum();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv1;
        public TextView tv2;
        public View bg;

        public ViewHolder(View view) {
            super(view);
            tv1=view.findViewById(R.id.tv1);
            tv2=view.findViewById(R.id.tv2);
            bg=view.findViewById(R.id.bg);
        }
    }

    @Override
    public ChongzuProAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_petpro, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ChongzuProAdapter.ViewHolder holder, int position) {
        //两位小数的格式化
        DecimalFormat df=new DecimalFormat("#.##");
        holder.tv1.setText("天赋:"+ talentRandomBeans.get(position).getId());
        // Float division gives a percentage shown with at most two decimals and no trailing zeros:
        // weights 1 and 2 (sum 3) show 33.33% and 66.67%. A zero sum yields Infinity or NaN, not
        // an exception.
        holder.tv2.setText("概率:"+df.format(talentRandomBeans.get(position).getWeight2()*100f/sum)+"%");
        // Each bound row's bg view is posted to the RxBus under code 5 for whichever subscriber
        // handles that code.
        RxBus.getDefault().postWithCode(5,holder.bg);
    }

    @Override
    public int getItemCount() {
        return talentRandomBeans==null?0:talentRandomBeans.size();
    }

}
