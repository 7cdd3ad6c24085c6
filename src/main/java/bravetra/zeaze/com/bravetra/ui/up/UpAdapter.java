/*
 * Shows uploader entries in a RecyclerView, each row with a Glide-loaded avatar, a name, a
 * message, a link control and a delete control. setList copies the given entries and picks a
 * random rotation. onBindViewHolder maps each adapter position through that rotation, so the
 * visible order starts at a random entry but keeps the relative order. Clicks on the link control
 * go to the listener supplied by the owner, which reads the entry's mid from the view tag; the
 * delete control works only for admins.
 */
package bravetra.zeaze.com.bravetra.ui.up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.db.db;
import bravetra.zeaze.com.bravetra.ui.up.data.UpInfo;

public class UpAdapter extends RecyclerView.Adapter<UpAdapter.ViewHolder> {

    private List<UpInfo> list = new ArrayList<>();
    private Context context;
    private View.OnClickListener listener;
    private WebView webView;
    /**
     * Rotation added to every position. It ranges from 0 up to ten times the list size and only
     * matters modulo the size.
     */
    private int rand = 0;

    public UpAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;

    }

    public void setList(List<UpInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        // random offset so the list starts at a different entry each time
        rand = (int) (Math.random() * this.list.size() * 10);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_up, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Example: with 5 entries and rand 23, position 0 maps to 3, 1 to 4 and 2 to 0, so each
        // entry is still shown exactly once.
        final int position2 = (position + rand) % getItemCount();
        Glide.with(context).load(list.get(position2).getFace()).into(holder.cover);
        holder.name.setText(list.get(position2).getName());
        holder.msg.setText(list.get(position2).getMsg());
        // The tag carries the entry's mid so that one shared listener can tell which row was
        // clicked.
        holder.more.setTag(list.get(position2).getMid());
        holder.more.setOnClickListener(listener);
        if (MyApplication.isAdmin()) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    db.deleteUp(list.get(position2).getMid(), context);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the control's space in the row layout.
            holder.delete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView name, msg, more, delete;

        public ViewHolder(View itemView) {
            super(itemView);

            cover = (ImageView) itemView.findViewById(R.id.cover);
            msg = (TextView) itemView.findViewById(R.id.msg);
            more = (TextView) itemView.findViewById(R.id.more);
            name = (TextView) itemView.findViewById(R.id.name);
            delete = (TextView) itemView.findViewById(R.id.delete);
        }

    }
}
