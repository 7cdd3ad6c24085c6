/*
 * Base adapter for live-room lists: it inflates adapter_living for every row and supplies the
 * holder, while each subclass binds its own room type and reports its item count, both still
 * abstract here. context is protected so subclasses can reach it.
 */
package bravetra.zeaze.com.bravetra.ui.living;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bravetra.zeaze.com.bravetra.R;

/**
 * A card per live room: cover, title and the streamer's name; the subclasses bind their site's rooms.
 */
public abstract class LivingAdapter extends RecyclerView.Adapter<LivingAdapter.ViewHolder> {
    protected Context context;

    public LivingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_living, parent, false));
    }

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            name = itemView.findViewById(R.id.name);
        }
    }
}
