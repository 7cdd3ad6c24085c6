/*
 * Shows a dialog for submitting a pet-catching task. The user picks a pet in the first spinner,
 * which refills a shared list of planets where pets of its class can be caught, then picks a
 * planet in the second spinner, sets per-pet options in a list adapter and enters an energy value.
 * On confirm the input is validated, packed as JSON into a cloud-slot update request and sent
 * asynchronously; the response only produces a toast and, on success, sets a static flag. The
 * planet list and the chosen level id are static, so every dialog opened through this class shares
 * them.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PvePlanetValue;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudSlotUpdateInVo;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;

public class CatchPlanetPetUtil {

    /**
     * Backs the second spinner's adapter directly; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same list object.
     */
    private static List<PvePlanetValue> pvePlanetValues = new ArrayList<>();
    /**
     * Id of the planet last chosen in the second spinner; written by its selection listener and
     * read when the request is built.
     */
    private static int levelId;
    /**
     * Set to true after a successful submission; nothing in this class resets it.
     */
    public static boolean hasCatch2;

    public static void catchPet(final BaseFragment fragment) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_catch_pet2, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

        final Spinner sp1 = view.findViewById(R.id.sp1);
        final Spinner sp2 = view.findViewById(R.id.sp2);
        final EditText et3 = view.findViewById(R.id.et3);
        RecyclerView view1 = view.findViewById(R.id.rv);

        final CatchPlanetPetAdaptor adaptor = new CatchPlanetPetAdaptor(fragment.getContext());
        view1.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        view1.setAdapter(adaptor);
        // Empties planets left from an earlier dialog before the spinners are wired to the list.
        pvePlanetValues.clear();

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(fragment.getContext(),
                R.layout.common_spinner_item, PetUtil.getCatchPetList2());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(arrayAdapter);
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the same list that fed the adapter, so the two must stay in the same
                // order.
                onSp1Select(PetUtil.getCatchPetList2().get(position), sp2, adaptor);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp2.setAdapter(new ArrayAdapter<PvePlanetValue>(fragment.getContext(), R.layout.common_spinner_item2, R.id.tv1, pvePlanetValues){
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The closed spinner reuses the dropdown row layout but shows only the planet
                // name, with the background removed.
                FrameLayout view = (FrameLayout) super.getDropDownView(position, convertView, parent);
                ((TextView)view.findViewById(R.id.tv1)).setText(pvePlanetValues.get(position).getPlanet_name());
                ((TextView)view.findViewById(R.id.tv1)).setBackground(null);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows show the name and catch probability with newlines, spaces and
                // colons stripped, so a probability text of "A: 10%\nB: 5%" becomes "A10%B5%".
                FrameLayout view = (FrameLayout) super.getDropDownView(position, convertView, parent);
                PvePlanetValue pvePlanetValue = pvePlanetValues.get(position);
                ((TextView)view.findViewById(R.id.tv1)).setText(pvePlanetValue.getPlanet_name() + "-" +
                        PetUtil.getPetProbability(pvePlanetValue)
                                .replaceAll("\n", "")
                                .replaceAll(" ", "")
                                .replaceAll(":", ""));
                return view;
            }
        });
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the level id for the request and hands the planet to the adaptor so its
                // pet rows follow this planet.
                levelId = pvePlanetValues.get(position).getId();
                adaptor.setPvePlanetValue(pvePlanetValues.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selects the first pet so that its listener fills the planet list for the initial state.
        sp1.setSelection(0);

        // Both buttons get null listeners here; the positive one is rewired in onShow so that
        // failed validation leaves the dialog open, and it is closed by the explicit dismiss after
        // sending.
        AlertDialog dialog = builder.setView(view)
                .setNeutralButton("取消", null)
                .setPositiveButton("确定", null).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                ((AlertDialog)dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blocks submission when any pet row whose name equals the pet chosen in
                        // the first spinner has an item id of 0 or less, i.e. no item is chosen
                        // for it.
                        if(adaptor.getPetBeans().stream().anyMatch(p-> p.getName().equals(PetUtil.getCatchPetList2().get(sp1.getSelectedItemPosition()))
                                && p.getItemId() <= 0)){
                            fragment.toast("选择捕捉的精灵还未设置胶囊选项");
                            return;
                        }
                        if(TextUtils.isEmpty(et3.getText().toString())){
                            fragment.toast("未填写体力");
                            return;
                        }
                        // Energy must be at least 5; a number too long for an int counts as 0.
                        int energy;
                        try {
                            energy = Integer.valueOf(et3.getText().toString());
                        } catch (NumberFormatException e) {
                            energy = 0;
                        }
                        // For example "3" or "abc" (which becomes 0) is rejected here, while "12"
                        // passes.
                        if(energy < 5){
                            fragment.toast("体力至少设置为5");
                            return;
                        }

                        SplanCloudSlotUpdateInVo vo = new SplanCloudSlotUpdateInVo();
                        vo.setRepeaterCode(MyApplication.getRepeaterCode());
                        vo.setType(10003);

                        CatchPlanetPetRoot catchPlanetPetRoot = new CatchPlanetPetRoot();
                        // Parses the text a second time; it cannot throw here because the same
                        // text already parsed to an int of at least 5.
                        catchPlanetPetRoot.setEnergy(Integer.valueOf(et3.getText().toString()));
                        catchPlanetPetRoot.setPetBeans(adaptor.getPetBeans());
                        catchPlanetPetRoot.setLevelId(levelId);

                        // The catch settings travel as one JSON string in the request's second
                        // type field.
                        vo.setType2(JSON.toJSONString(catchPlanetPetRoot));

                        // Saves the adaptor's selections before sending, so they are kept whatever
                        // the server answers.
                        adaptor.saveSelect();
                        upload(vo, fragment);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Runs the request as an enqueued Retrofit call; the callbacks only show toasts, and only a
     * body whose code check passes sets hasCatch2.
     */
    private static void upload(SplanCloudSlotUpdateInVo vo, final BaseFragment fragment) {
        HttpManager.getRetrofit().create(Api.class).splanCloudSlotUpdate(vo).enqueue(new Callback<BaseResult<Object>>() {
            @Override
            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                // Retrofit leaves the body null for non-success responses; that case is reported
                // to the user as the server restarting.
                if(response.body() == null){
                    fragment.toast("服务器在重启，请稍后尝试");
                    return;
                }
                if(response.body().checkCode()){
                    fragment.toast("提交指令成功，稍后可在日志里查看结果");
                    hasCatch2 = true;
                }else {
                    fragment.toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
                fragment.toast("出错:" + t);
            }
        });
    }

    /**
     * Rebuilds the planet list for the chosen pet: collects the names of every pet in the same pet
     * class, then keeps planets whose canCatch is "1", whose id is under 1000000, and whose
     * probability names contain at least one of those names.
     */
    private static void onSp1Select(String name, Spinner sp2, CatchPlanetPetAdaptor adaptor) {
        List<String> s = PetUtil.getPetsByPetClass(PetUtil.getPetByName(name).getPetClass())
                .stream().map(Pet::getName).collect(Collectors.toList());
        pvePlanetValues.clear();
        List<PvePlanetValue> collect = SeerUtil.getPvePlanetValues().stream().filter(p -> "1".equals(p.getCanCatch())).filter(p -> p.getId() < 1000000)
                .filter(p -> s.stream().anyMatch(s1 -> PetUtil.getPetProbabilityNames(p).contains(s1)))
                .collect(Collectors.toList());
        pvePlanetValues.addAll(collect);

        // Setting the same adapter again makes the spinner reload from the list just refilled in
        // place.
        sp2.setAdapter(sp2.getAdapter());
        sp2.setSelection(0);
        // Clears the adaptor's planet so no stale planet is shown until the second spinner reports
        // a selection.
        adaptor.setPvePlanetValue(null);
    }

}
