package bravetra.zeaze.com.bravetra.ui.rank.save;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.utils.FileUtil;

/**
 * The saved 制表 list. It is read from the file at path each time the adapter is made; a tap
 * hands a table back to load, a delete asks first and reports the change so the caller writes the
 * list back.
 */
public class SaveAdapter extends RecyclerView.Adapter<SaveAdapter.ViewHolder> {
    private static List<SaveData> saveDataList = new ArrayList<>();
    private final Context context;
    private final onClick listener;

    public SaveAdapter(Context context, String path, onClick listener) {
        this.context = context;
        this.listener = listener;
        String s = FileUtil.load(context, path);
        saveDataList = TextUtils.isEmpty(s) ? new ArrayList<>() : JSON.parseArray(s, SaveData.class);
    }

    public static List<SaveData> getSaveDataList() {
        return saveDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_save, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaveData saveData = saveDataList.get(position);
        holder.name.setText(saveData.getName());
        holder.itemView.setOnClickListener(v -> listener.onClick(saveData.getS(), saveData.getName()));
        holder.delete.setOnClickListener(v -> {
            TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.textview, null);
            text.setText("是否删除“" + saveData.getName() + "”");
            new AlertDialog.Builder(context).setView(text)
                    .setPositiveButton("确定", (dialog, which) -> {
                        int i = saveDataList.indexOf(saveData);
                        saveDataList.remove(i);
                        notifyDataSetChanged();
                        listener.onChange(i);
                    })
                    .setNeutralButton("取消", null)
                    .create().show();
        });
    }

    @Override
    public int getItemCount() {
        return saveDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView delete;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            delete = view.findViewById(R.id.delete);
        }
    }

    public interface onClick {
        void onClick(String s, String name);

        void onChange(int position);
    }
}
