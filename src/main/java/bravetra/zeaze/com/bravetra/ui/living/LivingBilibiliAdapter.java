/*
 * Binds Bilibili live-room search results into the shared living card layout. setBilibiliLiveRooms
 * swaps the list and redraws, onBindViewHolder fills the cover, title and streamer name, and a tap
 * opens the room page through ACTION_VIEW.
 */
package bravetra.zeaze.com.bravetra.ui.living;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.List;

import bravetra.zeaze.com.bravetra.ui.living.data.bilibili.BilibiliLiveRoom;

public class LivingBilibiliAdapter extends LivingAdapter {
    private final String TAG = "LivingBilibiliAdapter";
    private List<BilibiliLiveRoom> bilibiliLiveRooms;

    public LivingBilibiliAdapter( Context context) {
        super(context);
    }

    public List<BilibiliLiveRoom> getBilibiliLiveRooms() {
        return bilibiliLiveRooms;
    }

    public void setBilibiliLiveRooms(List<BilibiliLiveRoom> bilibiliLiveRooms) {
        this.bilibiliLiveRooms = bilibiliLiveRooms;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cover address is used without a scheme, so "http:" is prefixed before Glide loads
        // it.
        Glide.with(context).load("http:"+bilibiliLiveRooms.get(position).getUser_cover())
                .into(holder.cover);
        // Strips the keyword highlight tags, e.g. <em class="keyword">赛尔号</em>精灵 becomes 赛尔号精灵;
        // replaceAll takes a regex, and the escaped backslashes there match literal quotes.
        holder.title.setText(bilibiliLiveRooms.get(position).getTitle().replaceAll("<em class=\\\"keyword\\\">","").replaceAll("</em>",""));
        holder.name.setHint(bilibiliLiveRooms.get(position).getUname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://live.bilibili.com/"+bilibiliLiveRooms.get(position).getRoomid());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the first response
        // arrives.
        return bilibiliLiveRooms == null?0:bilibiliLiveRooms.size();
    }
}
