package bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import bravetra.zeaze.com.bravetra.R;

/**
 * One row per SpType. Each row writes its edited value back into select, and getType2 joins all of
 * them with '|'.
 */
public class SpTaskAdapter extends RecyclerView.Adapter<SpTaskAdapter.ViewHolder> {
    public Context context;
    public List<SpType> spTypes = new ArrayList<>();

    /**
     * strs is a JSON array of SpType. type2 holds earlier selections assigned by position. Extra
     * values are ignored, and rows without one keep their parsed select. An empty strs leaves the
     * list empty.
     */
    public SpTaskAdapter(String strs, String type2, Context context) {
        this.context = context;
        if (!TextUtils.isEmpty(strs)) {
            spTypes = JSON.parseArray(strs, SpType.class);
            if (!TextUtils.isEmpty(type2)) {
                // String.split drops trailing empty parts, e.g. "a||" gives one element. A value
                // that itself contains '|' shifts every later row.
                String[] split = type2.split("\\|");
                for (int i = 0; i < spTypes.size(); i++) {
                    if (split.length > i) {
                        spTypes.get(i).select = split[i];
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sp_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SpType spType = spTypes.get(position);
        if (spType.type == 0) {
            holder.ll1.setVisibility(View.VISIBLE);
            holder.ll2.setVisibility(View.GONE);
            holder.tv1.setText(spType.text);
            // A recycled holder still carries the watcher of its previous row; it goes first.
            holder.et.removeTextChangedListener(holder.watcher);
            holder.et.setText(spType.select);
            holder.et.addTextChangedListener(holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    spType.select = holder.et.getText().toString();
                }
            });
            // A click focuses the field and asks for the soft keyboard.
            holder.et.setOnClickListener(view -> {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            });
        } else {
            holder.ll1.setVisibility(View.GONE);
            holder.ll2.setVisibility(View.VISIBLE);
            holder.tv2.setText(spType.text);
            // An empty selection defaults to the first option, so ss must hold at least one entry.
            if (TextUtils.isEmpty(spType.select)) {
                spType.select = spType.ss[0];
            }
            // If select is not one of ss, nowIndex stays 0 and the next line replaces select with
            // ss[0]. With duplicates, the last match wins.
            int nowIndex = 0;
            for (int i = 0; i < spType.ss.length; i++) {
                if (spType.ss[i].equals(spType.select)) {
                    nowIndex = i;
                }
            }
            spType.select = spType.ss[nowIndex];
            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, R.layout.common_spinner_item, spType.ss);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.sp.setAdapter(spinnerAdapter);
            holder.sp.setSelection(nowIndex, true);
            holder.sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Also fires for the initial setSelection, which writes back the same value.
                    spType.select = spType.ss[position];
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return spTypes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View ll1, ll2;
        public EditText et;
        public TextWatcher watcher;
        public TextView tv1, tv2;
        public Spinner sp;

        public ViewHolder(View v) {
            super(v);
            ll1 = v.findViewById(R.id.ll1);
            ll2 = v.findViewById(R.id.ll2);
            tv1 = v.findViewById(R.id.tv1);
            tv2 = v.findViewById(R.id.tv2);
            et = v.findViewById(R.id.et);
            sp = v.findViewById(R.id.sp);
        }
    }

    // 0输入框 其他下拉框
    public static class SpType {
        //type=0时，regular为正则表达式
        public String text, regular, select;
        public int type;
        public String[] ss;
    }

    /**
     * Returns null when every row passes, otherwise a message with the 1-based row number. The
     * regex applies only to input rows, must match the whole text, and an invalid pattern throws
     * PatternSyntaxException.
     */
    public String isOk() {
        for (int i = 0; i < spTypes.size(); i++) {
            if (TextUtils.isEmpty(spTypes.get(i).select)) {
                return "第" + (i + 1) + "行未输入";
            }
            if (spTypes.get(i).type == 0 && !TextUtils.isEmpty(spTypes.get(i).regular) && !Pattern.compile(spTypes.get(i).regular).matcher(spTypes.get(i).select).matches()) {
                Log.d("TAG", "isOk: " + spTypes.get(i).regular + " " + spTypes.get(i).select);
                return "第" + (i + 1) + "行输入格式错误";
            }
        }
        return null;
    }

    /**
     * Call isOk first: Collectors.joining writes a null select as "null". Example: selections "5"
     * and "a" give "5|a"; an empty list gives "".
     */
    public String getType2() {
        return spTypes.stream().map(spType -> spType.select).collect(Collectors.joining("|"));
    }
}
