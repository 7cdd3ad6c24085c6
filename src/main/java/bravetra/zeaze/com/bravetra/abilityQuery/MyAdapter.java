/*
 * Turns each shared allocation record into a list row showing its six learning values and a
 * summary text, and makes the row load that allocation into the calculator when tapped. Each
 * record carries its allocation as a JSON string, which is parsed into a Jiadian every time the
 * row is bound. The summary combines talent, nature multipliers, name, sharer and description. The
 * hosting context must be a MainActivity, since a tap casts it to switch pages.
 */
package bravetra.zeaze.com.bravetra.abilityQuery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import bravetra.zeaze.com.bravetra.MainActivity;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.capabilityCalculator.CapabilityCalculator;
import bravetra.zeaze.com.bravetra.data.Jiadian;
import bravetra.zeaze.com.bravetra.data.JiadianJson;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    Context mcontext;
    List<JiadianJson> mjiadianJsons;

    /**
     * Only swaps the list reference; the caller has to call notifyDataSetChanged for the change to
     * appear.
     */
    public void setJiadianJsons(List<JiadianJson> jiadianJsons) {
        this.mjiadianJsons = jiadianJsons;
    }

    public MyAdapter(Context context, List<JiadianJson> jiadianJsons){
        this.mcontext = context;
        this.mjiadianJsons = jiadianJsons;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_abilityquery, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        List<JiadianJson> jiadianJsons = this.mjiadianJsons;
        // The record's string is parsed afresh on each bind, and the same Jiadian object is
        // captured for the click handler below.
        final Jiadian jiadian = JSON.parseObject(jiadianJsons.get(i).getS(),Jiadian.class);

        viewHolder.atk.setText(String.valueOf(jiadian.getAttackXuexili()));
        viewHolder.def.setText(String.valueOf(jiadian.getDefenseXuexili()));
        viewHolder.satk.setText(String.valueOf(jiadian.getSpecialAttackXuexili()));
        viewHolder.sdef.setText(String.valueOf(jiadian.getSpecialDefenseXuexili()));
        viewHolder.sp.setText(String.valueOf(jiadian.getSpeedXuexili()));
        viewHolder.st.setText(String.valueOf(jiadian.getStrengthXuexili()));

        StringBuilder text = new StringBuilder();
        // The talent shown is the strength talent value only.
        text.append("天赋： ").append(jiadian.getStrengthTifu()).append("   ").append("性格：");

        // A nature value of 0 on a stat adds "*0.9" and 2 adds "*1.1"; all lowered stats are
        // listed before raised ones, so attack 2 and speed 0 gives " 速度*0.9 攻击*1.1".
        StringBuilder xinggeSB = new StringBuilder();
        if (jiadian.getAttackXingge() == 0)
            xinggeSB.append(" 攻击*0.9");
        if (jiadian.getSpecialAttackXingge() == 0)
            xinggeSB.append(" 特攻*0.9");
        if (jiadian.getSpeedXingge() == 0)
            xinggeSB.append(" 速度*0.9");
        if (jiadian.getDefenseXingge() == 0)
            xinggeSB.append(" 防御*0.9");
        if (jiadian.getSpecialDefenseXingge() == 0)
            xinggeSB.append(" 特防*0.9");
        if (jiadian.getAttackXingge() == 2)
            xinggeSB.append(" 攻击*1.1");
        if (jiadian.getSpecialAttackXingge() == 2)
            xinggeSB.append(" 特攻*1.1");
        if (jiadian.getSpeedXingge() == 2)
            xinggeSB.append(" 速度*1.1");
        if (jiadian.getDefenseXingge() == 2)
            xinggeSB.append(" 防御*1.1");
        if (jiadian.getSpecialDefenseXingge() == 2)
            xinggeSB.append(" 特防*1.1");

        // No stat set to 0 or 2 leaves the builder empty, and the nature is then shown as
        // balanced.
        if (String.valueOf(xinggeSB).equals("")) {
            text.append(" 平衡");
        } else {
            text.append(xinggeSB);
        }

        text.append(System.getProperty("line.separator")).append("精灵： ").append(mjiadianJsons.get(i).getName());

        // The sharer line appears only when the sharer is neither null nor empty.
        if(mjiadianJsons.get(i).getSharer() != null){
            if(!mjiadianJsons.get(i).getSharer().equals("")){
                text.append(System.getProperty("line.separator"))
                        .append("分享者： ").append(mjiadianJsons.get(i).getSharer());
            }
        }

        // The description line is left out when the description is exactly "无".
        if(!jiadian.getAnalysis().equals("无"))
            text.append(System.getProperty("line.separator")).append("简介：").append(jiadian.getAnalysis());

        viewHolder.info.setText(text);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the parsed allocation to the calculator first, then switches to page 0
                // and scrolls its view to the top so the loaded values are visible.
                CapabilityCalculator.getInstance().setAbility(jiadian);

                ((MainActivity)mcontext).getViewPager().setCurrentItem(0);
                CapabilityCalculator.getInstance().getScrollView().fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts whatever list was last set, so that list must not be null.
        return mjiadianJsons.size();
    }

    /**
     * Holds the summary text view and the six per-stat text views looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView info;
        TextView atk;
        TextView def;
        TextView satk;
        TextView sdef;
        TextView sp;
        TextView st;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            atk = itemView.findViewById(R.id.atk);
            def = itemView.findViewById(R.id.def);
            satk = itemView.findViewById(R.id.satk);
            sdef = itemView.findViewById(R.id.sdef);
            sp = itemView.findViewById(R.id.sp);
            st = itemView.findViewById(R.id.st);
        }
    }
}
