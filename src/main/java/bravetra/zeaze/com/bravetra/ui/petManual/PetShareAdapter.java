/*
 * Binds each SplanPetShareOutVo in a fixed list into an adapter_share_pet row. Six effort values,
 * talent, like count and nick are written as text. The nature and feature ids are turned into
 * names through CharacterUtil. An info block joins the update date and the shared content. A
 * divider line is hidden only under the last row.
 */
package bravetra.zeaze.com.bravetra.ui.petManual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.characterUtil.CharacterUtil;
import bravetra.zeaze.com.bravetra.net.splan.SplanPetShareOutVo;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;

public class PetShareAdapter extends RecyclerView.Adapter<PetShareAdapter.ViewHolder> {
    /**
     * Held by reference and never changed here, so a caller that changes the list must notify the
     * adapter itself.
     */
    private final List<SplanPetShareOutVo> list;

    public PetShareAdapter(List<SplanPetShareOutVo> list){
        this.list=list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView info;
        public TextView atk;
        public TextView def;
        public TextView satk;
        public TextView sdef;
        public TextView sp;
        public TextView st;
        public View bg;
        public TextView talent;
        public TextView nature;
        public TextView feature;
        public TextView nick;
        public TextView like;
        public View line;

        public ViewHolder(View view) {
            super(view);
            info=view.findViewById(R.id.info);
            atk=view.findViewById(R.id.atk);
            def=view.findViewById(R.id.def);
            satk=view.findViewById(R.id.satk);
            sdef=view.findViewById(R.id.sdef);
            sp=view.findViewById(R.id.sp);
            st=view.findViewById(R.id.st);
            bg=view.findViewById(R.id.bg);
            talent=view.findViewById(R.id.talent);
            nature=view.findViewById(R.id.nature);
            feature=view.findViewById(R.id.feature);
            nick=view.findViewById(R.id.nick);
            like=view.findViewById(R.id.like);
            line=view.findViewById(R.id.line);
        }
    }

    @Override
    public PetShareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_share_pet, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PetShareAdapter.ViewHolder holder, int position) {
        SplanPetShareOutVo splanPetShareOutVo = list.get(position);
        // The effort values go through String.valueOf, while talent and liked below are
        // concatenated with an empty string; either way setText gets text rather than an int that
        // would be read as a string resource id.
        holder.atk.setText(String.valueOf(splanPetShareOutVo.getEffortAtk()));
        holder.def.setText(String.valueOf(splanPetShareOutVo.getEffortDef()));
        holder.satk.setText(String.valueOf(splanPetShareOutVo.getEffortSatk()));
        holder.sdef.setText(String.valueOf(splanPetShareOutVo.getEffortSdef()));
        holder.sp.setText(String.valueOf(splanPetShareOutVo.getEffortSpeed()));
        holder.st.setText(String.valueOf(splanPetShareOutVo.getEffortHp()));
        holder.talent.setText(splanPetShareOutVo.getTalent()+"");
        // Nature and feature are ids; the CharacterUtil lookups map them to objects whose
        // getName() supplies the label, so an id must map to a non-null object.
        holder.nature.setText(CharacterUtil.getCharacterTransform(splanPetShareOutVo.getNature()).getName());
        holder.feature.setText(CharacterUtil.getSpecialCharacterTransform(splanPetShareOutVo.getFeatureId()).getName());
        holder.nick.setText(splanPetShareOutVo.getNick());
        holder.like.setText(splanPetShareOutVo.getLiked()+"");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("更新日期：").
                append(DateTimeUtil.convertToStringOfDate(new Date(splanPetShareOutVo.getUpdateTime()*1000L))).
                append(System.getProperty("line.separator")).
                append(splanPetShareOutVo.getContent().trim());
        holder.info.setText(stringBuilder);
        // Both branches set the divider's visibility because a recycled holder may previously have
        // been bound as the last row.
        if (position==list.size()-1){
            holder.line.setVisibility(View.INVISIBLE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
