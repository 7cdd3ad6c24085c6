/*
 * Shows saved stat-point plans in a RecyclerView. Each row is built by parsing the item's JSON
 * string into a Jiadian and formatting its values, nature modifiers and metadata as text. Tapping
 * a row opens a small action menu. For the user's own plans, the share toggle and delete actions
 * send a SplanCultivateUploadInVo through Retrofit; on a passing result code they update the same
 * list the adapter was built with. The view action only publishes the parsed plan over RxBus. The
 * alertDialog field is shared between click and the menu handlers so each action can close the
 * menu before it runs.
 */
package bravetra.zeaze.com.bravetra.ui.query;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.ToastListView;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.data.Jiadian;
import bravetra.zeaze.com.bravetra.data.JiadianJson;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCultivateUploadInVo;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
    /**
     * Held as given, not copied, so the caller and this adapter change the same list; every change
     * must be followed by a notify call to show up.
     */
    private List<JiadianJson> mjiadianJsons;
    private final Context mcontext;
    /**
     * Last menu created by click; the menu's button handlers dismiss it through this field.
     */
    private AlertDialog alertDialog;
    /**
     * When 1, onBindViewHolder leaves out the creator line; 0, the default, shows it.
     */
    private Integer isOnlyMine = 0;

    public void setIsOnlyMine(Integer isOnlyMine) {
        this.isOnlyMine = isOnlyMine;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView st, def, info, sp, atk, sdef, satk;
        public View bg;

        public ViewHolder(View view) {
            super(view);
            info = view.findViewById(R.id.info);
            atk = view.findViewById(R.id.atk);
            def = view.findViewById(R.id.def);
            satk = view.findViewById(R.id.satk);
            sdef = view.findViewById(R.id.sdef);
            sp = view.findViewById(R.id.sp);
            st = view.findViewById(R.id.st);
            bg = view.findViewById(R.id.bg);
        }
    }

    public PlanAdapter(Context context, List<JiadianJson> tuiJianL) {
        mcontext = context;
        mjiadianJsons = tuiJianL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_plan, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every bind parses the stored JSON again; the wrapper's own fields (isPrivate, isMine,
        // userName, createTime) are read from the list item, not from the parsed plan.
        Jiadian jiadian = JSON.parseObject(mjiadianJsons.get(position).getJson(), Jiadian.class);
        holder.atk.setText(String.valueOf(jiadian.getAttackXuexili()));
        holder.def.setText(String.valueOf(jiadian.getDefenseXuexili()));
        holder.satk.setText(String.valueOf(jiadian.getSpecialAttackXuexili()));
        holder.sdef.setText(String.valueOf(jiadian.getSpecialDefenseXuexili()));
        holder.sp.setText(String.valueOf(jiadian.getSpeedXuexili()));
        holder.st.setText(String.valueOf(jiadian.getStrengthXuexili()));

        StringBuilder build = new StringBuilder();
        build.append("天赋： ").append(jiadian.getStrengthTifu()).append("   性格：");
        {
            // nature modifiers: 0 lowers a stat, 2 raises it
            StringBuilder buildXingge = new StringBuilder();
            // All lowered stats are listed before any raised one; for example attack 2 and speed 0
            // give " 速度*0.9 攻击*1.1". Values other than 0 or 2 add nothing.
            if (jiadian.getAttackXingge() == 0) buildXingge.append(" 攻击*0.9");
            if (jiadian.getSpecialAttackXingge() == 0) buildXingge.append(" 特攻*0.9");
            if (jiadian.getSpeedXingge() == 0) buildXingge.append(" 速度*0.9");
            if (jiadian.getDefenseXingge() == 0) buildXingge.append(" 防御*0.9");
            if (jiadian.getSpecialDefenseXingge() == 0) buildXingge.append(" 特防*0.9");
            if (jiadian.getAttackXingge() == 2) buildXingge.append(" 攻击*1.1");
            if (jiadian.getSpecialAttackXingge() == 2) buildXingge.append(" 特攻*1.1");
            if (jiadian.getSpeedXingge() == 2) buildXingge.append(" 速度*1.1");
            if (jiadian.getDefenseXingge() == 2) buildXingge.append(" 防御*1.1");
            if (jiadian.getSpecialDefenseXingge() == 2) buildXingge.append(" 特防*1.1");
            // An empty builder means no stat had 0 or 2, so the neutral label is written instead.
            if (String.valueOf(buildXingge).equals(""))
                build.append(" 平衡");
            else
                build.append(buildXingge);
        }
        // Each optional section below writes its own separator first, so the text never ends with
        // an empty line.
        build.append(System.getProperty("line.separator"));
        // isPrivate 1 shows the private label; any other value shows the shared label.
        build.append("精灵： ").append(jiadian.getName()).append("      ").append(mjiadianJsons.get(position).getIsPrivate() == 1 ? "私有加点" : "共享加点");
        // In the all-plans mode a user name is shown with a self marker when isMine is 1; with no
        // name, only the self marker is shown for the user's own plans; otherwise no creator line.
        if (isOnlyMine == 0) {
            if (!TextUtils.isEmpty(mjiadianJsons.get(position).getUserName())) {
                build.append(System.getProperty("line.separator"));
                build.append("创建者： ").append(mjiadianJsons.get(position).getUserName()).append(mjiadianJsons.get(position).getIsMine() == 1 ? "(自己)" : "");
            } else if (mjiadianJsons.get(position).getIsMine() == 1) {
                build.append(System.getProperty("line.separator"));
                build.append("创建者： ").append("(自己)");
            }
        }
        if (!TextUtils.isEmpty(mjiadianJsons.get(position).getCreateTime())) {
            build.append(System.getProperty("line.separator"));
            build.append("创建日期：").append(mjiadianJsons.get(position).getCreateTime());
        }
        // equals is called on the analysis value, so it must not be null; the value "无" suppresses
        // the summary line.
        if (!jiadian.getAnalysis().equals("无")) {
            build.append(System.getProperty("line.separator"));
            build.append("简介：").append(jiadian.getAnalysis());
        }
        holder.info.setText(build);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at bind time, so it matches the
                // row's current index after earlier rows are removed.
                click(holder.getAdapterPosition());
            }
        });
        // Sends this row's background view to RxBus code-5 subscribers on every bind.
        RxBus.getDefault().postWithCode(5, holder.bg);
    }

    /**
     * A new menu is built on each tap. Owners (isMine 1) first get the share toggle, labelled from
     * the current isPrivate (0 shows the cancel-share text), then delete; every user gets the view
     * action.
     */
    private void click(final int position) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mcontext);
        View view = ToastListView.getView(mcontext);
        if (mjiadianJsons.get(position).getIsMine() == 1) {
            ToastListView.addView(mcontext, view, mjiadianJsons.get(position).getIsPrivate() == 0 ? "取消分享" : "分享加点", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the request starts, so it does not stay open
                    // behind the follow-up dialog or toast.
                    if (alertDialog != null) alertDialog.dismiss();
                    changeStatus(position);
                }
            });
            ToastListView.addView(mcontext, view, "删除加点", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null) alertDialog.dismiss();
                    deleteJiadian(position);
                }
            });
        }
        ToastListView.addView(mcontext, view, "查看加点", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) alertDialog.dismiss();
                // Two events in order: a code-1 label string, then code 0 carrying a freshly
                // parsed Jiadian from the same JSON.
                RxBus.getDefault().postWithCode(1, "能力");
                RxBus.getDefault().postWithCode(0, JSON.parseObject(mjiadianJsons.get(position).getJson(), Jiadian.class));
            }
        });
        builder.setView(view);
        // Kept in the field because the handlers above run later and dismiss it from there.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Asks for confirmation first. Only the confirm button sends a request, with isDelete 1 and
     * the item's id. The item is removed locally only when checkCode passes.
     */
    private void deleteJiadian(int position) {
        TextView textView = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.textview, null);
        textView.setText("是否确认删除");
        new AlertDialog.Builder(mcontext).setView(textView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is captured when confirm is pressed and removed by object
                        // rather than index, so the entry removed is the one that was sent.
                        final JiadianJson jiadianJson = mjiadianJsons.get(position);
                        SplanCultivateUploadInVo splanCultivateUploadInVo = new SplanCultivateUploadInVo();
                        splanCultivateUploadInVo.setRepeaterCode(MyApplication.getRepeaterCode());
                        splanCultivateUploadInVo.setId(jiadianJson.getId());
                        splanCultivateUploadInVo.setIsDelete(1);
                        HttpManager.getRetrofit().create(Api.class).splanCultivateUpload(splanCultivateUploadInVo).enqueue(new Callback<BaseResult<Object>>() {
                            @Override
                            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                                // Retrofit leaves the body null for unsuccessful HTTP responses,
                                // and that case is reported with the server-restarting message.
                                if (response.body() == null) {
                                    toast("服务器在重启，请稍后尝试");
                                    return;
                                }
                                if (response.body().checkCode()) {
                                    toast("删除成功");
                                    mjiadianJsons.remove(jiadianJson);
                                    // The whole list is redrawn because removal shifts the index
                                    // of every later row.
                                    notifyDataSetChanged();
                                } else {
                                    toast(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
                                // Network or conversion failures show the throwable's text; the
                                // list is left unchanged.
                                toast("报错：" + t);
                            }
                        });
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    /**
     * Requests the opposite visibility: isPrivate 1 becomes 0, any other value becomes 1. On
     * success the local copy is flipped the same way and only that row is redrawn.
     */
    private void changeStatus(final int position) {
        final JiadianJson jiadianJson = mjiadianJsons.get(position);
        SplanCultivateUploadInVo splanCultivateUploadInVo = new SplanCultivateUploadInVo();
        splanCultivateUploadInVo.setRepeaterCode(MyApplication.getRepeaterCode());
        splanCultivateUploadInVo.setIsPrivate(jiadianJson.getIsPrivate() == 1 ? 0 : 1);
        splanCultivateUploadInVo.setId(jiadianJson.getId());
        HttpManager.getRetrofit().create(Api.class).splanCultivateUpload(splanCultivateUploadInVo).enqueue(new Callback<BaseResult<Object>>() {
            @Override
            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                if (response.body() == null) {
                    toast("服务器在重启，请稍后尝试");
                    return;
                }
                if (response.body().checkCode()) {
                    toast("修改成功");
                    // Local state changes only after the server confirms, using the same flip rule
                    // as the request.
                    jiadianJson.setIsPrivate(jiadianJson.getIsPrivate() == 1 ? 0 : 1);
                    notifyItemChanged(position);
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
                toast("报错：" + t);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mjiadianJsons == null ? 0 : mjiadianJsons.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<JiadianJson> getMjiadianJsons() {
        return mjiadianJsons;
    }

    /**
     * Short toast on the adapter's context; used for every request outcome.
     */
    private void toast(String msg) {
        Toast.makeText(mcontext, msg, Toast.LENGTH_SHORT).show();
    }
}
