package bravetra.zeaze.com.bravetra.ui.shop;

import android.widget.TextView;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudInfoInVo;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.CloudBattle;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.RightBtnUtil;
import bravetra.zeaze.com.bravetra.utils.TokenUtil;

/**
 * The 云商店 tab: the state of the cloud-shop membership, the login that lets the server play for
 * the user, and the renewal button at the bottom right.
 */
public class ShopFragment extends BaseFragment {
    /**
     * vipType of the cloud-shop membership in splanPay.
     */
    private static final int VIP_TYPE = 1;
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
        view.findViewById(R.id.pay).setOnClickListener(v -> RightBtnUtil.beforePay(this, "云商店", price1, VIP_TYPE));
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
}
