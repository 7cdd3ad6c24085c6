/*
 * Shows a list of attribute choices and applies the one the user taps to the shared Restraint
 * screen. Each item is an int code: a positive code is an attribute, 0 and -1 are special entries,
 * and a dual attribute is encoded as first * 100 + second. Tapping a positive code applies it
 * directly, while -1 opens a dialog with two spinners that builds a dual code. Applying any code
 * updates Restraint's name, icon and result adapter, then increments a usage counter on this
 * installation's Bmob User record.
 */
package bravetra.zeaze.com.bravetra.Restraint;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.data.User;

public class AttrsAdapter extends RecyclerView.Adapter<AttrsAdapter.ViewHolder> {

    /**
     * Attribute codes, one per row; the same code drives the label, the icon and the value that
     * gets selected.
     */
    List<Integer> list;
    Context context;

    /**
     * attr_name is indexed by the parts of a code in getAttrName, while attr_name2 fills the
     * custom dialog's spinners.
     */
    String[] attr_name;
    String[] attr_name2;
    /**
     * Current 1-based picks of the custom dialog; they start different, so OK works without
     * changes, and they keep their values when the dialog is reopened.
     */
    int attr_custon1 = 1;
    int attr_custon2 = 2;

    /**
     * Holds the most recently shown custom dialog so that its OK button can dismiss it.
     */
    AlertDialog alertDialog;

    public AttrsAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;


        Resources res = context.getResources();
        attr_name = res.getStringArray(R.array.attr_name);
        attr_name2 = res.getStringArray(R.array.attr_name2);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_attrs_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final int attr_num = list.get(i);
        viewHolder.textView.setText(getAttrName(attr_num));
        // The icon comes from RestraintUtil for the same code that gives the label.
        Glide.with(context).load(RestraintUtil.getResourseID(attr_num)).into(viewHolder.imageView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 matches neither branch and only triggers the notification below.
                if (attr_num > 0) {
                    selectAttr(attr_num);
                } else if (attr_num == -1) {
                    //自定义
                    AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
                    View defView = LayoutInflater.from(context).inflate(R.layout.attr_custom, null);
                    initCuston(defView);
                    customizeDialog.setView(defView);
                    alertDialog = customizeDialog.create();
                    alertDialog.show();
                }
                // Runs on every tap, including -1, where the dialog has only just opened and
                // nothing has been chosen yet.
                Restraint.getInstance().onAttrSelect();
            }
        });
    }

    /**
     * Wires the two spinners and the OK button of a newly inflated custom dialog view.
     */
    private void initCuston(View view) {


        final Spinner attr1 = (Spinner) view.findViewById(R.id.attr1);
        final Spinner attr2 = (Spinner) view.findViewById(R.id.attr2);
        TextView ok = (TextView) view.findViewById(R.id.ok);

        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(context, R.layout.xingge_item, attr_name2);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        attr1.setAdapter(arrayAdapter);
        // Spinner positions are 0-based while the stored picks are 1-based, hence the -1 here and
        // the +1 in the listener; position 0 means attribute 1.
        attr1.setSelection(attr_custon1 - 1, true);
        attr1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                attr_custon1 = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> arrayAdapter2 =
                new ArrayAdapter<>(context, R.layout.xingge_item, attr_name2);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        attr2.setAdapter(arrayAdapter2);
        attr2.setSelection(attr_custon2 - 1, true);
        attr2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                attr_custon2 = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attr_custon1 != attr_custon2) {
                    // Example: picks 3 and 5 give code 305, which getAttrName splits back into 3
                    // and 5. Equal picks are refused with a toast, and the dialog stays open.
                    selectAttr(attr_custon1 * 100 + attr_custon2);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(context, "请选择2个不同的属性", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Pushes a code into the Restraint singleton's name view, icon view and result adapter, then
     * records the use, so the Restraint screen must already exist.
     */
    void selectAttr(int attr_num) {
        Restraint.getInstance().attrName.setText(getAttrName(attr_num));
        Glide.with(context)
                .load(context.getResources().getDrawable(RestraintUtil.getResourseID(attr_num)))
                .into(Restraint.getInstance().attrIma);
        Restraint.getInstance().resultAdpter.setAttr(attr_num);
        // The counter update runs in the background, and the UI change above does not wait for it.
        addRestraintTime();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView = (TextView) itemView.findViewById(R.id.attr_name);

        }
    }

    /**
     * Increments restraintTime on the oldest User row for this installation, or creates a row if
     * none exists; query errors and save results are ignored.
     */
    void addRestraintTime() {
        final SharedPreferences pref = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        BmobQuery bmobQuery = new BmobQuery("User");
        bmobQuery.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        bmobQuery.setLimit(1);
        bmobQuery.order("createdAt");
        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null) {
                    List<User> UserList = JSON.parseArray(ary.toString(), User.class);
                    if (UserList.size() > 0) {
                        //更新
                        User user = UserList.get(0);
                        user.setRestraintTime(user.getRestraintTime() + 1);
                        user.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                    } else {
                        //新增
                        User user = new User();
                        user.setOpenTimes(1);
                        // On a new User the count becomes one more than what a fresh object
                        // reports, and unlike rows created when the app opens, this one is marked
                        // abnormal.
                        user.setRestraintTime(user.getRestraintTime() + 1);
                        user.setAbnormal(true);
                        user.setInstallationId(BmobInstallationManager.getInstallationId());
                        user.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
                        user.save(new SaveListener<String>() {
                            @Override
                            public void done(String s, BmobException e) {
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * 0 and -1 have fixed labels; any other code is read as two indices, the hundreds part and the
     * remainder. Example: 305 gives attr_name[3] + attr_name[5], and a single code such as 7 gives
     * attr_name[0] + attr_name[7].
     */
    public String getAttrName(int attr_num) {
        if (attr_num == 0) {
            return "取消";
        }
        if (attr_num == -1) {
            return "自定义";
        }
        return attr_name[attr_num / 100] + attr_name[attr_num % 100];
    }
}
