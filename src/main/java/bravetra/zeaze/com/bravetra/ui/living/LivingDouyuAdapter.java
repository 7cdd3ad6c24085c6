/*
 * Binds Douyu live rooms into the shared living card layout. setDouyuLivingRooms replaces the list
 * and redraws every row, and each card shows the room picture, room name and nickname. A tap opens
 * the room on douyu.com in whatever viewer the system picks.
 */
package bravetra.zeaze.com.bravetra.ui.living;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.List;

import bravetra.zeaze.com.bravetra.ui.living.data.douyu.DouyuLivingRoom;

public class LivingDouyuAdapter extends LivingAdapter {
    private final String TAG = "LivingBilibiliAdapter";
    private List<DouyuLivingRoom> douyuLivingRooms;

    public LivingDouyuAdapter(Context context) {
        super(context);
    }

    public List<DouyuLivingRoom> getDouyuLivingRooms() {
        return douyuLivingRooms;
    }

    public void setDouyuLivingRooms(List<DouyuLivingRoom> douyuLivingRooms) {
        this.douyuLivingRooms = douyuLivingRooms;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(douyuLivingRooms.get(position).getRoom_src())
                .into(holder.cover);
        holder.title.setText(douyuLivingRooms.get(position).getRoom_name());
        // The nickname is set as the hint, so it appears in hint styling only while the view holds
        // no text.
        holder.name.setHint(douyuLivingRooms.get(position).getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room id is read at tap time from the current list, using the position bound
                // to this row.
                Uri uri = Uri.parse("https://www.douyu.com/"+douyuLivingRooms.get(position).getRoom_id());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null means no data yet and shows zero cards.
        return douyuLivingRooms == null?0:douyuLivingRooms.size();
    }
}
