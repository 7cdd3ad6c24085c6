/*
 * Lists shop items in a RecyclerView and runs the purchase flow for them. Each cell shows an
 * item's text, its price and a picture picked by item id. Tapping buy opens a dialog for delivery
 * and contact text, then a confirmation dialog. After that, pay submits the order, opens the
 * returned payment URL, copies it to the clipboard and finishes the host activity. The item list
 * is set from outside, and the caller must then call notifyDataSetChanged.
 */
package bravetra.zeaze.com.bravetra.ui.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanShopBuyInVo;

public class MallAdapter extends RecyclerView.Adapter<MallAdapter.ViewHolder> {
    /**
     * Set directly by the owning fragment and null until loaded, which getItemCount counts as zero
     * items.
     */
    public List<MallDetail> mallDetails;
    public Context context;
    public BaseFragment fragment;

    /**
     * The fragment must be attached so getContext is non-null, because this one context serves
     * Glide, every dialog and every toast.
     */
    public MallAdapter(BaseFragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        // The map field initializer runs before the constructor body, so put works here even
        // though the field is declared below. Ids 1 to 7 get pictures.
        map.put(1, R.drawable.live1);
        map.put(2, R.drawable.live2);
        map.put(3, R.drawable.live3);
        map.put(4, R.drawable.live4);
        map.put(5, R.drawable.live5);
        map.put(6, R.drawable.live6);
        map.put(7, R.drawable.live7);
    }

    public Map<Integer, Integer> map = new HashMap<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mall, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MallDetail mallDetail = mallDetails.get(position);
        holder.tv.setText(mallDetail.detail);
        // price is an int shown with "元" and a second line of text asking the user to tap.
        holder.buy.setText(mallDetail.price + "元\n点击购买");
        // Ids with no picture clear the ImageView, so a recycled holder does not keep the previous
        // item's image.
        if (map.containsKey(mallDetail.id))
            Glide.with(context).load(map.get(mallDetail.id)).into(holder.iv);
        else
            Glide.with(context).clear(holder.iv);
        // The listener is replaced on every bind, so it always captures the item now at this
        // position.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy(mallDetail);
            }
        });
    }

    /**
     * The input dialog cannot be cancelled by back or an outside tap; only its neutral button
     * closes it. Its own btn checks the input and opens the confirmation dialog. Nothing here
     * dismisses the input dialog after a purchase is confirmed.
     */
    private void buy(final MallDetail detail) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_mall, null);
        TextView tv = inflate.findViewById(R.id.tv);
        final EditText et = inflate.findViewById(R.id.et);
        TextView btn = inflate.findViewById(R.id.btn);
        tv.setText(detail.info);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty only checks length, so input made only of spaces passes.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    toast("请输入收货信息和联系方式");
                    return;
                }
                new AlertDialog.Builder(context)
                        .setTitle("是否确认购买，购买后无法退货")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The text is read when the user confirms, so edits made while the
                                // confirmation dialog is open still count.
                                pay(detail, et.getText().toString());
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create().show();
            }
        });
        new AlertDialog.Builder(context)
                .setView(inflate)
                .setCancelable(false)
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }


    @Override
    public int getItemCount() {
        return mallDetails == null ? 0 : mallDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView tv;
        public TextView buy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            buy = itemView.findViewById(R.id.buy);
        }
    }

    /**
     * Builds the order from the repeater code, item id and the user's text, then shows a loading
     * dialog. The loading dialog is dismissed only inside the lambda, which receives the response
     * data as a URL string.
     */
    public void pay(MallDetail detail, String message) {
        SplanShopBuyInVo vo = new SplanShopBuyInVo();
        vo.repeaterCode = MyApplication.getRepeaterCode();
        vo.id = detail.id;
        vo.mark = message;
        fragment.showLoading("提交中");
        HttpManager.handle(HttpManager.getApi().splanShopBuy(vo), url -> {
            fragment.loadingDialogDismiss();
            Uri uri = Uri.parse(url);
            // ACTION_VIEW hands the URL to whatever app handles it, usually a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fragment.getActivity().startActivity(intent);
            // The URL is also copied so the user can paste it by hand if the view intent does not
            // open it.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, url);
            clipboard.setPrimaryClip(clip);
            toast("支付链接已复制，如未正确跳转可自行把链接复制到浏览器里支付");
            // Closes the activity hosting the shop once payment has been handed off.
            fragment.getActivity().finish();
        });
    }

    public void toast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}
