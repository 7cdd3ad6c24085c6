/*
 * Filters and sorts the synced pet list for the grid. Every filter call rebuilds show from the
 * full list with one predicate and hands it to tryToNotifyDataSetChanged, which sorts by the
 * static flags and redraws; binding reads show by position, and a tap opens showPet for that pet.
 * The sort flags are static, so every instance shares them and they outlive it. The picture and
 * skin helpers are public statics that the binding also uses.
 */
package bravetra.zeaze.com.bravetra.ui.pet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import bravetra.zeaze.com.bravetra.base.GlideImageLoaderOfPet.GlideImageLoaderOfPet;
import bravetra.zeaze.com.bravetra.base.GlideImageLoaderOfPet.PetUrl;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.databinding.PetActionBinding;
import bravetra.zeaze.com.bravetra.databinding.PetAdapterItemBinding;
import bravetra.zeaze.com.bravetra.ui.pet.data.PetData;
import bravetra.zeaze.com.bravetra.ui.petManual.PetManualAdapter;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetPic;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;

/**
 * The synced pets (PetUtil.getPetDataList()) in a grid. search, setAttr and searchByPetClass each
 * replace the shown list with the pets that match; the sort flags order it, and a tap opens the
 * pet's details.
 */
public class PetAdapter2 extends RecyclerView.Adapter<PetAdapter2.ViewHolder> {
    /**
     * Read on every sort; a change shows only after the next filter call or
     * tryToNotifyDataSetChanged.
     */
    public static boolean sortByLevel = false;
    public static boolean sortByTianfu = false;
    /**
     * The Desc flags only matter while their sortBy flag is on.
     */
    public static boolean sortByTianfuDesc = false;
    public static boolean sortByDate = false;
    public static boolean sortByDateDesc = false;

    private final Context context;
    /**
     * Empty until the first filter call, so the grid shows nothing before search, setAttr or
     * searchByPetClass runs.
     */
    private final List<PetData> show = new ArrayList<>();

    public PetAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Pets whose name, nickname, nature or feature contains the text; "" shows all.
     */
    public void search(String text) {
        // Plain case-sensitive contains; the name checked is the manual pet's name from petName,
        // and getXingge and getTexingName must not return null.
        filter(petData -> text.isEmpty() || petName(petData).contains(text) || petData.getXingge().contains(text)
                || petData.getTexingName().contains(text));
    }

    /**
     * A single attribute (1..ElemUtil.sAttrNum) keeps the pets that have it, a dual one (a*100+b)
     * the pets of exactly that pair; -101, -102 and -103 (锁定, 精英, 额外) keep the pets whose lock,
     * elite or extra flag the game set.
     */
    public void setAttr(int attr) {
        if (attr == -101) {
            // Each flag counts only as the string "1", so a null or any other value leaves the pet
            // out.
            filter(petData -> "1".equals(petData.getLockFlag()));
        } else if (attr == -102) {
            filter(petData -> "1".equals(petData.getEliteFlag()));
        } else if (attr == -103) {
            filter(petData -> "1".equals(petData.getExtraFlag()));
        } else {
            // Any other value goes to PetManualAdapter.hasAttr with the manual Pet.
            filter(petData -> PetManualAdapter.hasAttr(petData.getPet(), attr));
        }
    }

    public void searchByPetClass(String petClass) {
        // petClass must not be null; pets whose class is null never match.
        filter(petData -> petClass.equals(petData.getPet().getPetClass()));
    }

    public void tryToNotifyDataSetChanged() {
        // Sorts show in place, then redraws every row.
        show.sort(comparator());
        notifyDataSetChanged();
    }

    private void filter(Predicate<PetData> predicate) {
        // Clearing first makes filters replace each other, not narrow: search("A") followed by
        // setAttr(-101) shows every locked pet, named A or not.
        show.clear();
        for (PetData petData : PetUtil.getPetDataList()) {
            if (predicate.test(petData)) {
                show.add(petData);
            }
        }
        tryToNotifyDataSetChanged();
    }

    private static String petName(PetData petData) {
        return petData.getPet().getName();
    }

    /**
     * Level first (high to low), then talent, then the day the pet was got, each only when its
     * flag is on; the synced order breaks ties.
     */
    private static Comparator<PetData> comparator() {
        // Example with sortByLevel on: levels 50 and 80 give 80 - 50 = 30 > 0, so the Lv80 pet
        // comes first. With only sortByTianfu on and ascending, talents 31 and 20 give 11, so the
        // talent 20 pet comes first.
        return (a, b) -> {
            if (sortByLevel && a.getLevel() != b.getLevel()) {
                return b.getLevel() - a.getLevel();
            }
            if (sortByTianfu && a.getTianfu() != b.getTianfu()) {
                return sortByTianfuDesc ? b.getTianfu() - a.getTianfu() : a.getTianfu() - b.getTianfu();
            }
            if (sortByDate && a.getDateL() != b.getDateL()) {
                return sortByDateDesc ? Long.compare(b.getDateL(), a.getDateL()) : Long.compare(a.getDateL(), b.getDateL());
            }
            // getSort is the synced order, so equal pets keep a fixed place across sorts.
            return a.getSort() - b.getSort();
        };
    }

    /**
     * The pet's picture followed by its skins' pictures.
     */
    public static List<PetUrl> getPetUrls(String name) {
        List<PetUrl> urls = new ArrayList<>();
        // The pet's own picture is always first, so the list is never empty.
        urls.add(new PetUrl(PetUtil.getPicByName(name)));
        // A null skin list means no skins are loaded; only the own picture is returned.
        if (PetUtil.getPetPicList() != null) {
            for (PetPic petPic : PetUtil.getPetPicList()) {
                if (name.equals(petPic.getSkin())) {
                    urls.add(new PetUrl(petPic.getUrl()));
                }
            }
        }
        return urls;
    }

    public static String getSkinNames(String name) {
        StringBuilder sb = new StringBuilder();
        if (PetUtil.getPetPicList() != null) {
            for (PetPic petPic : PetUtil.getPetPicList()) {
                if (name.equals(petPic.getSkin())) {
                    // Example: skins S1 and S2 give "皮肤:S1,S2"; with none the result is empty.
                    sb.append(sb.length() == 0 ? "皮肤:" : ",").append(petPic.getName());
                }
            }
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PetAdapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PetData petData = show.get(position);
        Pet pet = petData.getPet();
        String name = petName(petData);
        PetAdapterItemBinding b = holder.binding;
        b.name.setText(name + " Lv" + petData.getLevel());
        b.elemtype.setText(ElemUtil.getAttrName(pet.getElemType()));
        b.tianfu.setText("天赋:" + petData.getTianfu());
        b.xingge.setText(petData.getXingge() + " " + petData.getTexing());
        b.date.setText(petData.getDate());
        // Uses the same skin matching as getPetUrls, so the label and the pictures agree.
        b.skin.setText(getSkinNames(name));
        b.iv.setImageLoader(new GlideImageLoaderOfPet());
        b.iv.setImages(getPetUrls(name));
        b.iv.start();
        // The listener captures this position's petData; rebinding replaces it.
        b.bg.setOnClickListener(v -> showPet(petData));
        // Posts the row's bg view on the bus under code 5 on every bind, for whichever subscriber
        // listens.
        RxBus.getDefault().postWithCode(5, b.bg);
    }

    /**
     * The pet's details; btn3 opens its page in the pet manual.
     */
    private void showPet(PetData petData) {
        Pet pet = petData.getPet();
        PetActionBinding b = PetActionBinding.inflate(LayoutInflater.from(context));
        b.name.setText(petName(petData) + " Lv" + petData.getLevel());
        b.elemtype.setText("属性:" + ElemUtil.getAttrName(pet.getElemType()));
        b.tianfu.setText("天赋:" + petData.getTianfu());
        b.xingge.setText("性格:" + petData.getXingge() + "  特性:" + petData.getTexing());
        b.date.setText("获得时间:" + petData.getDateTime());
        b.effort.setText("学习力:体力" + petData.getStrengthXuexili() + " 攻击" + petData.getAttackXuexili()
                + " 防御" + petData.getDefenseXuexili() + " 特攻" + petData.getSpecialAttackXuexili()
                + " 特防" + petData.getSpecialDefenseXuexili() + " 速度" + petData.getSpeedXuexili());
        b.battle120.setText("能力值:体力" + petData.getStrength() + " 攻击" + petData.getAttack()
                + " 防御" + petData.getDefense() + " 特攻" + petData.getSpecialAttack()
                + " 特防" + petData.getSpecialDefense() + " 速度" + petData.getSpeed());
        b.exp.setText("科技:体力" + petData.getStrengthKeji() + " 攻击" + petData.getAttackKeji()
                + " 防御" + petData.getDefenseKeji() + " 特攻" + petData.getSpecialAttackKeji()
                + " 特防" + petData.getSpecialDefenseKeji());
        // A null skill list shows four empty slots.
        List<Integer> skillIds = petData.getSkillId() == null ? new ArrayList<>() : petData.getSkillId();
        android.widget.TextView[] skillViews = {b.skill1, b.skill2, b.skill3, b.skill4};
        for (int i = 0; i < skillViews.length; i++) {
            // Only the first four ids are shown; a missing id or unknown skill leaves its slot
            // empty. getSkillById takes the id as a string.
            Skill skill = i < skillIds.size() ? PetUtil.getSkillById(skillIds.get(i) + "") : null;
            skillViews[i].setText(skill == null ? "" : skill.getName());
        }
        Glide.with(context).load(PetUtil.getPicByName(petName(petData))).into(b.pic);

        // 体力, 防御, 特防, 速度, 特攻, 攻击, the order of the other radar charts.
        ArrayList<RadarEntry> entries = new ArrayList<>();
        entries.add(new RadarEntry(petData.getStrength()));
        entries.add(new RadarEntry(petData.getDefense()));
        entries.add(new RadarEntry(petData.getSpecialDefense()));
        entries.add(new RadarEntry(petData.getSpeed()));
        entries.add(new RadarEntry(petData.getSpecialAttack()));
        entries.add(new RadarEntry(petData.getAttack()));
        RadarDataSet set = new RadarDataSet(entries, "");
        set.setFillColor(Color.rgb(103, 110, 129));
        set.setDrawFilled(true);
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set);
        b.chart1.setData(new RadarData(sets));

        // Built without buttons, so it closes by being cancelled or through btn3.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        b.btn3.setOnClickListener(v -> {
            // Dismisses first, then posts the pet id under code 71 for whichever subscriber acts
            // on it.
            dialog.dismiss();
            RxBus.getDefault().postWithCode(71, petData.getPetId());
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return show.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the item binding so bind code reaches the views without lookups.
         */
        final PetAdapterItemBinding binding;

        ViewHolder(PetAdapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
