package bravetra.zeaze.com.bravetra.ui.skill;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.databinding.SkillFragmentBinding;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.PetSkill;

/**
 * The skill list (技能 tab): every skill, a search over them, a pet's learnable skills (a pet from
 * the detail pages on code 17, worked out by PetUtil and posted back on 18) and a set of skill ids
 * (a recommended set on code 48). Each of these brings the tab to the front.
 */
public class SkillFragment extends BaseFragment {
    public static final String TAB = "技能";
    private SkillFragmentBinding binding;
    private SkillAdapter adapter;

    @Override
    protected void init() {
        binding = SkillFragmentBinding.bind(view);
        adapter = new SkillAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setAllSkills();

        binding.searchBtn.setOnClickListener(v -> {
            binding.searchInfo.clearFocus();
            adapter.search(binding.searchInfo.getText().toString());
            binding.recyclerView.scrollToPosition(0);
        });

        addDisposable(RxBus.getDefault().toObservableWithCode(17, Pet.class)
                .subscribe(pet -> PetUtil.analysisSkill(pet, getContext())));
        addDisposable(RxBus.getDefault().toObservableWithCode(18, PetSkill.class)
                .subscribe(petSkill -> {
                    binding.searchInfo.setText(petSkill.getName());
                    adapter.setSkillById(petSkill);
                    show();
                }));
        addDisposable(RxBus.getDefault().toObservableWithCode(48, List.class)
                .subscribe(ids -> {
                    adapter.setSkills((List<Integer>) ids);
                    show();
                }));

        RxBus.getDefault().postWithCode(3, binding.searchInfo);
        RxBus.getDefault().postWithCode(4, binding.searchBtn);
    }

    private void show() {
        binding.recyclerView.scrollToPosition(0);
        RxBus.getDefault().postWithCode(1, TAB);
    }

    @Override
    protected int getLayout() {
        return R.layout.skill_fragment;
    }
}
