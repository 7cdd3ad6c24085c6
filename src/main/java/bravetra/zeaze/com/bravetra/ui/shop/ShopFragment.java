package bravetra.zeaze.com.bravetra.ui.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudInfoInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanPayInVo;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.CloudBattle;
import bravetra.zeaze.com.bravetra.utils.TokenUtil;

/**
 * The 云商店 tab: the state of the cloud-shop membership, the login that lets the server play for
 * the user, and the renewal button at the bottom right.
 */
public class ShopFragment extends BaseFragment {
    /**
     * vipType of the cloud-shop membership in splanPay.
     */
    public static final int VIP_TYPE = 1;
    private int price1;
    private TextView state;
    private TextView todayToken;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void init() {
        state = view.findViewById(R.id.state);
        todayToken = view.findViewById(R.id.todayToken);
        view.findViewById(R.id.pay).setOnClickListener(v -> beforePay());
        TokenUtil.setTodayToken(0, todayToken, this);
        SplanCloudInfoInVo in = new SplanCloudInfoInVo();
        in.setRepeaterCode(MyApplication.getRepeaterCode());
        HttpManager.handle(HttpManager.getApi().splanCloudInfo(in), info -> {
            price1 = info.getPrice1();
            RxBus.getDefault().postWithCode(67, price1);
            TokenUtil.setTodayToken(info.getIsLogin(), todayToken, this);
            state.setText("云商店会员" + CloudBattle.endText(info.getShopEndTime())
                    + "\n云商店会员可让服务器登录你的账号代加学习力和经验，价格为31天" + price1 + "元");
        });
    }

    private void beforePay() {
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview, null);
        tv.setText("是否续费云商店会员，价格为31天" + price1 + "元\n目前仅支持微信支付，在打开的网页支付后即可自动激活会员");
        new AlertDialog.Builder(getContext()).setView(tv)
                .setPositiveButton("续费31天", (dialog, which) -> toPay(1))
                .setNegativeButton("续费310天+送155天", (dialog, which) -> toPay(10))
                .setNeutralButton("取消", null)
                .create().show();
    }

    /**
     * Asks for a pay link of the membership (level sent negated, as RightBtnUtil does), opens and
     * copies it, and closes the app as the other pay buttons do.
     */
    private void toPay(int level) {
        showLoading("提交中");
        SplanPayInVo vo = new SplanPayInVo();
        vo.setRepeaterCode(MyApplication.getRepeaterCode());
        vo.setLevel(-level);
        vo.setPayType("wxpay");
        vo.setVipType(VIP_TYPE);
        HttpManager.handle(HttpManager.getApi().splanPay(vo), url -> {
            loadingDialogDismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, url));
            toast("支付链接已复制，如未正确跳转可自行把链接复制到浏览器里支付");
            getActivity().finish();
        });
    }
}
