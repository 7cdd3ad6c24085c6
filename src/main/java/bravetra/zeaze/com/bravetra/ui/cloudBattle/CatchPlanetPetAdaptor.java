/*
 * Edits, per pet of one level, the capsule the catch command will use. setPvePlanetValue builds
 * row beans from the level's distinct pet names, preset from the saved prefs; each row's spinner
 * writes its choice straight into its bean; saveSelect merges the beans back into the prefs, and
 * getPetBeans hands out the same live list. setPvePlanetValue must run before rows are bound, and
 * saveSelect after the user has chosen.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PvePlanetValue;

/**
 * One row per pet of the chosen level with its capsule: "不捕捉" or one of PetUtil's capsules. The
 * choices are kept by pet name in the prefs "catchPet" by saveSelect, and preset on the next dialog.
 */
public class CatchPlanetPetAdaptor extends RecyclerView.Adapter<CatchPlanetPetAdaptor.ViewHolder> {
    /**
     * Sits at spinner position 0 and is skipped by the preset search in onBindViewHolder.
     */
    private static final String NONE = "不捕捉";
    private final Context context;
    private final SharedPreferences pref;
    /**
     * Spinner entries: NONE at index 0, then PetUtil's capsule names in the order it returns them;
     * spinner positions index this list.
     */
    private final List<String> items = new ArrayList<>();
    private List<CatchPlanetPetRoot.PetBean> petBeans = new ArrayList<>();

    public CatchPlanetPetAdaptor(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        items.add(NONE);
        items.addAll(PetUtil.getCatchItemList());
    }

    public List<CatchPlanetPetRoot.PetBean> getPetBeans() {
        return petBeans;
    }

    /**
     * Lists the pets of the level, each with its saved capsule; null empties the list.
     */
    public void setPvePlanetValue(PvePlanetValue pvePlanetValue) {
        petBeans = new ArrayList<>();
        if (pvePlanetValue != null) {
            // Saved choices are parsed once per call; with nothing saved the default "[]" gives an
            // empty list, so every bean keeps itemId -1.
            List<CatchPlanetPetRoot.PetBean> saved = JSON.parseArray(pref.getString("catchPet", "[]"), CatchPlanetPetRoot.PetBean.class);
            // The LinkedHashSet drops repeated names but keeps first-seen order, e.g. [A, B, A]
            // gives rows A, B.
            for (String name : new LinkedHashSet<>(PetUtil.getPetProbabilityNames(pvePlanetValue))) {
                CatchPlanetPetRoot.PetBean bean = new CatchPlanetPetRoot.PetBean();
                bean.setName(name);
                // No break: if the saved list held a name twice, the last entry would win;
                // saveSelect keeps one per name.
                for (CatchPlanetPetRoot.PetBean s : saved) {
                    if (name.equals(s.getName())) {
                        bean.setItemId(s.getItemId());
                    }
                }
                petBeans.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the capsule of every pet shown, beside those saved for other levels.
     */
    public void saveSelect() {
        // Re-reads the prefs instead of reusing the earlier parse, so choices saved for other
        // levels since then are kept.
        List<CatchPlanetPetRoot.PetBean> saved = JSON.parseArray(pref.getString("catchPet", "[]"), CatchPlanetPetRoot.PetBean.class);
        for (CatchPlanetPetRoot.PetBean bean : petBeans) {
            // Remove then add keeps one entry per name, the current one; beans still at -1 are
            // saved too, so clearing a choice overwrites an older capsule.
            saved.removeIf(s -> bean.getName().equals(s.getName()));
            saved.add(bean);
        }
        pref.edit().putString("catchPet", JSON.toJSONString(saved)).apply();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_catch_pet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CatchPlanetPetRoot.PetBean bean = petBeans.get(position);
        holder.tv.setText(bean.getName());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.common_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.sp.setAdapter(adapter);
        int index = 0;
        // Starts at 1 so NONE is never matched by name; when no capsule matches the bean's itemId,
        // e.g. -1, index stays 0 and NONE shows. A later match overrides an earlier one.
        for (int i = 1; i < items.size(); i++) {
            if (PetUtil.getIdByItemName(items.get(i)) == bean.getItemId()) {
                index = i;
            }
        }
        // The listener is replaced on every bind, so a recycled holder writes only to the bean now
        // at this position.
        holder.sp.setSelection(index, false);
        holder.sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes straight into the bean in petBeans, so no notify is needed and saveSelect
                // or getPetBeans see the choice at once.
                bean.setItemId(PetUtil.getIdByItemName(items.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return petBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public Spinner sp;

        public ViewHolder(View v) {
            super(v);
            tv = v.findViewById(R.id.tv);
            sp = v.findViewById(R.id.sp);
        }
    }
}
