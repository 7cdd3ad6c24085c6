/*
 * Parses skill records from a JSON string and shows a filtered list of them in a RecyclerView, in
 * either a full or a compact row layout. Data comes in through localSkill or downloadSkill, which
 * both call setSkills to fill skills and skillsAfterStrengthen; search and setSkillById then
 * rebuild show and notify the view, and every bind reads show. The layout choice lives in type,
 * persisted in preferences, and getItemViewType, onCreateViewHolder and onBindViewHolder all read
 * that one field, so they agree as long as it changes only through setType. All list changes
 * happen on the main thread, downloadSkill included.
 */
package bravetra.zeaze.com.bravetra.ui.query;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.utils.FileUtil;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.db.db;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.query.skillData.Skill;
import bravetra.zeaze.com.bravetra.ui.query.skillData.SkillInfo;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.ViewHolder> {
    /**
     * Stays null until setSkills parses a record list; search and setSkillById show a toast and do
     * nothing while it is null.
     */
    private List<Skill> skills;
    /**
     * Skills with id above 100000, rebuilt on every setSkills; setSkillById pairs them with base
     * skills by name.
     */
    private final List<Skill> skillsAfterStrengthen = new ArrayList<>();
    /**
     * Scratch lists for search: skillsTemp2 holds the survivors after each term, and skillsTemp1
     * is the copy of the previous survivors being scanned.
     */
    private final List<Skill> skillsTemp1 = new ArrayList<>();
    private final List<Skill> skillsTemp2 = new ArrayList<>();
    /**
     * Rows on screen; replaced only by search and setSkillById.
     */
    private final List<Skill> show = new ArrayList<>();
    private final Context mcontext;
    private final SharedPreferences pref;
    /**
     * 1 selects the full layout, any other value the compact one.
     */
    private int type = 1;

    public SkillAdapter(Context context) {
        mcontext = context;
        // The stored skillType and skillVerb survive restarts.
        pref = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        type = pref.getInt("skillType", 1);
        int verb = pref.getInt("skillVerb", -1);
        db.getSkill(verb, context);
    }

    /**
     * Terms joined by & must all match, each one narrowing the survivors of the term before it.
     */
    public void search(final String keyword) {
        if (skills == null) {
            Toast.makeText(mcontext, "技能数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        db.Statistics(keyword, "查询技能关键词");

        // An exact pet name match hands off to PetUtil.analysisSkill and returns, leaving the
        // shown rows unchanged.
        if (PetUtil.getPets() != null) {
            for (Pet pet : PetUtil.getPets()) {
                if (pet.getName().equals(keyword)) {
                    PetUtil.analysisSkill(pet, mcontext);
                    return;
                }
            }
        }
        show.clear();
        // An empty keyword splits to a single empty term, which is skipped, so every skill is
        // shown.
        String[] strArr = keyword.split("&");
        skillsTemp2.clear();
        skillsTemp2.addAll(skills);
        // Example: "火&0.5" first keeps skills matching 火 in any field, then keeps only those whose
        // hit rate is "50".
        for (String s : strArr) {
            if (s.equals("")) {
                continue;
            }
            skillsTemp1.clear();
            skillsTemp1.addAll(skillsTemp2);
            skillsTemp2.clear();
            for (Skill skill : skillsTemp1) {
                int hitRate = -1;
                try {
                    // "0.5" gives 50; a term that is not a number leaves -1.
                    hitRate = (int) (Float.valueOf(s) * 100);
                } catch (Exception ignored) {

                }
                // A term of 1 or 1.0 gives 100, reset to -1 so it cannot match by hit rate; such
                // skills can still match through another field.
                if (hitRate == 100) {
                    hitRate = -1;
                }
                // The first matching condition adds the skill, so a skill is added at most once
                // per term.
                if (skill.getCritRate().equals(s)) {
                    skillsTemp2.add(skill);
                } else if (skill.getHitRate().equals(hitRate + "")) {
                    skillsTemp2.add(skill);
                } else if (skill.getName().contains(s)) {
                    skillsTemp2.add(skill);
                } else if (skill.getIntro().contains(s)) {
                    skillsTemp2.add(skill);
                } else if (skill.getSkillPower().equals(s) && !skill.getAtkType().equals("4")) {
                    skillsTemp2.add(skill);
                } else if (skill.getMustHit().equals("1") && s.equals("必中")) {
                    skillsTemp2.add(skill);
                }
            }
        }
        show.clear();
        show.addAll(skillsTemp2);
        notifyDataSetChanged();
        Toast.makeText(mcontext, "查询成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Null, empty or incomplete JSON returns early and keeps the previous skills.
     */
    private void setSkills(String s) {
        if (s == null || s.equals("")) {
            return;
        }
        SkillInfo skillInfo = JSON.parseObject(s, SkillInfo.class);
        if (skillInfo == null) {
            return;
        }
        if (skillInfo.getRoot() == null) {
            return;
        }
        if (skillInfo.getRoot().getSkill() == null) {
            return;
        }
        // Nothing is notified here, so the rows keep showing old records until the next search or
        // setSkillById.
        skills = skillInfo.getRoot().getSkill();

        skillsAfterStrengthen.clear();
        for (Skill skill : skills) {
            // Ids must parse as integers; a non-numeric id throws NumberFormatException out of
            // this method after skills has already been replaced.
            if (Integer.valueOf(skill.getId()) > 100000) {
                skillsAfterStrengthen.add(skill);
            }
        }
    }

    /**
     * Saves the choice, then notifies so every row is recreated in the new layout.
     */
    public void setType(int i) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("skillType", i);
        editor.apply();
        type = i;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // The cast holds because the holder was created from the same type value.
        if (type == 1) {
            onBindViewHolderType1((ViewHolderType1) holder, i);
        } else {
            onBindViewHolderType2((ViewHolderType2) holder, i);
        }
    }

    //精简版
    public void onBindViewHolderType2(ViewHolderType2 viewHolderType2, final int i) {
        // Only row 0 shows the layout switch; visibility is set in both branches because recycled
        // holders keep their last state.
        if (i == 0) {
            viewHolderType2.change.setVisibility(View.VISIBLE);
            viewHolderType2.change.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    setType(1);
                }
            });
        } else {
            viewHolderType2.change.setVisibility(View.INVISIBLE);
        }
        Skill skill = show.get(i);
        String s = "";
        int y1, x1, y2;
        int id = 0;
        try {
            id = Integer.valueOf(skill.getId());
        } catch (Exception ignored) {

        }
        // Example: id 60000 named 火球 gives "NPC技能-火球", so the bold span covers 8 characters and
        // stops before the note.
        if (id > 50000 && id < 100000) {// NPC技能
            s += "NPC技能-" + skill.getName();
            y2 = s.length();
            s += "  NPC技能的技能特效可能描述得不准确";
        } else if (id > 100000) {
            s += "符文技能-" + skill.getName();
            y2 = s.length();
            s += "  符文技能暂不能判断使用精灵";
        } else {
            s += skill.getName();
            y2 = s.length();
        }
        s += "\n";
        // x1 to y1 spans the stats line (attack kind, element, power, PP), which is drawn at 0.8
        // size.
        x1 = s.length();
        s += skill.getAtkType().equals("1") ? "物理攻击" : skill.getAtkType().equals("2") ? "特殊攻击" : "属性攻击";
        s += "    ";
        s += ElemUtil.getAttrName(skill.getElemType());
        s += "    ";
        s += skill.getSkillPower() + "威力";
        s += "    ";
        s += skill.getMaxPP() + "PP";
        y1 = s.length();
        s += "\n";
        // A must-hit skill gets 必中 unless its intro already says so; otherwise a hit rate other
        // than 100 is shown, e.g. "命中95，".
        if (skill.getMustHit().equals("1") && !skill.getIntro().contains("必中")) {
            s += "必中，";
        } else if (!skill.getHitRate().equals("100")) {
            s += "命中" + skill.getHitRate() + "，";
        }
        // Crit is shown only when the field is non-empty.
        if (!skill.getCritRate().equals("")) {
            s += "暴击" + skill.getCritRate() + "，";
        }

        s += skill.getIntro();
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
        builder.setSpan(span, x1, y1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan span2 = new StyleSpan(Typeface.BOLD);
        builder.setSpan(span2, 0, y2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolderType2.some.setText(builder);
        viewHolderType2.some.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog fills query_skill3 through ViewHolderType1, so that layout needs the
                // same view ids as query_skill.
                View view = LayoutInflater.from(mcontext).inflate(R.layout.query_skill3, null);
                init1(new ViewHolderType1(view), i);
                new AlertDialog.Builder(mcontext).setView(view).show();
            }
        });
        // Posts the row background on RxBus every time a row is bound, as the full layout does.
        RxBus.getDefault().postWithCode(5, viewHolderType2.bg);
    }

    //普通版
    public void onBindViewHolderType1(ViewHolderType1 viewHolderType1, final int i) {
        if (i == 0) {
            viewHolderType1.change.setVisibility(View.VISIBLE);
            viewHolderType1.change.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Toast.makeText(mcontext, "精简版技能点击技能可查看详细数据", Toast.LENGTH_SHORT).show();
                    setType(2);
                }
            });
        } else {
            viewHolderType1.change.setVisibility(View.INVISIBLE);
        }
        init1(viewHolderType1, i);
        RxBus.getDefault().postWithCode(5, viewHolderType1.bg);
    }

    /**
     * An id that fails to parse stays 0 and falls into the plain-skill branch.
     */
    private void init1(ViewHolderType1 viewHolderType1, int i) {
        Skill skill = show.get(i);
        int id = 0;
        try {
            id = Integer.valueOf(skill.getId());
        } catch (Exception ignored) {
        }
        if (id > 50000 && id < 100000) {// NPC技能
            viewHolderType1.name.setText("技能名：NPC技能-" + skill.getName());
            viewHolderType1.usepet.setVisibility(View.VISIBLE);
            viewHolderType1.usepet.setText("提醒：NPC技能的技能特效可能描述得不准确");
            // The no-op listener replaces any listener a recycled holder still carries from a
            // plain skill.
            viewHolderType1.usepet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if (id > 100000) {
            viewHolderType1.name.setText("技能名：符文技能-" + skill.getName());
            viewHolderType1.usepet.setVisibility(View.VISIBLE);
            viewHolderType1.usepet.setText("使用精灵：符文技能暂不能判断使用精灵");
            viewHolderType1.usepet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            viewHolderType1.name.setText("技能名：" + skill.getName());
            viewHolderType1.usepet.setVisibility(View.VISIBLE);
            viewHolderType1.usepet.setText("使用精灵：点击后显示使用精灵");
            viewHolderType1.usepet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On click, looks up the pets for this skill id and replaces the hint with
                    // their names separated by spaces.
                    List<Pet> pets = PetUtil.getPetsBySkillId(mcontext, skill.getId());
                    String s = "";
                    for (Pet pet : pets) {
                        s += pet.getName() + " ";
                    }
                    viewHolderType1.usepet.setText("使用精灵：" + s);
                }
            });
        }
        viewHolderType1.atkType.setText("种类：" + (skill.getAtkType().equals("1") ? "物理攻击" : skill.getAtkType().equals("2") ? "特殊攻击" : "属性攻击"));
        viewHolderType1.elemType.setText("属性：" + ElemUtil.getAttrName(skill.getElemType()));
        viewHolderType1.maxPP.setText("PP：" + skill.getMaxPP());
        // A hit rate of "95" shows as 0.95, "100" as 满, and a must-hit skill as 必中 whatever its
        // rate.
        viewHolderType1.hitRate.setText("命中率：" + (skill.getMustHit().equals("1") ? "必中" : skill.getHitRate().equals("100") ? "满" : ("0." + skill.getHitRate())));
        // An empty crit rate is shown as 1/32.
        viewHolderType1.critRate.setText("暴击率：" + (skill.getCritRate().equals("") ? "1/32" : skill.getCritRate()));
        viewHolderType1.skillPower.setText("技能威力：" + skill.getSkillPower());
        viewHolderType1.intro.setText("技能特效：" + skill.getIntro());
        viewHolderType1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog with selfAffect and enemyAffect opens only when
                // MyApplication.isAdmin() returns true.
                if (MyApplication.isAdmin()) {
                    View view = LayoutInflater.from(mcontext).inflate(R.layout.skill_affect, null);
                    ((TextView) view.findViewById(R.id.tv1)).setText("selfAffect:  \n" + skill.getSelfAffect());
                    ((TextView) view.findViewById(R.id.tv2)).setText("enemyAffect: \n" + skill.getEnemyAffect());
                    new AlertDialog.Builder(mcontext).setView(view).show();
                }
            }
        });
    }

    /**
     * Holder for query_skill rows and the query_skill3 dialog; an id missing from the layout
     * leaves its field null.
     */
    public class ViewHolderType1 extends ViewHolder {
        public TextView change;
        public TextView name;
        public TextView atkType;
        public TextView elemType;
        public TextView maxPP;
        public TextView hitRate;
        public TextView critRate;
        public TextView skillPower;
        public TextView intro;
        public LinearLayout bg;
        public TextView usepet;

        public ViewHolderType1(View itemView) {
            super(itemView);
            change = itemView.findViewById(R.id.change);
            name = itemView.findViewById(R.id.name);
            atkType = itemView.findViewById(R.id.atkType);
            elemType = itemView.findViewById(R.id.elemType);
            maxPP = itemView.findViewById(R.id.maxPP);
            hitRate = itemView.findViewById(R.id.hitRate);
            critRate = itemView.findViewById(R.id.critRate);
            skillPower = itemView.findViewById(R.id.skillPower);
            intro = itemView.findViewById(R.id.intro);
            bg = itemView.findViewById(R.id.bg);
            usepet = itemView.findViewById(R.id.usepet);
        }
    }

    /**
     * Compact holder: one text view carries the whole skill, bg is posted on RxBus, and change
     * switches the layout.
     */
    public class ViewHolderType2 extends ViewHolder {
        public LinearLayout bg;
        public TextView some;
        public TextView change;

        public ViewHolderType2(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.bg);
            some = itemView.findViewById(R.id.some);
            change = itemView.findViewById(R.id.change);
        }
    }

    /**
     * Shared base type so onCreateViewHolder can return either holder.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Parses the copy stored as skill.json; nothing is shown until search or setSkillById runs.
     */
    public void localSkill() {
        setSkills(FileUtil.load(mcontext, "skill.json"));
    }


    /**
     * Fetches the JSON on a new thread, then parses it and saves it as skill.json with the given
     * version.
     */
    public void downloadSkill(final String s, final int version) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpGet httpGet = new HttpGet(s);
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpResponse response = httpClient.execute(httpGet);
                    // Any status other than 200 drops the result silently.
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        final String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                        // Posted to the main looper because setSkills replaces lists that binding
                        // reads on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    setSkills(result);
                                    // The save runs after setSkills; if setSkills throws, the
                                    // catch skips it.
                                    FileUtil.save(mcontext, result, "skill.json", "skillVerb", version);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public SkillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 填充布局
        if (type == 1) {
            // Uses the type field instead of viewType; the two are equal because getItemViewType
            // returns type.
            return new ViewHolderType1(LayoutInflater.from(parent.getContext()).inflate(R.layout.query_skill, parent, false));
        } else {
            return new ViewHolderType2(LayoutInflater.from(parent.getContext()).inflate(R.layout.query_skill2, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // 返回需要绘制的视图的个数
        return show == null ? 0 : show.size();
    }


    /**
     * Builds rows from skill ids, adding each matching skill and then every skill above id 100000
     * with the same name; an id listed twice adds its rows twice.
     */
    public void setSkillById(List<Integer> l) {
        if (skills == null) {
            Toast.makeText(mcontext, "技能数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        show.clear();
        for (int id : l) {
            for (Skill s : skills) {
                if (s.getId().equals(id + "")) {
                    show.add(s);
                    for (Skill s2 : skillsAfterStrengthen) {
                        if (s2.getName().equals(s.getName())) {
                            show.add(s2);
                        }
                    }
                }
            }
        }
        // Example: ids [3, 7], where skill 7 has a same-named skill 100007, build [3, 7, 100007],
        // which becomes [100007, 7, 3].
        Collections.reverse(show);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one view type, so changing type switches all rows at once.
        return type;
    }
}
