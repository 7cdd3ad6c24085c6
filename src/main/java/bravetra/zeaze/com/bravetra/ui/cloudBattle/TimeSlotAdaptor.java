/*
 * Lists time slots as clickable rows and keeps the chosen slot times in a list that callers read
 * through getSelectSlots. Selection starts from a comma-separated string, each click edits that
 * list and rebinds every row, and the mul value decides whether several slots may be chosen or
 * only one.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;

public class TimeSlotAdaptor extends RecyclerView.Adapter<TimeSlotAdaptor.ViewHolder> {

    private List<TimeSlotBean> timeSlotBeans;
    private Context context;
    private List<String> selectSlots;
    private int mul;

    /**
     * Returns the live list, so later clicks keep changing what a caller holds.
     */
    public List<String> getSelectSlots() {
        return selectSlots;
    }

    /**
     * An empty or null string gives no preselection, while "a,b" becomes two entries; isMul of 0
     * means single selection.
     */
    public TimeSlotAdaptor(Context context, String selectSlots, List<TimeSlotBean> timeSlotBeans, int isMul) {
        this.context = context;
        this.selectSlots = new ArrayList<>();
        if(!TextUtils.isEmpty(selectSlots)) {
            this.selectSlots.addAll(Arrays.asList(selectSlots.split(",")));
        }
        this.timeSlotBeans = timeSlotBeans;
        mul = isMul;
    }

    @Override
    public TimeSlotAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_time_slot, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TimeSlotAdaptor.ViewHolder holder, int position) {
        TimeSlotBean timeSlotBean = timeSlotBeans.get(position);
        // Selection is checked before status, so a preselected slot shows as chosen and can be
        // cleared even when its status is not 0.
        if(selectSlots.contains(timeSlotBean.getTime())){
            holder.tv.setText(timeSlotBean.getTime() + "\n当前选择");
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.drawerRed));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove takes out one copy only; if the starting string repeated a time, the
                    // row stays selected after one click.
                    selectSlots.remove(timeSlotBean.getTime());
                    notifyDataSetChanged();
                }
            });
        }else if(timeSlotBean.getStatus() == 0){
            holder.tv.setText(timeSlotBean.getTime() + "\n点击选择");
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With mul 0 any earlier choice is dropped first, so after this click only
                    // this slot is chosen.
                    if(mul == 0){
                        selectSlots.clear();
                    }
                    selectSlots.add(timeSlotBean.getTime());
                    notifyDataSetChanged();
                }
            });
        }else {
            holder.tv.setText(timeSlotBean.getTime() + "\n该时段拥挤\n无法选择");
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.checkColor));
            // The listener is cleared explicitly because a recycled holder would otherwise keep
            // the click listener bound for another row.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return timeSlotBeans==null?0:timeSlotBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
