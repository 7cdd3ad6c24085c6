/*
 * Builds the pages of a swipeable detail view for one pet, with stats, materials, shared stat
 * builds and battle line-ups, and wires their buttons to app-wide events. The constructor builds
 * all seven page views up front, and most pages start an asynchronous Retrofit request that fills
 * in their widgets when the reply arrives. Each reply hands its UI work to the hosting
 * BaseActivity, but only while the adapter still holds a context, so calling destory stops late
 * replies from touching the views. Button taps post to RxBus and then call the Listener so the
 * host can close the view.
 */
package bravetra.zeaze.com.bravetra.ui.petManual;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseActivity;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.expUtil.ExpUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.data.Jiadian;
import bravetra.zeaze.com.bravetra.data.SpecialTrain;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanPetShareInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanPetShareOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceCultivateInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceCultivateOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticBattleInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticBattleOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticSkillInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticSkillOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVoSkill;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetPic;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;

/**
 * A PagerAdapter over a fixed list of prebuilt views, whose titles are kept in the parallel titles
 * list at the same indexes.
 */
public class PetViewPagerAdaptor extends PagerAdapter {

    /**
     * Cast to BaseActivity wherever UI work or toasts are needed, so the caller must pass a
     * BaseActivity. destory sets it to null, and every network callback that touches views checks
     * for that first.
     */
    private Context context;
    private Listener listener;
    private String name;
    private Pet pet;
    /**
     * Passed through to PetUtil.getEvoString when the materials page builds its evolution text.
     */
    private boolean showItemEnough;
    /**
     * Holds the page views in display order; getCount, instantiateItem and destroyItem all index
     * into this list, so it must stay the same length as titles.
     */
    private List<View> mViews = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public List<String> getTitles() {
        return titles;
    }

    /**
     * The fields must be assigned before any getTab call, because the tab builders read pet, name
     * and context right away. Building all pages here fires seven requests at once: one for the
     * build count on the first page, one for skill statistics on the second, one for shares, and
     * four for battle statistics.
     */
    public PetViewPagerAdaptor(Context context, String name, Pet pet, boolean showItemEnough, Listener listener) {

        this.context = context;
        this.name = name;
        this.pet = pet;
        this.showItemEnough = showItemEnough;
        this.listener = listener;

        // The order of the add calls sets the page order: details, materials, shared builds, then
        // the four battle pages. Each title is added right after its view so that the two lists
        // stay aligned.
        mViews.add(getTab1());
        titles.add(pet.getName());
        mViews.add(getTab2());
        titles.add("材料信息");
        mViews.add(getTab4());
        titles.add("游戏加点");
        mViews.add(getTab3(1,0));
        titles.add("竞技阵容");
        mViews.add(getTab3(1,1));
        titles.add("竞技队友");
        mViews.add(getTab3(2,0));
        titles.add("狂野阵容");
        mViews.add(getTab3(2,1));
        titles.add("狂野队友");

    }

    /**
     * Builds the shared-builds page. It inflates an empty RecyclerView and a hidden placeholder,
     * then asks the server for shares of this pet. The list is filled only when the reply has a
     * passing code and at least one item; otherwise the placeholder is shown.
     */
    private View getTab4() {
        View view = LayoutInflater.from(context).inflate(R.layout.pet_manual_tab4,null);
        RecyclerView rv = view.findViewById(R.id.rv);
        TextView tv = view.findViewById(R.id.tv);


        SplanPetShareInVo vo = new SplanPetShareInVo();
        vo.setPetId(pet.getId());
        HttpManager.getRetrofit().create(Api.class).splanPetShare(vo).enqueue(new Callback<BaseResult<List<SplanPetShareOutVo>>>() {
            @Override
            public void onResponse(Call<BaseResult<List<SplanPetShareOutVo>>> call, Response<BaseResult<List<SplanPetShareOutVo>>> response) {
                // A null context means destory has run, so the reply is dropped rather than cast
                // and used.
                if (context == null){
                    return;
                }
                ((BaseActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.body()==null){
                            toast("服务器在重启，请稍后尝试");
                            return;
                        }
                        if (response.body().checkCode()){

                            // An empty list counts as "nothing to show", so the placeholder
                            // becomes visible and no adapter is set.
                            if (response.body().getData().size() == 0){
                                tv.setVisibility(View.VISIBLE);
                                return;
                            }

                            List<SplanPetShareOutVo> data = response.body().getData();

                            // A one-column grid makes each share take a full-width row.
                            rv.setLayoutManager(new GridLayoutManager(context,1));
                            rv.setAdapter(new PetShareAdapter(data));

                        }else {
                            tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseResult<List<SplanPetShareOutVo>>> call, Throwable t) {
                if (context == null){
                    return;
                }
                ((BaseActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        return view;
    }

    /**
     * Builds one battle page. battleType and rate are passed unchanged into the request; the
     * constructor calls this with (1,0), (1,1), (2,0) and (2,1). Each returned team becomes up to
     * six pet cells, followed by optional detail cells, laid out in a six-column grid.
     */
    private View getTab3(int battleType, int rate) {
        View view = LayoutInflater.from(context).inflate(R.layout.pet_manual_tab3,null);
        RecyclerView rv = view.findViewById(R.id.rv);
        TextView tv = view.findViewById(R.id.tv);

        SplanStatisticBattleInVo vo =new SplanStatisticBattleInVo();
        vo.setPetId(pet.getId() );
        vo.setBattleType(battleType);
        vo.setRate(rate);

        HttpManager.getRetrofit().create(Api.class).splanStatisticBattle(vo).enqueue(new Callback<BaseResult<List<SplanStatisticBattleOutVo>>>() {
            @Override
            public void onResponse(Call<BaseResult<List<SplanStatisticBattleOutVo>>> call, Response<BaseResult<List<SplanStatisticBattleOutVo>>> response) {
                if (context == null){
                    return;
                }
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.body()==null){
                            toast("服务器在重启，请稍后尝试");
                            return;
                        }
                        if (response.body().checkCode()){

                            if (response.body().getData().size() == 0){
                                tv.setVisibility(View.VISIBLE);
                                return;
                            }


                            List<SplanStatisticBattleOutVo> data = response.body().getData();
                            List<BattleObject> list = new ArrayList<>();
                            for (SplanStatisticBattleOutVo vo1 : data){
                                // id holds comma-separated pet ids, and trs holds comma-separated
                                // per-pet texts at the same positions.
                                String[] sp = vo1.getId().split(",");
                                String[] trs = vo1.getTrs().split(",");

                                // an extra trailing entry carries the Base64-encoded team details
                                String trStr = null;
                                // When trs has more than six entries, the last one is taken as an
                                // encoded block. For example, trs "a,b,c,d,e,f,X" has 7 entries,
                                // so trStr becomes "X", and the six pets get "a" to "f".
                                if (trs.length > 6){
                                    trStr = trs[trs.length-1];
                                }

                                // The loop stops at six pets, even when the id list is longer.
                                for (int i=0;i<Math.min(6,sp.length);i++){
                                    String s = sp[i];
                                    BattleObject battleObject = new BattleObject();

                                    Pet o = PetUtil.getPetById(s);

                                    String pn = o.getName();
                                    pn = PetUtil.getPicByName(pn);

                                    battleObject.setName(o.getName());
                                    battleObject.setUrl(pn);

                                    // A pet whose position has no trs entry gets an empty text, so
                                    // a short trs list never indexes out of range.
                                    if (trs.length > i){
                                        battleObject.setTr(trs[i]);
                                    }else {
                                        battleObject.setTr("");
                                    }


                                    list.add(battleObject);
                                }

                                // The block is Base64-decoded into text made of three
                                // dash-separated sections, each a comma list: values shown as 体力,
                                // values shown as 天赋, and skill groups.
                                if (!TextUtils.isEmpty(trStr)){

                                    byte[] decodedBytes = Base64.getDecoder().decode(trStr);
                                    String decodedString = new String(decodedBytes);

                                    String[] s0 = decodedString.split("-");


                                    String[] abilitys = s0[0].split(",");
                                    String[] exps = s0[1].split(",");
                                    String[] skills = s0[2].split(",");

                                    // The number of detail cells is the length of the shortest
                                    // section, so uneven sections never index past an array. For
                                    // example, sections of lengths 6, 6 and 5 give five detail
                                    // cells.
                                    for (int i = 0;i<Math.min(Math.min(abilitys.length,exps.length),skills.length);i++){
                                        BattleObject battleObject = new BattleObject();
                                        battleObject.setTv("");

                                        String skillString = skills[i];

                                        // String.split takes a regular expression, and an
                                        // unescaped "|" would match the empty string and split
                                        // between every character. The escape makes each skill
                                        // group split on a literal pipe, so "101|102" gives ids
                                        // 101 and 102.
                                        String[] skillIds = skillString.split("\\|");
                                        for (String skillId : skillIds) {
                                            Skill skill = PetUtil.getSkillById(skillId);
                                            // Ids with no matching skill are skipped. A skill that
                                            // has a rune value gets the "符文" prefix before its
                                            // name, and each skill adds its own line.
                                            if (skill!=null){
                                                if (skill.getSkillRuneValue()!=null){
                                                    battleObject.setTv(battleObject.getTv()+"符文");
                                                }
                                                battleObject.setTv(battleObject.getTv()+skill.getName()+"\n");
                                            }
                                        }

                                        // The last line of every detail cell joins the matching 天赋
                                        // and 体力 values from the same position in their sections.
                                        battleObject.setTv(battleObject.getTv()+"天赋"+exps[i] + " 体力" + abilitys[i]);

                                        list.add(battleObject);

                                    }
                                }

                            }

                            // Six columns put a team's six pet cells on one row, and its detail
                            // cells wrap onto the rows below. For example, 6 pets plus 6 details
                            // give two grid rows for that team.
                            rv.setLayoutManager(new GridLayoutManager(context,6));
                            rv.setAdapter(new BattleAdaptor(list));

                        }else {
                            tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseResult<List<SplanStatisticBattleOutVo>>> call, Throwable t) {
                if (context == null){
                    return;
                }
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Builds the materials page. Its top mirrors the details page, and below that sit the sources
     * and exchanges, plus up to four popular skill sets loaded from the server. Full-level
     * experience is shown as expNum multiplied by 6.9994, to one decimal place: an expNum of 2
     * gives "14.0W(2.0倍)".
     */
    private View getTab2() {
        View view = LayoutInflater.from(context).inflate(R.layout.pet_manual_tab2,null);

        ((TextView)view.findViewById(R.id.name)).setText("精灵:"+name);

        TextView tv = view.findViewById(R.id.pointBase);
        // The pointBase notice is shown only when the pet's pointBase is exactly "0"; any other
        // value, including null, hides it.
        if ("0".equals(pet.getPointBase())){
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }


        ((TextView)view.findViewById(R.id.elemtype)).setText("属性:"+ElemUtil.getAttrName(pet.getElemType())+"  强度:"+ pet.getPower() );
        // The egg-values line is removed from the layout when SeerUtil returns null or an empty
        // string.
        String petEggValues = SeerUtil.getPetEggValuesByPetId(pet.getId());
        if (TextUtils.isEmpty(petEggValues)){
            view.findViewById(R.id.power).setVisibility(View.GONE);
        }else {
            ((TextView)view.findViewById(R.id.power)).setText(petEggValues);
        }
        ((TextView)view.findViewById(R.id.zzz)).setText("种族值:"+PetUtil.getZZZ(pet));
        ((TextView)view.findViewById(R.id.exp)).setText("满级经验:"+ String.format("%.1f",pet.getExpNum()*6.9994)
                + "W(" + pet.getExpNum() + "倍)");
        // With no capture text, the line shows sex instead: "2" maps to 雌, "1" maps to 雄, and
        // anything else to 无性别.
        if (pet.getPetCapture().equals("")){
            ((TextView)view.findViewById(R.id.petCapture)).setText("性别:"+(pet.getSex().equals("2") ? "雌" : pet.getSex().equals("1") ? "雄" : "无性别"));
        }else {
            ((TextView)view.findViewById(R.id.petCapture)).setText("捕捉:" + pet.getPetCapture());
        }
        Glide.with(context).load(pet.getPic()).into(((ImageView)view.findViewById(R.id.pic)));


        // The exchange text depends on three inputs: the egg-exchange string, the capture text and
        // the evolution string. If both texts are present they are joined with a newline, and
        // newlines are turned into <br> so that Html.fromHtml keeps the line breaks.
        String eggExchange = SeerUtil.getEggExchangePet(pet.getId());
        String eggCanExchange = PetUtil.getEvoString(pet, showItemEnough);
        if (TextUtils.isEmpty(eggExchange)){
            // With no egg exchange and no capture info, the exchange area shows the evolution
            // text. If that is empty as well, both the label and the text are hidden.
            if (TextUtils.isEmpty(pet.getPetCapture())){
                if (TextUtils.isEmpty(eggCanExchange)){
                    view.findViewById(R.id.tv1).setVisibility(View.GONE);
                    view.findViewById(R.id.eggExchange).setVisibility(View.GONE);
                }else {
                    ((TextView)view.findViewById(R.id.eggExchange)).setText(Html.fromHtml(eggCanExchange.replace("\n","<br>")));
                }
            }else {
                // For a capturable pet, the code collects the names of every pet in the same
                // petClass. It then lists each catchable PvE planet with an id below 1000000 whose
                // probability names include any of those pets, one planet per line as
                // "planet-probability", with newlines, spaces and colons removed.
                List<String> collect = PetUtil.getPetsByPetClass(pet.getPetClass()).stream().map(Pet::getName).collect(Collectors.toList());
                String planetInfo = SeerUtil.getPvePlanetValues().stream().filter(o -> "1".equals(o.getCanCatch()))
                        .filter(o->o.getId()<1000000)
                        .filter(o -> collect.stream().anyMatch(i -> PetUtil.getPetProbabilityNames(o).contains(i)))
                        .map(o -> o.getPlanet_name() + "-" + PetUtil.getPetProbability(o).replaceAll("\n", "").replaceAll(" ","").replaceAll(":",""))
                        .collect(Collectors.joining("\n"));

                ((TextView)view.findViewById(R.id.eggExchange)).setText(planetInfo);
            }
        }else {
            // With an egg exchange and no evolution text, the plain exchange string is set without
            // HTML parsing.
            if (TextUtils.isEmpty(eggCanExchange)){
                ((TextView)view.findViewById(R.id.eggExchange)).setText(eggExchange);
            }else {
                ((TextView)view.findViewById(R.id.eggExchange)).setText(Html.fromHtml((eggExchange +"\n"+ eggCanExchange).replace("\n","<br>")));
            }
        }


        // The four skill-set slots and their separator lines are filled in index order from the
        // statistics reply.
        List<View> skillViews = new ArrayList<>();
        skillViews.add(view.findViewById(R.id.skillp1));
        skillViews.add(view.findViewById(R.id.skillp2));
        skillViews.add(view.findViewById(R.id.skillp3));
        skillViews.add(view.findViewById(R.id.skillp4));

        List<View> lines = new ArrayList<>();
        lines.add(view.findViewById(R.id.line1));
        lines.add(view.findViewById(R.id.line2));
        lines.add(view.findViewById(R.id.line3));
        lines.add(view.findViewById(R.id.line4));

        TextView tv2 = view.findViewById(R.id.skills);

        SplanStatisticSkillInVo vo = new SplanStatisticSkillInVo();
        vo.setId(pet.getId());
        // A failed request is ignored, and so is a reply that is null or has a failing code, so
        // the slots keep their layout defaults.
        HttpManager.getRetrofit().create(Api.class).splanStatisticSkill(vo).enqueue(new Callback<BaseResult<List<SplanStatisticSkillOutVo>>>() {
            @Override
            public void onResponse(Call<BaseResult<List<SplanStatisticSkillOutVo>>> call, Response<BaseResult<List<SplanStatisticSkillOutVo>>> response) {
                if (response.body()!=null && response.body().checkCode()){
                    if (context == null){
                        return;
                    }
                    ((BaseActivity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // An empty list shows the tv2 placeholder and leaves every slot
                            // untouched.
                            if (response.body().getData().size() == 0){
                                tv2.setVisibility(View.VISIBLE);
                                return;
                            }

                            tv2.setVisibility(View.GONE);

                            // Each of the first four entries makes its slot and line visible and
                            // fills it. Entries after the fourth are ignored.
                            if (response.body().getData().size() > 0){
                                skillViews.get(0).setVisibility(View.VISIBLE);
                                lines.get(0).setVisibility(View.VISIBLE);
                                setSkill(skillViews.get(0), response.body().getData().get(0).getIds());
                            }
                            if (response.body().getData().size() > 1){
                                skillViews.get(1).setVisibility(View.VISIBLE);
                                lines.get(1).setVisibility(View.VISIBLE);
                                setSkill(skillViews.get(1),response.body().getData().get(1).getIds());
                            }
                            if (response.body().getData().size() > 2){
                                skillViews.get(2).setVisibility(View.VISIBLE);
                                lines.get(2).setVisibility(View.VISIBLE);
                                setSkill(skillViews.get(2),response.body().getData().get(2).getIds());
                            }
                            if (response.body().getData().size() > 3){
                                skillViews.get(3).setVisibility(View.VISIBLE);
                                lines.get(3).setVisibility(View.VISIBLE);
                                setSkill(skillViews.get(3),response.body().getData().get(3).getIds());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseResult<List<SplanStatisticSkillOutVo>>> call, Throwable t) {

            }
        });


        // The share button opens the skill picker, which uploads the user's choice of four skills.
        view.findViewById(R.id.share).setOnClickListener(v -> shareSkill());


        return view;
    }

    /**
     * The picker's four spinner indexes live on the adapter, so reopening the dialog restores the
     * last choices. They index into the sorted skill list and start at 0.
     */
    private int selectedSkill1 = 0;
    private int selectedSkill2 = 0;
    private int selectedSkill3 = 0;
    private int selectedSkill4 = 0;

    /**
     * Shows a dialog in which the user picks four distinct skills for this pet and uploads them.
     * If PetUtil returns no skills, nothing happens. With four or fewer, a toast explains that
     * there is nothing to choose.
     */
    private void shareSkill() {
        List<Skill> list = PetUtil.analysisThisSkill(pet,context);
        if (list.size() > 0){
            if (list.size()<=4){
                toast("技能数不足，无需选择");
                return;
            }

            // The list is sorted by numeric id, highest first, so the saved indexes point to the
            // same skills each time the dialog opens. Integer.parseInt requires every id to be
            // numeric.
            list.sort(new Comparator<Skill>() {
                @Override
                public int compare(Skill o1, Skill o2) {
                    return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
                }
            });

            View view = LayoutInflater.from(context).inflate(R.layout.pet_manual_skill_select, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);

            Spinner s1 = view.findViewById(R.id.s1);
            Spinner s2 = view.findViewById(R.id.s2);
            Spinner s3 = view.findViewById(R.id.s3);
            Spinner s4 = view.findViewById(R.id.s4);

            // All four spinners share one adapter, and therefore the same sorted list.
            ArrayAdapter<Skill> arrayAdapter = getArrayAdapter(list);


            s1.setAdapter(arrayAdapter);
            // Restores the previous choice for this spinner. Each listener then writes every later
            // choice back to its field.
            s1.setSelection(selectedSkill1, true);
            s1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedSkill1 = i;
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            s2.setAdapter(arrayAdapter);
            s2.setSelection(selectedSkill2, true);
            s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedSkill2 = i;
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            s3.setAdapter(arrayAdapter);
            s3.setSelection(selectedSkill3, true);
            s3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedSkill3 = i;
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            s4.setAdapter(arrayAdapter);
            s4.setSelection(selectedSkill4, true);
            s4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedSkill4 = i;
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Checks all six pairs among the four choices, and any clash blocks the
                    // upload. Because the dialog is not cancelable, the user must pick again or
                    // press cancel.
                    if (isSame(selectedSkill1,selectedSkill2, list)
                            ||isSame(selectedSkill1,selectedSkill3, list)
                            ||isSame(selectedSkill1,selectedSkill4, list)
                            ||isSame(selectedSkill2,selectedSkill3, list)
                            ||isSame(selectedSkill2,selectedSkill4, list)
                            ||isSame(selectedSkill3,selectedSkill4, list)){
                        toast("请选择不同的技能");
                        return;
                    }

                    SplanUploadSkillInVo vo = new SplanUploadSkillInVo();

                    // The upload carries one entry: the user's repeater code, this pet's numeric
                    // id, time 0, and the four chosen skill ids in spinner order.
                    vo.setUid(MyApplication.getRepeaterCode());
                    vo.setList(new ArrayList<>());

                    SplanUploadSkillInVoSkill skill = new SplanUploadSkillInVoSkill();

                    skill.setId(Integer.parseInt(pet.getId()));
                    skill.setTime(0L);
                    skill.setIds(new ArrayList<>());

                    // The ids are read from the sorted list at the selected indexes, in spinner
                    // order 1 to 4.
                    skill.getIds().add(Integer.parseInt(list.get(selectedSkill1).getId()));
                    skill.getIds().add(Integer.parseInt(list.get(selectedSkill2).getId()));
                    skill.getIds().add(Integer.parseInt(list.get(selectedSkill3).getId()));
                    skill.getIds().add(Integer.parseInt(list.get(selectedSkill4).getId()));

                    vo.getList().add(skill);

                    // The reply only produces toasts: one for a null body, one for a passing code,
                    // one for a failing code, and one for a network failure.
                    HttpManager.getRetrofit().create(Api.class).splanuploadSkill(vo).enqueue(new Callback<BaseResult<Object>>() {
                        @Override
                        public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                            if (response.body()==null){
                                toast("服务器在重启，请稍后尝试");
                                return;
                            }
                            if (response.body().checkCode()){
                                toast("成功");
                            }else {
                                toast("系统报错，请联系阿青");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
                            toast("网络问题，请稍后重试");
                        }
                    });

                }
            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).setCancelable(false);

            // The dialog reference is kept so that destory can release it.
            alertDialog = builder.create();
            alertDialog.show();

        }
    }

    /**
     * Toasts go through BaseActivity.toast, and are silently dropped once destory has cleared the
     * context.
     */
    private void toast(String msg){
        if (context!=null){
            ((BaseActivity)context).toast(msg);
        }
    }

    private AlertDialog alertDialog;

    /**
     * Treats two choices as the same skill when they share an index, when one is a rune whose
     * skillId equals the other's id, or when both are runes with the same skillId. For example, a
     * rune with skillId "123" clashes with plain skill 123.
     */
    private boolean isSame(int index1,int index2,List<Skill> list){
        if (index1 == index2){
            return true;
        }

        Skill skill1 = list.get(index1);
        Skill skill2 = list.get(index2);

        if (skill1.getSkillRuneValue() != null && skill1.getSkillRuneValue().getSkillId().equals(skill2.getId()+"")){
            return true;
        }
        if (skill2.getSkillRuneValue() != null && skill2.getSkillRuneValue().getSkillId().equals(skill1.getId()+"")){
            return true;
        }
        if (skill1.getSkillRuneValue() != null && skill2.getSkillRuneValue() != null
                && skill1.getSkillRuneValue().getSkillId().equals(skill2.getSkillRuneValue().getSkillId())){
            return true;
        }
        return false;
    }

    /**
     * Builds the spinner adapter over the sorted list. The closed spinner shows only the
     * rune-prefixed name; the open list shows the bold name followed by the intro in smaller text.
     */
    private ArrayAdapter<Skill> getArrayAdapter(List<Skill> list){

        ArrayAdapter<Skill> adapter = new ArrayAdapter<Skill>(context, R.layout.common_spinner_item,list){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position,convertView,parent);
                v.setText(getName(getItem(position)));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getDropDownView(position, convertView, parent);

                // The dropdown text is the name, a space and the intro, so the intro starts at
                // name length plus 1.
                String s = getName(getItem(position)) + " " + getItem(position).getIntro();

                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.65f);
                // The span runs from just after the space to the end, shrinking the intro to 65%.
                // For the name "Abc" and the intro "xyz", it covers indexes 4 to 7, while the bold
                // span covers 0 to 3.
                builder.setSpan(sizeSpan, getName(getItem(position)).length() + 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan style = new StyleSpan(Typeface.BOLD);
                builder.setSpan(style, 0, getName(getItem(position)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                v.setText(builder);
                return v;
            }

            // Chooses a prefix by rune type. A skill with no rune value gets no prefix. A rune
            // with an empty petLimit is 通用. A rune whose name contains 增幅 is 增幅. Any other rune is
            // 专属.
            private String getName(Skill skill) {
                if (skill.getSkillRuneValue() == null){
                    return skill.getName();
                }
                if (TextUtils.isEmpty(skill.getSkillRuneValue().getPetLimit())){
                    return "通用符文-"+ skill.getName();
                }
                if (skill.getSkillRuneValue().getName().contains("增幅")){
                    return "增幅符文-"+ skill.getName();
                }
                return "专属符文-"+ skill.getName();
            }
        };
        // The open list uses the platform's standard dropdown row, while the closed view uses
        // common_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }

    /**
     * Fills one skill-set card from a list of skill ids and makes the card post those ids when
     * tapped. It expects at most four ids, one for each of the four TextViews.
     */
    private void setSkill(View view, List<Integer> ids) {

        List<TextView> skillViews = new ArrayList<>();
        skillViews.add(view.findViewById(R.id.skill1));
        skillViews.add(view.findViewById(R.id.skill2));
        skillViews.add(view.findViewById(R.id.skill3));
        skillViews.add(view.findViewById(R.id.skill4));

        List<Skill> skills = new ArrayList<>();
        for (int i = 0;i<ids.size();i++){
            skills.add(PetUtil.getSkillById(""+ ids.get(i)));
        }
        // For the pet with id 10773, the skills keep the order given by the server. For every
        // other pet, they are sorted by power, highest first, and the power strings must parse as
        // integers.
        if (!pet.getId().equals("10773")){
            skills.sort(new Comparator<Skill>() {
                @Override
                public int compare(Skill o1, Skill o2) {
                    return Integer.parseInt(o2.getSkillPower()) - Integer.parseInt(o1.getSkillPower());
                }
            });
        }

        // Cell i shows the i-th skill after sorting, not the i-th id.
        for (int i = 0;i<ids.size();i++){
            Skill skill = skills.get(i);
            String text = skill.getName() + "\n";
            // Skills whose atkType is "4" leave out the element name.
            if (!skill.getAtkType().equals("4")){
                text += (ElemUtil.getAttrName(skill.getElemType())) + " ";
            }
            text += ((skill.getAtkType().equals("1") ? "物攻" : skill.getAtkType().equals("2") ? "特攻" : skill.getAtkType().equals("5") ? "被动" : "属性")) + "\n";
            // The power line follows the type label. For example, a skill with name N, atkType
            // "1", power 80 and PP 20 reads "N", then "<element> 物攻", then "80威力  20PP".
            text += skill.getSkillPower() + "威力" + "  " + skill.getMaxPP() + "PP";

            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            builder.setSpan(sizeSpan, skill.getName().length() +1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            StyleSpan style = new StyleSpan(Typeface.BOLD);
            builder.setSpan(style, 0,skill.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            skillViews.get(i).setText(text);
        }

        // Tapping the card closes the host through the listener, then posts the unsorted id list
        // with code 48.
        view.setOnClickListener(v -> {
            listener.onDismiss();
            RxBus.getDefault().postWithCode(48,ids);
        });
    }

    /**
     * Builds the details page: basic info, a radar chart of base stats with optional training
     * overlay, and a row of action buttons that post RxBus events and close the host.
     */
    private View getTab1(){
        View view = LayoutInflater.from(context).inflate(R.layout.pet_manual_tab1,null);

        ((TextView)view.findViewById(R.id.name)).setText("精灵:"+name);

        TextView tv = view.findViewById(R.id.pointBase);
        if ("0".equals(pet.getPointBase())){
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }

        ((TextView)view.findViewById(R.id.elemtype)).setText("属性:"+ElemUtil.getAttrName(pet.getElemType())+"  强度:"+ pet.getPower() );
        String petEggValues = SeerUtil.getPetEggValuesByPetId(pet.getId());
        if (TextUtils.isEmpty(petEggValues)){
            view.findViewById(R.id.power).setVisibility(View.GONE);
        }else {
            ((TextView)view.findViewById(R.id.power)).setText(petEggValues);
        }
        ((TextView)view.findViewById(R.id.zzz)).setText("种族值:"+PetUtil.getZZZ(pet));
        ((TextView)view.findViewById(R.id.exp)).setText("满级经验:"+ String.format("%.1f",pet.getExpNum()*6.9994)
                + "W(" + pet.getExpNum() + "倍)");
        if (pet.getPetCapture().equals("")){
            ((TextView)view.findViewById(R.id.petCapture)).setText("性别:"+(pet.getSex().equals("2") ? "雌" : pet.getSex().equals("1") ? "雄" : "无性别"));
        }else {
            ((TextView)view.findViewById(R.id.petCapture)).setText("捕捉:" + pet.getPetCapture());
        }
        // When the pet has no picture, the first PetPic whose name equals this page's name
        // supplies one. It is written back into the pet, so later uses of getPic see the URL.
        if (TextUtils.isEmpty(pet.getPic())){
            for (PetPic petPic : PetUtil.getPetPicList()){
                if (petPic.getName().equals(name)){
                    pet.setPic(petPic.getUrl());
                    break;
                }
            }
        }
        Glide.with(context).load(pet.getPic()).into(((ImageView)view.findViewById(R.id.pic)));


        // entries holds base stats in the axis-label order 体力, 防御, 特防, 速度, 特攻, 攻击. Each stat
        // string must parse as a float.
        List<RadarEntry> entries = new ArrayList<>();
        List<RadarEntry> entries1 = new ArrayList<>();
        // 体力，防御，特防，速度，特攻，攻击

        entries.add(new RadarEntry(Float.valueOf(pet.getHp())));
        entries.add(new RadarEntry(Float.valueOf(pet.getDef())));
        entries.add(new RadarEntry(Float.valueOf(pet.getSdef())));
        entries.add(new RadarEntry(Float.valueOf(pet.getSpeed())));
        entries.add(new RadarEntry(Float.valueOf(pet.getSatk())));
        entries.add(new RadarEntry(Float.valueOf(pet.getAtk())));

        // For every special-training record whose name matches the pet, six zero entries are
        // added. Positive training values are then written into the slots that match the base-stat
        // order.
        for (SpecialTrain specialTrain : MyApplication.getSpecialTrainList()){
            if (specialTrain.getName().equals(pet.getName())){

                entries1.add(new RadarEntry(0));
                entries1.add(new RadarEntry(0));
                entries1.add(new RadarEntry(0));
                entries1.add(new RadarEntry(0));
                entries1.add(new RadarEntry(0));
                entries1.add(new RadarEntry(0));

                // The index mapping follows the axis order: strength goes to 0, defense to 1,
                // special defense to 2, speed to 3, special attack to 4, and attack to 5.
                if (specialTrain.getStrengthT()>0){entries1.get(0).setY(specialTrain.getStrengthT());}
                if (specialTrain.getAttackT()>0){entries1.get(5).setY(specialTrain.getAttackT());}
                if (specialTrain.getDefenseT()>0){entries1.get(1).setY(specialTrain.getDefenseT());}
                if (specialTrain.getSpecialAttackT()>0){entries1.get(4).setY(specialTrain.getSpecialAttackT());}
                if (specialTrain.getSpecialDefenseT()>0){entries1.get(2).setY(specialTrain.getSpecialDefenseT());}
                if (specialTrain.getSpeedT()>0){entries1.get(3).setY(specialTrain.getSpeedT());}
                // The total of all six training values is appended to the 种族值 line when it is
                // positive. For example, strength 20 plus speed 10 appends " +30".
                int sum = Integer.valueOf(specialTrain.getStrengthT()) + Integer.valueOf(specialTrain.getAttackT())
                        + Integer.valueOf(specialTrain.getDefenseT()) + Integer.valueOf(specialTrain.getSpecialAttackT())
                        + Integer.valueOf(specialTrain.getSpecialDefenseT())+Integer.valueOf(specialTrain.getSpeedT());
                if (sum > 0){

                    ((TextView)view.findViewById(R.id.zzz)).setText( ((TextView)view.findViewById(R.id.zzz)).getText().toString() + " +"+ sum);

                }
            }
        }

        // The chart gets the base entries and, if any record matched, the training entries as a
        // second layer.
        RadarChart chart1 = view.findViewById(R.id.chart1);
        setChartData(chart1, entries, entries1);

        // Opens the picture URL in an external viewer, or shows a toast when the URL is empty. The
        // host is closed in both cases.
        view.findViewById(R.id.tv0).setOnClickListener(v -> {
            if (pet.getPic().equals("")){
                toast("该精灵没有录入图片数据");
            }else {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(pet.getPic()));
                context.startActivity(intent);
            }
            listener.onDismiss();
        });

        // Posts four events in a row, carrying the element name and its attribute value, then
        // closes the host.
        view.findViewById(R.id.tv1).setOnClickListener(v -> {
            RxBus.getDefault().postWithCode(1,"克制");
            RxBus.getDefault().postWithCode(8,ElemUtil.getAttrName(pet.getElemType()));
            RxBus.getDefault().postWithCode(9,ElemUtil.getAttrByElemType(pet.getElemType()));
            RxBus.getDefault().postWithCode(10,ElemUtil.getAttrByElemType(pet.getElemType()));
            listener.onDismiss();
        });

        // Builds a Jiadian from the integer stats and posts it. If a stat fails to parse, a toast
        // shows the exception and nothing is posted, but the host still closes.
        view.findViewById(R.id.tv2).setOnClickListener(view1 -> {
            Jiadian jiadian = new Jiadian();
            try {
                jiadian.setAttack(Integer.valueOf(pet.getAtk()));
                jiadian.setDefense(Integer.valueOf(pet.getDef()));
                jiadian.setSpecialAttack(Integer.valueOf(pet.getSatk()));
                jiadian.setSpecialDefense(Integer.valueOf(pet.getSdef()));
                jiadian.setStrength(Integer.valueOf(pet.getHp()));
                jiadian.setSpeed(Integer.valueOf(pet.getSpeed()));
                jiadian.setName(pet.getName());

                RxBus.getDefault().postWithCode(1,"能力");
                RxBus.getDefault().postWithCode(0, jiadian);
            }catch (Exception e){
                // The toast shows the exception text, so a parse failure names the bad input.
                Toast.makeText(context, "出现错误 " + e.toString(),Toast.LENGTH_SHORT).show();
            }
            listener.onDismiss();
        });

        view.findViewById(R.id.tv3).setOnClickListener(v -> {
            RxBus.getDefault().postWithCode(17,pet);
            listener.onDismiss();
        });
        view.findViewById(R.id.tv4).setOnClickListener(v -> {
            RxBus.getDefault().postWithCode(24,pet.getPic());
            listener.onDismiss();
        });

        TextView tv5 = view.findViewById(R.id.tv5);
        // Collected ids are stored as one string in which each id is wrapped in commas. Matching
        // ",id," keeps id 1 from matching inside ",12,".
        if (MyApplication.getCollectionPetIds().contains(","+pet.getId()+",")){
            tv5.setText("取消收藏");
        }
        // The click toggles membership. Removing 12 from ",12,34," gives ",34,", and adding 56 to
        // ",34," gives ",34,56,". The label is switched to match the new state.
        tv5.setOnClickListener(v -> {
            if (MyApplication.getCollectionPetIds().contains(","+pet.getId()+",")){
                tv5.setText("收藏");
                MyApplication.setCollectionPetIds(MyApplication.getCollectionPetIds().replace(","+pet.getId()+",",","));
            }else {
                tv5.setText("取消收藏");
                MyApplication.setCollectionPetIds(MyApplication.getCollectionPetIds()+pet.getId()+",");
            }
            // The host is given the updated string to save; this class does not persist it.
            listener.saveCollectionPetIds(MyApplication.getCollectionPetIds());
        });

        TextView tv6 = view.findViewById(R.id.tv6);
        // The label and click action of this button are set asynchronously by initTv6.
        initTv6(tv6, pet.getName());

        view.findViewById(R.id.tv7).setOnClickListener(view1 -> {
            showExpDialog(pet.getExpNum());
        });

        return view;
    }

    /**
     * Opens a calculator that reports the experience needed from a current level and experience to
     * a target level, using this pet's expNum multiplier.
     */
    private void showExpDialog(double expNum) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pet_exp, null);
        new AlertDialog.Builder(context).setView(view)
                .show();
        TextView btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(v -> {
            // A field that is empty or not numeric falls back to its default: start level 1,
            // current experience 0, target level 100.
            int level = 1;
            try {
                level = Integer.parseInt(((EditText) view.findViewById(R.id.level)).getText().toString());
            }catch (Exception e){

            }
            int nowexp = 0;
            try {
                nowexp = Integer.parseInt(((EditText) view.findViewById(R.id.nowexp)).getText().toString());
            }catch (Exception e){

            }
            int level2 = 100;
            try {
                level2 = Integer.parseInt(((EditText) view.findViewById(R.id.level2)).getText().toString());
            }catch (Exception e){

            }

            // The result is written into the button's own text, so each press replaces the
            // previous answer.
            btn.setText("离目标等级仍需"+ ExpUtil.getExp(level,level2,nowexp,expNum) +"经验");
        });
    }

    /**
     * Asks the server how many shared stat builds exist for this pet name. Page size 1 with
     * isOnlyTotal 1 means only the total is used. Failures and failing codes leave the button as
     * inflated.
     */
    private void initTv6(TextView tv, String name) {
        SplanResourceCultivateInVo vo = new SplanResourceCultivateInVo();
        vo.setRepeaterCode(MyApplication.getRepeaterCode());
        vo.setIsOnlyMine(0);
        vo.setPageNo(1);
        vo.setPageSize(1);
        vo.setName(name);
        vo.setIsOnlyTotal(1);
        vo.setRepeaterCode(MyApplication.getRepeaterCode());

        HttpManager.getRetrofit().create(Api.class).splanResourceCultivate(vo).enqueue(new Callback<BaseResult<SplanResourceCultivateOutVo>>() {
            @Override
            public void onResponse(Call<BaseResult<SplanResourceCultivateOutVo>> call, Response<BaseResult<SplanResourceCultivateOutVo>> response) {

                if (response.body()!=null && response.body().checkCode()){
                    if (context == null){
                        return;
                    }
                    ((BaseActivity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With a positive total, the button shows the count and, when tapped,
                            // posts the name with code 45 and closes the host. With zero, it shows
                            // 暂无加点, and this method sets no click action.
                            if (response.body().getData().getTotal()>0){
                                tv.setText("加点("+response.body().getData().getTotal()+")");
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RxBus.getDefault().postWithCode(45,name);
                                        listener.onDismiss();
                                    }
                                });
                            }else {
                                tv.setText("暂无加点");
                            }
                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<BaseResult<SplanResourceCultivateOutVo>> call, Throwable t) {

            }
        });
    }

    /**
     * Styles the radar chart and adds the base-stat set plus an optional training set. Large
     * training values are scaled down to fit the chart's fixed axis, and their labels are scaled
     * back up.
     */
    private void setChartData(RadarChart mChart, List<RadarEntry> entries, List<RadarEntry> entries1) {

        mChart.getDescription().setEnabled(false);
        mChart.setWebLineWidth(1f);
        mChart.setWebColor(Color.LTGRAY);
        mChart.setWebLineWidthInner(1f);
        mChart.setWebColorInner(Color.LTGRAY);
        mChart.setWebAlpha(100);

        RadarDataSet set1 = new RadarDataSet(entries, "");
        set1.setColor(Color.LTGRAY);
        set1.setValueTextSize(8.f);
        set1.setFillColor(Color.rgb(103, 110, 129));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);


        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        // The training layer is added only when a special-training record matched; otherwise only
        // the base set is drawn.
        if (entries1.size()>0){
            // Finds the largest training value. The comparator casts each float difference to int,
            // so it orders by whole-number gaps.
            Optional<Float> max = entries1.stream().map(o -> o.getY()).max((o1, o2) -> (int) (o1 - o2));

            List<RadarEntry> newValue;

            // large training values are scaled down to fit the chart; the labels scale them back
            if (max.isPresent()){
                // Scaling example: a maximum of 100 divides every value by 4 (100 becomes 25), a
                // maximum of 60 divides by 2 (60 becomes 30), and a maximum below 50 is drawn
                // unchanged.
                if (max.get()>=80){
                    // The map changes each RadarEntry in place, so entries1 itself holds the
                    // scaled values afterwards.
                    newValue = entries1.stream().map(o -> {
                        o.setY(o.getY() / 4);
                        return o;
                    }).collect(Collectors.toList());
                }else {
                    if (max.get()>=50){
                        newValue = entries1.stream().map(o -> {
                            o.setY(o.getY() / 2);
                            return o;
                        }).collect(Collectors.toList());
                    }else {
                        newValue = entries1;
                    }
                }
            }else {
                newValue = entries1;
            }

            RadarDataSet set2 = new RadarDataSet(newValue, "");
            set2.setColor(Color.LTGRAY);
            set2.setValueTextSize(8.f);
            set2.setFillColor(Color.rgb(103, 110, 129));
            set2.setDrawFilled(true);
            set2.setFillAlpha(180);
            set2.setLineWidth(2f);
            set2.setDrawHighlightCircleEnabled(true);
            set2.setDrawHighlightIndicators(false);

            // Labels reverse the scaling. A plotted 25 under the divide-by-4 case shows as "  100
            // ", and the unscaled case keeps the chart's default formatter.
            if (max.isPresent()){
                if (max.get()>=80){
                    set2.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return "  " + (int)(value*4)+"  ";
                        }
                    });
                }else {
                    if (max.get()>=50){
                        set2.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                return "  " + (int)(value*2)+"  ";
                            }
                        });
                    }
                }
            }

            sets.add(set2);
        }

        RadarData data = new RadarData(sets);

        // Base-stat labels are truncated to whole numbers and padded with spaces.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "  " + (int) value + "  ";
            }
        });

        mChart.setData(data);
        mChart.animateXY(
                700, 700,
                Easing.EaseInOutQuad);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // The axis index is wrapped modulo 6 onto the label names, in the same order as the
        // entries.
        xAxis.setValueFormatter(new ValueFormatter() {
            private final String[] mActivities = new String[]{"体力", "防御", "特防", "速度", "特攻", "攻击"};

            @Override
            public String getFormattedValue(float value) {
                return mActivities[(int) value % mActivities.length];
            }
        });
        // Masking black with 0x99ffffff gives 0x99000000: black at an alpha of 153 out of 255,
        // about 60% opacity.
        xAxis.setTextColor(Color.BLACK & 0x99ffffff);

        YAxis yAxis = mChart.getYAxis();
        yAxis.setLabelCount(6, false);
        yAxis.setTextSize(9f);
        // The fixed axis range of -140 to 150 means the overlay is scaled rather than letting the
        // axis grow.
        yAxis.setAxisMinimum(-140);
        yAxis.setAxisMaximum(150);
        yAxis.setDrawLabels(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        // Touch is turned off, so the chart cannot be highlighted or rotated.
        mChart.setTouchEnabled(false);

    }

    /**
     * Always 7 with the constructor as written, one for each prebuilt view.
     */
    @Override
    public int getCount() {
        return mViews.size();
    }

    /**
     * The page key is the view itself, so a page matches only when it is the same object.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Adds the prebuilt view instead of inflating a new one. The pager must remove it again in
     * destroyItem before it can be added once more.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    /**
     * Removes the view by position, and it stays in mViews so it can be added back later.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViews.get(position));
    }

    /**
     * Titles come from the list filled in the constructor, and the first one is the pet's name.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Clears the references used by callbacks and click handlers. Replies that arrive later see a
     * null context and return without touching views; already-built views keep their click
     * lambdas.
     */
    public void destory(){
        listener = null;
        pet = null;
        context = null;
        alertDialog = null;

    }

    /**
     * Implemented by the host: onDismiss is called after an action that leaves this view, and
     * saveCollectionPetIds gets the full collected-ids string after each toggle.
     */
    public interface Listener{
        void onDismiss();
        void saveCollectionPetIds(String s);
    }
}
