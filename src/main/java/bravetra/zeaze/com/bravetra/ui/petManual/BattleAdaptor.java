/*
 * Binds BattleObject rows into adapter_battle item views, each row either a text heading (getTv()
 * non-empty) or an entry with an image and two texts (blank when getName() is empty). The parent's
 * width is captured as holders are created and used at bind time to size each row's root view, so
 * no sizing is done until the RecyclerView has a non-zero width.
 */
package bravetra.zeaze.com.bravetra.ui.petManual;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;

public class BattleAdaptor extends RecyclerView.Adapter<BattleAdaptor.ViewHolder> {
    private final List<BattleObject> list;
    /**
     * Width seen by the latest onCreateViewHolder; it is 0 until the parent has been measured, and
     * a 0 here skips row sizing.
     */
    private int parentWidth;

    public BattleAdaptor(List<BattleObject> list){
        this.list=list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView text;
        public ImageView bg;
        public TextView tv;
        public TextView tr;
        public ImageView iv;
        public View root;

        public ViewHolder(View view) {
            super(view);
            text=view.findViewById(R.id.text);
            bg=view.findViewById(R.id.bg);
            tv=view.findViewById(R.id.tv);
            iv=view.findViewById(R.id.iv);
            tr=view.findViewById(R.id.tr);
            root=view.findViewById(R.id.root);
        }
    }

    @Override
    public BattleAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_battle, parent, false);
        parentWidth = parent.getWidth();
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BattleAdaptor.ViewHolder holder, int position) {
        if (parentWidth>0){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.root.getLayoutParams();
            // Integer math runs left to right and truncates at each division: a width of 1080
            // gives 1080*17*5 = 91800, /6 = 15300, /13 = 1176, /6 = 196 pixels.
            params.height=parentWidth*17*5/6/13/6;
            // Entry rows get a top margin of twice the left margin, headings the left margin
            // itself; the cast above needs root's parent to be a FrameLayout.
            if (TextUtils.isEmpty(list.get(position).getTv())){
                params.topMargin=params.leftMargin*2;
            }else {
                params.topMargin=params.leftMargin;
            }
            holder.root.setLayoutParams(params);
        }
        // All five views get a visibility on every bind because a recycled holder may last have
        // shown the other kind of row; INVISIBLE keeps their space in the layout.
        if (TextUtils.isEmpty(list.get(position).getTv())){
            holder.text.setVisibility(View.INVISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.tr.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.bg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(list.get(position).getName())){
                // A nameless entry still makes a Glide request on iv and clears both texts,
                // replacing whatever a recycled holder last showed.
                Glide.with(MyApplication.getContext()).load("").into(holder.iv);
                holder.tv.setText("");
                holder.tr.setText("");
            }else {
                Glide.with(MyApplication.getContext()).load(list.get(position).getUrl()).into(holder.iv);
                holder.tv.setText(list.get(position).getName());
                holder.tr.setText(list.get(position).getTr());
            }
        }else {
            holder.text.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.INVISIBLE);
            holder.tr.setVisibility(View.INVISIBLE);
            holder.iv.setVisibility(View.INVISIBLE);
            holder.bg.setVisibility(View.INVISIBLE);
            holder.text.setText(list.get(position).getTv());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
