/*
 * Lists game skills in a RecyclerView, in one of two row layouts: a detailed one with a line per
 * field (type 1) and a compact one built as a single styled text (type 2). The chosen layout is
 * kept in the "bravetra" preferences under "skillType" and read back at construction. The `show`
 * list is the only data source for binding. It is refilled by search, setAllSkills, setSkills or
 * setSkillById, and each of these calls notifyDataSetChanged. Every row's left and right
 * backgrounds open confirm dialogs: one posts the skill on RxBus with code 46, the other hides the
 * row from `show`. Each bind posts its background view on RxBus with code 5.
 */
package bravetra.zeaze.com.bravetra.ui.skill;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.SkillRuneValue;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.PetSkill;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.ViewHolder> {
    /**
     * Working buffers for search: each "&" term filters skillsTemp1 (the survivors so far) into
     * skillsTemp2.
     */
    private final List<Skill> skillsTemp1 = new ArrayList<>();
    private final List<Skill> skillsTemp2 = new ArrayList<>();
    /**
     * Rows currently displayed; every position passed to the bind methods indexes into this list.
     */
    private final List<Skill> show = new ArrayList<>();
    private final Context mcontext;
    private final SharedPreferences pref;
    /**
     * 1 = detailed layout, 2 = compact layout; also returned as the view type so holders of the
     * two layouts are never mixed.
     */
    private int type = 2;
    /**
     * Pet whose skills are listed; compact rows use it to flag exclusive runes that pet cannot
     * carry. search clears it.
     */
    private String petName;

    public SkillAdapter(Context context) {
        mcontext = context;
        pref = mcontext.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        type = pref.getInt("skillType", 2);
    }

    /**
     * The parameter shadows the field: the query text is the parameter, and the field is reset to
     * "" so no pet-specific hints show on searched results.
     */
    public void search(String petName) {
        if (PetUtil.getSkills() == null) {
            Toast.makeText(mcontext, "技能数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        this.petName = "";
        // A query equal to a known pet name is handed to PetUtil.analysisSkill and returns early,
        // leaving `show` untouched here.
        if (PetUtil.getPets() != null)
            for (Pet pet : PetUtil.getPets()) {
                if (pet.getName().equals(petName)) {
                    PetUtil.analysisSkill(pet, mcontext);
                    return;
                }
            }
        show.clear();
        // Terms joined by "&" narrow the result one after another (logical AND), e.g. "特殊攻击&PP10"
        // first keeps skills with atkType "2", then those among them whose maxPP is 10.
        String[] split = petName.split("&");
        skillsTemp2.clear();
        // Start from the full skill list; if every term is empty (e.g. "" or "&&"), no filter runs
        // and all skills are shown.
        skillsTemp2.addAll(PetUtil.getSkills());
        for (int j = 0, splitLength = split.length; j < splitLength; j++) {
            String name = split[j];
            if (name.equals("")) {
                continue;
            }
            // Move last round's survivors into skillsTemp1 so skillsTemp2 can collect this round's
            // matches.
            skillsTemp1.clear();
            skillsTemp1.addAll(skillsTemp2);
            skillsTemp2.clear();

            // The branches form one else-if chain, so a skill is added at most once per term even
            // if several criteria match.
            for (Skill skill : skillsTemp1) {
                if (skill == null) continue;
                //兼顾一些常见需求的查询方式
                if (name.equals(skill.getAtkType().equals("1") ? "物理攻击" :
                        skill.getAtkType().equals("2") ? "特殊攻击" :
                                skill.getAtkType().equals("5") ? "被动技能" : "属性技能")) {
                    skillsTemp2.add(skill);
                } else if (name.startsWith("属性") && !skill.getAtkType().equals("4") && ElemUtil.getAttrName(skill.getElemType()).contains(name.replace("属性", ""))) {
                    skillsTemp2.add(skill);
                } else if (name.equals("PP" + skill.getMaxPP())) {
                    skillsTemp2.add(skill);
                } else if (name.equals("命中" + skill.getHitRate())) {
                    skillsTemp2.add(skill);
                } else if (skill.getMustHit().equals("1") && name.equals("必中")) {
                    skillsTemp2.add(skill);
                } else if (name.equals("暴击" + skill.getCritRate())) {
                    skillsTemp2.add(skill);
                } else if (name.equals("暴击0.03125") && skill.getCritRate().equals("")) {
                    skillsTemp2.add(skill);
                } else if (name.equals("威力" + skill.getSkillPower()) && !skill.getAtkType().equals("4")) {
                    skillsTemp2.add(skill);
                } else if (skill.getName().contains(name)) {
                    skillsTemp2.add(skill);
                } else if (skill.getIntro().contains(name)) {
                    skillsTemp2.add(skill);
                } else if (skill.getId().equals(name)) {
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
     * @param type 1详细版 2精简版
     */
    public void setType(int type) {
        // Persist first so the next adapter built from this context starts in the same layout.
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("skillType", type);
        editor.apply();
        this.type = type;
        // A full refresh is required: with getItemViewType returning the new type, RecyclerView
        // creates holders of the matching class instead of rebinding old ones.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SkillAdapter.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder builds the holder class from the same `type`
        // field and getItemViewType keys recycling on it.
        if (type == 1)
            onBindViewHolderType1((ViewHolderType1) holder, position);
        else
            onBindViewHolderType2((ViewHolderType2) holder, position);

        // Listeners capture the bind-time position; notifyDataSetChanged after a removal rebinds
        // every row so captured positions stay in step with `show`.
        holder.rightBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.textview, null);
                tv.setText("是否确认取消显示该技能，取消后重新查询即可重新显示取消的技能");
                new AlertDialog.Builder(mcontext)
                        .setView(tv)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is only dropped from `show`; a new query rebuilds the
                                // list and brings it back.
                                show.remove(position);
                                notifyDataSetChanged();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create().show();
            }
        });
        holder.leftBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.textview, null);
                tv.setText("是否将该技能插入到制表");
                new AlertDialog.Builder(mcontext)
                        .setView(tv)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Hands the selected skill to whoever listens on RxBus code 46.
                                RxBus.getDefault().postWithCode(46, show.get(position));
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create().show();
            }
        });
    }

    public void onBindViewHolderType2(ViewHolderType2 holder, int position) {
        // Only the first row shows the layout switch button; other rows hide it with INVISIBLE,
        // which keeps its space.
        if (position == 0) {
            holder.change.setVisibility(View.VISIBLE);
            holder.change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setType(1);
                }
            });
        } else {
            holder.change.setVisibility(View.INVISIBLE);
        }
        Skill skill = show.get(position);
        // A non-numeric id leaves idInt at 0, which falls in no NPC range, so the skill is treated
        // as a normal one.
        int idInt = 0;
        try {
            idInt = Integer.valueOf(skill.getId());
        } catch (Exception ignored) {
        }
        String text;
        // fontLength marks where the bold heading ends; notes appended after it (NPC warning, pet
        // mismatch, synthesis) stay in normal weight.
        int fontLength;
        // Ids 50001–59999 and 90001–99999 (bounds exclusive) are treated as NPC skills here, in
        // init1 and in setSkillById.
        if (idInt > 50000 && idInt < 60000 || idInt > 90000 && idInt < 100000) {
            text = "NPC技能-" + skill.getName();
            fontLength = text.length();
            text += "  NPC技能的技能特效可能是瞎写的";
        } else if (skill.getSkillRuneValue() != null) {
            // A rune with no pet limit is a general rune; otherwise it is a boost rune if the rune
            // name contains "增幅", else an exclusive one.
            if (TextUtils.isEmpty(skill.getSkillRuneValue().getPetLimit())) {
                text = "通用符文-" + skill.getName();
                fontLength = text.length();
            } else {
                if (skill.getSkillRuneValue().getName().contains("增幅"))
                    text = "增幅符文-" + skill.getName();
                else
                    text = "专属符文-" + skill.getName();
                fontLength = text.length();
                // Only checked when a pet is known, i.e. after setSkillById; then exclusive runes
                // whose limit names lack that pet get a warning.
                if (!TextUtils.isEmpty(petName)) {
                    if (!skill.getSkillRuneValue().getPetLimitName().contains(petName)) {
                        text += "  这个精灵带不了";
                    }
                }
            }
            // The synthesis text is appended unless noSynthesis is exactly "1"; the constant-first
            // equals means a null flag also appends.
            if (!"1".equals(skill.getSkillRuneValue().getNoSynthesis()))
                text += "-" + skill.getSkillRuneValue().getSynthesis();
        } else if (position > 0 && skill.getName().equals(show.get(position - 1).getName())) {
            text = "同名技能-" + skill.getName();
            fontLength = text.length();
            text += "  只是同名而已";
        } else {
            text = "" + skill.getName();
            fontLength = text.length();
        }
        text += "\n";
        // fontLength2 and fontLength3 bracket the stats line (type, element, power, PP), which
        // gets the 0.8× size span.
        int fontLength2 = text.length();
        text += skill.getAtkType().equals("1") ? "物理攻击" :
                skill.getAtkType().equals("2") ? "特殊攻击" :
                        skill.getAtkType().equals("5") ? "被动技能" : "属性技能";
        // Type "4" skills show no element, matching how search and init1 treat them.
        if (!skill.getAtkType().equals("4")) {
            text += "    ";
            text += ElemUtil.getAttrName(skill.getElemType());
        }
        text += "    ";
        text += skill.getSkillPower() + "威力";
        text += "    ";
        text += skill.getMaxPP() + "PP";
        int fontLength3 = text.length();
        text += "\n";
        // Prefix the must-hit note only when the intro does not already say it, to avoid repeating
        // it.
        if (skill.getMustHit().equals("1") && !skill.getIntro().contains("必中"))
            text += "必中，";
        text += skill.getIntro();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Both spans use offsets into the final string; they are valid because later appends only
        // add text after fontLength3.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), fontLength2, fontLength3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, fontLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.some.setText(spannableStringBuilder);

        // Tapping the compact text shows the detailed view in a dialog, listing the pets right
        // away via showAllPets = true.
        holder.some.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View item = LayoutInflater.from(mcontext).inflate(R.layout.query_skill3, null);
                // A ViewHolderType1 is built over the dialog layout so init1 can reuse the
                // detailed binding; init1 never touches the `change` or `bg` fields.
                init1(new ViewHolderType1(item.findViewById(R.id.main)), position, true);//显示全部精灵
                new AlertDialog.Builder(mcontext).setView(item).show();
            }
        });
        RxBus.getDefault().postWithCode(5, holder.bg);
    }

    public void onBindViewHolderType1(ViewHolderType1 holder, int position) {
        if (position == 0) {
            holder.change.setVisibility(View.VISIBLE);
            holder.change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mcontext, "精简版技能点击技能可查看详细数据", Toast.LENGTH_SHORT).show();
                    // Switching from detailed to compact also tells the user that tapping a
                    // compact row opens the details.
                    setType(2);
                }
            });
        } else {
            holder.change.setVisibility(View.INVISIBLE);
        }
        init1(holder, position);

        RxBus.getDefault().postWithCode(5, holder.bg);
    }

    private void init1(ViewHolderType1 holder, int position) {
        init1(holder, position, false);
    }

    /**
     * Binds every detailed field. Each branch sets usepet's text and click listener explicitly
     * because holders are recycled, and a listener left from an earlier row would otherwise fire
     * for this one.
     */
    private void init1(ViewHolderType1 holder, int position, boolean showAllPets) {
        Skill skill = show.get(position);
        int idInt = 0;
        try {
            idInt = Integer.valueOf(skill.getId());
        } catch (Exception ignored) {
        }
        // Hidden by default and shown only for runes, so a recycled holder never keeps a previous
        // rune's synthesis line.
        holder.synthesis.setVisibility(View.GONE);
        if (idInt > 50000 && idInt < 60000 || idInt > 90000 && idInt < 100000) {
            holder.name.setText("技能名：NPC技能-" + skill.getName());
            holder.usepet.setVisibility(View.VISIBLE);
            holder.usepet.setText("提醒：NPC技能的技能特效可能是瞎写的");
            holder.usepet.setOnClickListener(null);
        } else if (skill.getSkillRuneValue() != null) {
            holder.synthesis.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(skill.getSkillRuneValue().getPetLimit())) {
                holder.name.setText("技能名：通用符文-" + skill.getName());
                // "1" in noSynthesis means no synthesis source is shown: boost runes say they come
                // from skill boosting, others say they cannot be synthesised.
                if ("1".equals(skill.getSkillRuneValue().getNoSynthesis())) {
                    if (skill.getSkillRuneValue().getName().contains("增幅"))
                        holder.synthesis.setText("通过技能增幅获取");
                    else
                        holder.synthesis.setText("该符文无法合成");
                } else
                    holder.synthesis.setText("合成奶瓶：" + skill.getSkillRuneValue().getSynthesis());
                holder.usepet.setVisibility(View.VISIBLE);
                if (showAllPets) {
                    String s = "";
                    // For runes the pet lookup uses the rune's base skill id, not the rune skill's
                    // own id.
                    List<Pet> pets = PetUtil.getPetsBySkillId(mcontext, skill.getSkillRuneValue().getSkillId());
                    for (Pet pet : pets) {
                        s += pet.getName() + " ";
                    }
                    holder.usepet.setText("使用精灵：" + s);
                    //TODO 强制取消监听
                    holder.usepet.setOnClickListener(null);
                } else {
                    // Without showAllPets the pet list is loaded only on tap, since the lookup via
                    // PetUtil.getPetsBySkillId runs for each query.
                    holder.usepet.setText("使用精灵：点击后显示使用精灵");
                    holder.usepet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String s = "";
                            List<Pet> pets = PetUtil.getPetsBySkillId(mcontext, skill.getSkillRuneValue().getSkillId());
                            for (Pet pet : pets) {
                                s += pet.getName() + " ";
                            }
                            holder.usepet.setText("使用精灵：" + s);
                        }
                    });
                }
            } else {
                if (skill.getSkillRuneValue().getName().contains("增幅"))
                    holder.name.setText("技能名：增幅符文-" + skill.getName());
                else
                    holder.name.setText("技能名：专属符文-" + skill.getName());
                holder.usepet.setVisibility(View.VISIBLE);
                if ("1".equals(skill.getSkillRuneValue().getNoSynthesis())) {
                    if (skill.getSkillRuneValue().getName().contains("增幅"))
                        holder.synthesis.setText("通过技能增幅获取");
                    else
                        holder.synthesis.setText("该符文无法合成");
                } else
                    holder.synthesis.setText("合成奶瓶：" + skill.getSkillRuneValue().getSynthesis());
                // Exclusive runes list their allowed pets directly from the rune data, so no
                // lookup or listener is needed.
                holder.usepet.setText("专属精灵：" + String.join(" ", skill.getSkillRuneValue().getPetLimitName()));
                holder.usepet.setOnClickListener(null);
            }
        } else if (position > 0 && skill.getName().equals(show.get(position - 1).getName())) {
            holder.name.setText("技能名：同名技能-" + skill.getName());
            holder.usepet.setVisibility(View.VISIBLE);
            if (showAllPets) {
                String s = "";
                List<Pet> pets = PetUtil.getPetsBySkillId(mcontext, skill.getId());
                for (Pet pet : pets) {
                    s += pet.getName() + " ";
                }
                holder.usepet.setText("使用精灵：" + s);
                //TODO 强制取消监听
                holder.usepet.setOnClickListener(null);
            } else {
                holder.usepet.setText("使用精灵：点击后显示使用精灵");
                holder.usepet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = "";
                        List<Pet> pets = PetUtil.getPetsBySkillId(mcontext, skill.getId());
                        for (Pet pet : pets) {
                            s += pet.getName() + " ";
                        }
                        holder.usepet.setText("使用精灵：" + s);
                    }
                });
            }
        } else {
            holder.name.setText("技能名：" + skill.getName());
            holder.usepet.setVisibility(View.VISIBLE);
            if (showAllPets) {
                String s = "";
                List<Pet> pets = PetUtil.getPetsBySkillId(mcontext, skill.getId());
                for (Pet pet : pets) {
                    s += pet.getName() + " ";
                }
                holder.usepet.setText("使用精灵：" + s);
                //TODO 强制取消监听
                holder.usepet.setOnClickListener(null);
            } else {
                holder.usepet.setText("使用精灵：点击后显示使用精灵");
                holder.usepet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = "";
                        List<Pet> pets = PetUtil.getPetsBySkillId(mcontext, skill.getId());
                        for (Pet pet : pets) {
                            s += pet.getName() + " ";
                        }
                        holder.usepet.setText("使用精灵：" + s);
                    }
                });
            }
        }
        holder.atkType.setText("种类：" + (skill.getAtkType().equals("1") ? "物理攻击" :
                skill.getAtkType().equals("2") ? "特殊攻击" :
                        skill.getAtkType().equals("5") ? "被动技能" : "属性技能"));
        if (skill.getAtkType().equals("4")) {
            holder.elemType.setText("属性：无");
        } else {
            holder.elemType.setText("属性：" + ElemUtil.getAttrName(skill.getElemType()));
        }
        holder.maxPP.setText("PP：" + skill.getMaxPP());
        // Only the must-hit flag is shown; any other hit rate and the crit rate are shown as not
        // yet viewable, though search can still match them.
        holder.hitRate.setText("命中率：" + (skill.getMustHit().equals("1") ? "必中" : "暂时无法查看"));
        holder.critRate.setText("暴击率：暂时无法查看");
        holder.skillPower.setText("技能威力：" + skill.getSkillPower());
        holder.intro.setText("技能特效：" + skill.getIntro());
        // Tapping the row dumps the whole Skill as pretty-printed fastjson in a scrollable dialog.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(mcontext).inflate(R.layout.skill_affect, null);
                ((TextView) view.findViewById(R.id.tv1)).setText(JSON.toJSONString(skill, SerializerFeature.PrettyFormat));
                ((TextView) view.findViewById(R.id.tv1)).setMovementMethod(ScrollingMovementMethod.getInstance());
                new AlertDialog.Builder(mcontext).setView(view).show();
            }
        });
    }

    @Override
    public SkillAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from the field rather than viewType; they agree because
        // getItemViewType returns the same field.
        if (type == 1) {
            return new ViewHolderType1(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.query_skill, parent, false));
        } else {
            return new ViewHolderType2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.query_skill2, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // `show` is final and initialised at construction, so this returns show.size().
        return show == null ? 0 : show.size();
    }

    public void setAllSkills() {
        if (PetUtil.getSkills() == null) {
            Toast.makeText(mcontext, "技能数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        show.clear();
        show.addAll(PetUtil.getSkills());
        // Reversed so the skills appear in the opposite order to PetUtil.getSkills(), last entry
        // first.
        Collections.reverse(show);
        notifyDataSetChanged();
    }

    public void setSkills(List<Integer> skillIds) {
        show.clear();
        // Ids with no matching skill are dropped, so the list can be shorter than skillIds.
        show.addAll(skillIds.stream().map(skillId -> PetUtil.getSkillById("" + skillId))
                .filter(skill -> skill != null).collect(Collectors.toList()));
        notifyDataSetChanged();
    }

    /**
     * Builds a pet's skill list: for each id its same-name variants, its rune versions, then the
     * skill itself. The whole list is reversed at the end, so each base skill comes before its
     * variants and the ids appear in reverse order.
     */
    public void setSkillById(PetSkill petSkill) {
        if (PetUtil.getSkills() == null) {
            Toast.makeText(mcontext, "技能数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Integer> skillIds = petSkill.getList();
        // Stored so compact rows can flag exclusive runes that this pet cannot carry.
        petName = petSkill.getName();
        show.clear();
        for (int skillId : skillIds) {
            // Each id rescans the full skill list, and each match rescans it again for same-name
            // skills, so cost grows with ids × skills².
            for (Skill skill : PetUtil.getSkills()) {
                if (skill == null) continue;
                if (skill.getId().equals("" + skillId)) {
                    //所有技能id
                    for (Skill skill2 : PetUtil.getSkills()) {
                        if (skill2 == null) continue;
                        //同名技能
                        if (skill2.getName().equals(skill.getName()) && !skill2.getId().equals(skill.getId())) {
                            int idInt = 0;
                            try {
                                idInt = Integer.parseInt(skill2.getId());
                            } catch (Exception ignored) {
                            }
                            if (idInt > 50000 && idInt < 60000 || idInt > 90000 && idInt < 100000) {
                                continue;
                            }
                            show.add(skill2);
                        }
                    }
                    //符文
                    if (SeerUtil.getSkillRuneValues() != null) {
                        for (SkillRuneValue skillRuneValue : SeerUtil.getSkillRuneValues()) {
                            // Rune versions are found by base skill id; a rune skill sharing the
                            // base name is skipped, as is one whose new id has no skill.
                            if (skillRuneValue.getSkillId().equals("" + skillId)) {
                                Skill newSkill = PetUtil.getSkillById(skillRuneValue.getNewSkillId());
                                if (newSkill == null) continue;
                                if (!newSkill.getName().equals(skill.getName()))
                                    show.add(newSkill);
                            }
                        }
                    }
                    //父技能
                    show.add(skill);
                }
            }
        }
        Collections.reverse(show);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the mode makes RecyclerView keep separate recycle pools per layout, which is
        // what makes the casts in onBindViewHolder hold after a switch.
        return type;
    }

    /**
     * Detailed row holder; also built over the query_skill3 dialog layout, which init1 fills.
     */
    public class ViewHolderType1 extends ViewHolder {
        public TextView name, atkType, elemType, maxPP, hitRate, critRate, skillPower, intro, change, synthesis, usepet;
        public LinearLayout bg;

        public ViewHolderType1(View view) {
            super(view);
            change = view.findViewById(R.id.change);
            name = view.findViewById(R.id.name);
            atkType = view.findViewById(R.id.atkType);
            elemType = view.findViewById(R.id.elemType);
            maxPP = view.findViewById(R.id.maxPP);
            hitRate = view.findViewById(R.id.hitRate);
            critRate = view.findViewById(R.id.critRate);
            skillPower = view.findViewById(R.id.skillPower);
            intro = view.findViewById(R.id.intro);
            bg = view.findViewById(R.id.bg);
            synthesis = view.findViewById(R.id.synthesis);
            usepet = view.findViewById(R.id.usepet);
        }
    }

    public class ViewHolderType2 extends ViewHolder {
        public TextView some, change;
        public LinearLayout bg;

        public ViewHolderType2(@NonNull View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.bg);
            some = itemView.findViewById(R.id.some);
            change = itemView.findViewById(R.id.change);
        }
    }

    /**
     * Both row layouts provide right_bg and left_bg, so the remove and insert dialogs in
     * onBindViewHolder can be attached without knowing the layout.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rightBg;
        public View leftBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rightBg = itemView.findViewById(R.id.right_bg);
            leftBg = itemView.findViewById(R.id.left_bg);
        }
    }
}
