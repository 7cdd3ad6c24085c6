/*
 * Fragment screen whose four buttons each post a distinct fixed negative integer on the RxBus
 * under one shared code, so a listener can tell the buttons apart by value alone.
 */
package bravetra.zeaze.com.bravetra.ui.team;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;

public class TeamFragment extends BaseFragment {
    @Override
    protected void init() {
        // Each button posts its own value under bus code 21.
        view.findViewById(R.id.btn1).setOnClickListener(view -> RxBus.getDefault().postWithCode(21, -7));
        view.findViewById(R.id.btn2).setOnClickListener(view -> RxBus.getDefault().postWithCode(21, -8));
        view.findViewById(R.id.btn3).setOnClickListener(view -> RxBus.getDefault().postWithCode(21, -11));
        view.findViewById(R.id.btn4).setOnClickListener(view -> RxBus.getDefault().postWithCode(21, -13));
    }

    @Override
    protected int getLayout() {
        // The layout must contain btn1 through btn4, because init looks up each one and calls
        // setOnClickListener on it directly.
        return R.layout.fragment_team;
    }
}
