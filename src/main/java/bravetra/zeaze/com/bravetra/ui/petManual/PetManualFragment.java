/*
 * Hosts the manual screen and links it to the rest of the app through RxBus. init binds the view,
 * loads saved preferences (list type, collection ids) and builds the adapter and element pickers.
 * It then subscribes to codes 21, 71 and 69, so element picks, pet-id requests and the data-loaded
 * signal all reach the adapter. Settings choices go to SharedPreferences or to the adapter's
 * static flags and apply through setType or adapter.refresh. showPet builds a new dialog for each
 * pet; its pager is torn down through destory when the dialog closes.
 */
package bravetra.zeaze.com.bravetra.ui.petManual;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.ToastListView;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.databinding.PetManualActionBinding;
import bravetra.zeaze.com.bravetra.databinding.PetManualFragmentBinding;
import bravetra.zeaze.com.bravetra.databinding.PetManualSettingBinding;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.restraint.AttrsAdapter;

/**
 * The pet manual (图鉴 tab): every pet of the manual, searched by name, filtered by the element
 * picked here or posted on code 21, all of them or the collection, in long (type 1) or short
 * (type 2) form. A tap, or a pet id on code 71, opens the pet's detail pages (PetViewPagerAdaptor)
 * in a dialog.
 */
public class PetManualFragment extends BaseFragment {
    /**
     * Posted on code 1 after an element pick is applied.
     */
    public static final String TAB = "图鉴";
    private PetManualFragmentBinding binding;
    private PetManualAdapter adapter;
    private AttrsAdapter doubleAdapter;
    private SharedPreferences pref;
    /**
     * Being static, this choice survives the fragment being rebuilt. It is read only when a pet
     * dialog is built, so a change affects only dialogs opened later.
     */
    private static boolean showItemEnough = false;

    @Override
    protected void init() {
        binding = PetManualFragmentBinding.bind(view);
        pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        // The default "," keeps the adapter's ","+id+"," test from matching anything before any
        // pet is collected.
        MyApplication.setCollectionPetIds(pref.getString("collectionPetIds", ","));

        // The adapter is built with the saved type. setType then runs with the same value, which
        // also sets the column count and saves the pref again.
        adapter = new PetManualAdapter(pref.getInt("petManualType", 1), this::showPet);
        binding.recyclerView.setAdapter(adapter);
        // Must come after the adapter exists, because setType calls adapter.setType.
        setType(pref.getInt("petManualType", 1));
        // Each init starts with the whole list, clearing any collection-only choice left in the
        // static flag.
        setCollection(false);
        binding.ll1.setOnClickListener(v -> setCollection(false));
        binding.ll2.setOnClickListener(v -> setCollection(true));

        binding.searchBtn.setOnClickListener(v -> {
            binding.searchInfo.clearFocus();
            // The whole box text is the query, so an empty box shows all pets. The scroll to the
            // top follows because the old position may lie past the end of a shorter list.
            adapter.search(binding.searchInfo.getText().toString());
            binding.recyclerView.scrollToPosition(0);
        });

        initAttrSelect();

        // Code 21: an element from the pickers here or from TeamFragment. Values above 10000 open
        // that group's dual elements, -3 closes the picker.
        addDisposable(RxBus.getDefault().toObservableWithCode(21, Integer.class).subscribe(attr -> {
            // Example: 10003 passes 3 to addDoubleAttr and puts that group's dual list into the
            // dual pane while the picker stays open. A pick from that list comes back here at
            // 10000 or below.
            if (attr > 10000) {
                List<Integer> attrList = new ArrayList<>();
                ElemUtil.addDoubleAttr(attrList, attr % 10000);
                // -3 is appended so the group's list also ends with a close entry.
                attrList.add(-3);
                AttrsAdapter sub = new AttrsAdapter(getContext(), attrList);
                sub.setType(1);
                // This replaces doubleAdapter in the dual pane; the doubleAttr button puts it
                // back.
                binding.attrDouble.setAdapter(sub);
            } else {
                // Any value of 10000 or less closes the picker first, including -3, which changes
                // nothing else.
                binding.attrSelect.setVisibility(View.INVISIBLE);
                if (attr != -3) {
                    // Example: 3 keeps pets with element 3 alone or in either half of a dual, and
                    // 305 keeps only 305. Any other value of 0 or below shows every pet.
                    adapter.setAttr(attr);
                    binding.recyclerView.scrollToPosition(0);
                    RxBus.getDefault().postWithCode(1, TAB);
                }
            }
        }));
        addDisposable(RxBus.getDefault().toObservableWithCode(71, Integer.class)
                .subscribe(id -> showPet(PetUtil.getPetById(id + ""))));
        // PetUtil posts 69 once both the manual and the pictures are loaded.
        addDisposable(RxBus.getDefault().toObservableWithCode(69, Object.class)
                .subscribe(o -> getActivity().runOnUiThread(() -> adapter.refresh())));
        // Covers data that finished loading before this subscription existed, when no later 69
        // would arrive.
        adapter.refresh();

        Glide.with(this).load(R.drawable.setting).into(binding.upload);
        binding.upload.setOnClickListener(v -> showSetting());

        // These views are posted on codes 3, 4 and 2 at every init; each of the two element
        // buttons is posted on 2 separately.
        RxBus.getDefault().postWithCode(3, binding.searchInfo);
        RxBus.getDefault().postWithCode(4, binding.searchBtn);
        RxBus.getDefault().postWithCode(2, binding.singleAttr);
        RxBus.getDefault().postWithCode(2, binding.doubleAttr);
    }

    /**
     * 全部 (ll1) or only the pets in the collection (ll2).
     */
    private void setCollection(boolean only) {
        // The two check images always show opposite states.
        binding.iv1.setBackgroundResource(only ? R.drawable.check_normal : R.drawable.check_choosed);
        binding.iv2.setBackgroundResource(only ? R.drawable.check_choosed : R.drawable.check_normal);
        PetManualAdapter.onlyCollection = only;
        adapter.refresh();
    }

    private void setType(int type) {
        // Saved at once, so the next init opens in the same form.
        pref.edit().putInt("petManualType", type).apply();
        // Type 1 uses one column; any other type uses two.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), type == 1 ? 1 : 2));
        adapter.setType(type);
    }

    private void initAttrSelect() {
        List<Integer> single = new ArrayList<>();
        // Example: if sAttrNum were 3, the single picker would list 1, 2, 3 and then -3 as its
        // close entry.
        for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
            single.add(i);
        }
        single.add(-3);
        AttrsAdapter singleAdapter = new AttrsAdapter(getContext(), single);
        singleAdapter.setType(1);
        binding.attrSingle.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.attrSingle.setAdapter(singleAdapter);

        List<Integer> doubles = new ArrayList<>();
        // With attrSelectType 1, which is also the default, the list holds group entries i+10000
        // that open a group's duals through code 21, followed by -9 and -10. Any other value lists
        // every dual element at once.
        if (pref.getInt("attrSelectType", 1) == 1) {
            for (int i = 1; i <= ElemUtil.sAttrNum; i++) {
                // Example: i = 4 gives 10004, which the code-21 handler reads as "open group 4".
                doubles.add(i + 10000);
            }
            doubles.add(-9);
            doubles.add(-10);
        } else {
            ElemUtil.addDoubleAttr(doubles);
        }
        doubles.add(-3);
        doubleAdapter = new AttrsAdapter(getContext(), doubles);
        doubleAdapter.setType(1);
        binding.attrDouble.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.attrDouble.setAdapter(doubleAdapter);

        // The picker starts hidden; only the two element buttons show it.
        binding.attrSelect.setVisibility(View.INVISIBLE);
        binding.singleAttr.setOnClickListener(v -> {
            binding.attrSelect.setVisibility(View.VISIBLE);
            binding.attrSingle.setVisibility(View.VISIBLE);
            binding.attrDouble.setVisibility(View.GONE);
        });
        binding.doubleAttr.setOnClickListener(v -> {
            // Restores the full dual list in case a group's list replaced it.
            binding.attrDouble.setAdapter(doubleAdapter);
            binding.attrSelect.setVisibility(View.VISIBLE);
            binding.attrSingle.setVisibility(View.GONE);
            binding.attrDouble.setVisibility(View.VISIBLE);
        });
    }

    private void showSetting() {
        PetManualSettingBinding b = PetManualSettingBinding.inflate(LayoutInflater.from(getContext()));
        // A checked cb1 means the short form, type 2.
        b.cb1.setChecked(pref.getInt("petManualType", 1) == 2);
        // Toggling replaces the layout manager and saves the type at once.
        b.cb1.setOnCheckedChangeListener((v, checked) -> setType(checked ? 2 : 1));
        b.cb2.setChecked(PetManualAdapter.onlyFinal);
        // onlyFinal is static in the adapter, so the choice holds for every later list; refresh
        // applies it now.
        b.cb2.setOnCheckedChangeListener((v, checked) -> {
            PetManualAdapter.onlyFinal = checked;
            adapter.refresh();
        });
        b.cb3.setChecked(showItemEnough);
        // Only stored here; it takes effect when the next pet dialog is built.
        b.cb3.setOnCheckedChangeListener((v, checked) -> showItemEnough = checked);
        new AlertDialog.Builder(getContext()).setView(b.getRoot()).create().show();
    }

    /**
     * The detail pages in a dialog; select_tab lists the pages to jump to.
     */
    private void showPet(Pet pet) {
        // Reached through code 71 when getPetById finds no pet.
        if (pet == null) {
            toast("没有对应精灵来显示图鉴");
            return;
        }
        PetManualActionBinding b = PetManualActionBinding.inflate(LayoutInflater.from(getContext()));
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(b.getRoot()).create();
        // The pager receives showItemEnough as it stands now. saveCollectionPetIds only writes the
        // preference, which init reads back.
        PetViewPagerAdaptor pagerAdaptor = new PetViewPagerAdaptor(getActivity(), pet.getName(), pet, showItemEnough,
                new PetViewPagerAdaptor.Listener() {
                    @Override
                    public void onDismiss() {
                        dialog.dismiss();
                    }

                    @Override
                    public void saveCollectionPetIds(String s) {
                        pref.edit().putString("collectionPetIds", s).apply();
                    }
                });
        b.viewPager.setAdapter(pagerAdaptor);
        b.tabLayout.setupWithViewPager(b.viewPager);
        b.selectTab.setOnClickListener(v -> {
            View list = ToastListView.getView(getContext());
            AlertDialog chooser = new AlertDialog.Builder(getContext()).setView(list).create();
            // Adds one chooser entry per page title; page copies i because a lambda may only
            // capture an effectively final local.
            for (int i = 0; i < pagerAdaptor.getTitles().size(); i++) {
                int page = i;
                ToastListView.addView(getContext(), list, pagerAdaptor.getTitles().get(i), view1 -> {
                    b.viewPager.setCurrentItem(page);
                    chooser.dismiss();
                });
            }
            chooser.show();
        });
        // destory runs however the dialog closes, including through onDismiss from a page.
        dialog.setOnDismissListener(d -> pagerAdaptor.destory());
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.pet_manual_fragment;
    }
}
