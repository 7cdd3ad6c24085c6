/*
 * Shows the manual's pets in a RecyclerView. refresh rebuilds the show list from
 * PetUtil.getPets(), keeping a pet only when the current filter and both static flags pass, then
 * redraws the whole list. search and setAttr each swap the filter and call refresh. One view type
 * covers the whole list, so setType switches every row between the long and short layout at once.
 * Binding fills the chosen layout, restarts the row's picture banner and routes taps to the
 * OnPetClick listener.
 */
package bravetra.zeaze.com.bravetra.ui.petManual;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.base.GlideImageLoaderOfPet.GlideImageLoaderOfPet;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.databinding.PetManualItemType1Binding;
import bravetra.zeaze.com.bravetra.databinding.PetManualItemType2Binding;
import bravetra.zeaze.com.bravetra.ui.pet.PetAdapter2;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;

/**
 * The pet manual's list: type 1 shows each pet with its base stats, type 2 in short with what the
 * synced bag holds of it. search and setAttr replace the shown pets; onlyFinal and onlyCollection
 * narrow every list.
 */
public class PetManualAdapter extends RecyclerView.Adapter<PetManualAdapter.ViewHolder> {
    /**
     * These flags are static, so every adapter shares them and they outlive any one instance. A
     * change takes effect only at the next refresh.
     */
    public static boolean onlyFinal = false;
    public static boolean onlyCollection = false;

    private final OnPetClick listener;
    /**
     * The filtered copy that adapter positions index into; only refresh fills it.
     */
    private final List<Pet> show = new ArrayList<>();
    /**
     * Starts by accepting everything, so the first refresh shows every pet the two flags let
     * through.
     */
    private Predicate<Pet> filter = pet -> true;
    private int type;

    public PetManualAdapter(int type, OnPetClick listener) {
        this.type = type;
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Pets whose name contains the text, or whose id is the text; "" shows all.
     */
    public void search(String text) {
        // text must not be null, because the predicate calls isEmpty on it at every test. Example:
        // "12" keeps pets whose name contains "12" and the pet whose id is exactly "12", but not
        // the pet with id "123".
        setFilter(pet -> text.isEmpty() || pet.getName().contains(text) || pet.getId().equals(text));
    }

    /**
     * A single attribute (1..ElemUtil.sAttrNum) keeps the pets that have it, a dual one (a*100+b)
     * the pets of exactly that pair; any other value shows all.
     */
    public void setAttr(int attr) {
        // The predicate is chosen once and keeps attr fixed. Example: 0 or -3 gives the accept-all
        // filter.
        setFilter(attr > 0 ? pet -> hasAttr(pet, attr) : pet -> true);
    }

    private void setFilter(Predicate<Pet> filter) {
        this.filter = filter;
        // Every filter change rebuilds the list at once, so callers need not call refresh
        // themselves.
        refresh();
    }

    public void refresh() {
        show.clear();
        // getPets() can be null before the data has loaded; the list then stays empty until the
        // fragment's code-69 handler calls refresh again.
        if (PetUtil.getPets() != null) {
            for (Pet pet : PetUtil.getPets()) {
                if (filter.test(pet) && (!onlyFinal || PetUtil.isPetFinal(pet))
                        && (!onlyCollection || MyApplication.getCollectionPetIds().contains("," + pet.getId() + ","))) {
                    show.add(pet);
                }
            }
        }
        // The list may have grown or shrunk anywhere, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * The pet's element becomes an int in the a*100+b form that setAttr uses. A dual query (above
     * 100) needs an exact match. A single query matches the pet's own single value or either half
     * of a dual one. Example: own 305 matches attr 3 (305/100), attr 5 (305%100) and attr 305, but
     * not 503.
     */
    public static boolean hasAttr(Pet pet, int attr) {
        int own = ElemUtil.getAttrByElemType(pet.getElemType());
        if (attr > 100) {
            return own == attr;
        }
        // For a single own value of 1..99, own / 100 is 0, which no positive attr equals; the own
        // > 100 guard keeps the remainder test to dual values.
        return own == attr || own / 100 == attr || (own > 100 && own % 100 == attr);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type. After setType, RecyclerView inflates holders of the new
        // layout instead of reusing the old ones.
        return type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 1 gets the short layout, matching the else branch in
        // onBindViewHolder.
        return new ViewHolder(viewType == 1 ? PetManualItemType1Binding.inflate(inflater, parent, false)
                : PetManualItemType2Binding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Pet pet = show.get(position);
        // Built before the layout check because both layouts show these three labels.
        String elem = "属性:" + ElemUtil.getAttrName(pet.getElemType());
        String power = "强度:" + pet.getPower();
        String total = "种族值:" + PetUtil.getZZZ(pet);
        if (holder.binding instanceof PetManualItemType1Binding) {
            PetManualItemType1Binding b = (PetManualItemType1Binding) holder.binding;
            b.name.setText(pet.getName());
            b.elemtype.setText(elem);
            b.power.setText(power);
            b.total.setText(total);
            b.hp.setText("体力:" + pet.getHp());
            b.atk.setText("攻击:" + pet.getAtk());
            b.def.setText("防御:" + pet.getDef());
            b.satk.setText("特攻:" + pet.getSatk());
            b.sdef.setText("特防:" + pet.getSdef());
            b.speed.setText("速度:" + pet.getSpeed());
            // An empty capture text clears the label entirely rather than showing a bare prefix.
            b.petCapture.setText(TextUtils.isEmpty(pet.getPetCapture()) ? "" : "捕捉:" + pet.getPetCapture());
            b.skin.setText(PetAdapter2.getSkinNames(pet.getName()));
            // The loader and images are reset on every bind, so a recycled holder shows this pet's
            // pictures rather than the previous pet's.
            b.iv.setImageLoader(new GlideImageLoaderOfPet());
            b.iv.setImages(PetAdapter2.getPetUrls(pet.getName()));
            b.iv.start();
            // The listener captures this bind's pet, so a reused view reports the pet it now
            // shows. In the long layout the bg view takes the tap; the short layout uses main.
            b.bg.setOnClickListener(v -> listener.onPetClick(pet));
            // Both layouts post the row's bg view on code 5 at every bind, so subscribers receive
            // the same view again each time it is rebound.
            RxBus.getDefault().postWithCode(5, b.bg);
        } else {
            PetManualItemType2Binding b = (PetManualItemType2Binding) holder.binding;
            b.name.setText(pet.getName());
            b.elemtype.setText(elem);
            b.power.setText(power);
            b.total.setText(total);
            // Only the short layout shows the bag text from hasPetInBag, and it is used as given.
            b.my.setText(PetUtil.hasPetInBag(pet.getName()));
            b.skin.setText(PetAdapter2.getSkinNames(pet.getName()));
            b.iv.setImageLoader(new GlideImageLoaderOfPet());
            b.iv.setImages(PetAdapter2.getPetUrls(pet.getName()));
            b.iv.start();
            b.main.setOnClickListener(v -> listener.onPetClick(pet));
            RxBus.getDefault().postWithCode(5, b.bg);
        }
    }

    @Override
    public int getItemCount() {
        return show.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the base type; onBindViewHolder tells the two layouts apart with instanceof.
         */
        final ViewBinding binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped row's pet; the fragment passes its showPet.
     */
    public interface OnPetClick {
        void onPetClick(Pet pet);
    }
}
