/*
 * Shows one cell per TalentPro: a distribution of talent outcomes, parsed from the entry's result
 * string and shown as whole-number percentages. setTalentProList installs the list, reversed in
 * place, without notifying, so the caller must call notifyDataSetChanged.
 */
package bravetra.zeaze.com.bravetra.ui.petProbability;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;

public class TalentProAdapter extends RecyclerView.Adapter<TalentProAdapter.ViewHolder> {
    private List<TalentPro> talentProList = new ArrayList<>();
    private final Context mcontext;

    public TalentProAdapter(Context mcontext){
        this.mcontext=mcontext;
        this.talentProList = new ArrayList<>();
    }

    public void setTalentProList(List<TalentPro> talentProList){
        this.talentProList=talentProList;
        Collections.reverse(talentProList);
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
    public TalentProAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_petpro, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TalentProAdapter.ViewHolder holder, int position) {
        // Only id "31" gets the label without the suffix; every other id, "0" included, gets the
        // suffix.
        if (talentProList.get(position).getId().equals("31")){
            holder.tv1.setText("平均"+talentProList.get(position).getId());
        }else {
            holder.tv1.setText("平均"+talentProList.get(position).getId()+"包括小数");
        }
        List<Integer> tals=new ArrayList<>();
        List<Integer> poss=new ArrayList<>();
        // result holds pipe-separated talent_weight pairs, such as "30_1|31_2"; each pair needs an
        // underscore and two integers, or Integer.valueOf or the array index throws. The string is
        // parsed again on every bind.
        String result = talentProList.get(position).getResult();
        String[] split = result.split("\\|");
        for (String c:split) {
            String[] split1 = c.split("_");
            tals.add(Integer.valueOf(split1[0]));
            poss.add(Integer.valueOf(split1[1]));
        }
        // The weights must not sum to zero, because the percentages below use integer division.
        int sum = poss.stream().mapToInt(x -> x).sum();
        StringBuilder b=new StringBuilder();
        for (int i = 0; i < tals.size(); i++) {
            // Integer math truncates each share: for "30_1|31_2" the sum is 3, giving 1*100/3 = 33
            // and 2*100/3 = 66, so the shown percentages can total under 100.
            b.append(tals.get(i)+"天赋:"+poss.get(i)*100/sum+"%");
            if (i<tals.size()-1){
                b.append("\n");
            }
        }
        // For id "0", one more line is appended after the last share.
        if (talentProList.get(position).getId().equals("0")){
            b.append("\n"+"0天赋会随机");
        }
        holder.tv2.setText(b.toString());
        // As in the other probability adapters, the row's bg view is posted under RxBus code 5.
        RxBus.getDefault().postWithCode(5,holder.bg);
    }

    @Override
    public int getItemCount() {
        return talentProList==null?0:talentProList.size();
    }

}
