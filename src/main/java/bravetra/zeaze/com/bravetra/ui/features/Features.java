/*
 * Fragment that gives BaseFragment its layout resource and, during init, calls initAlpha, whose
 * body is empty.
 */
package bravetra.zeaze.com.bravetra.ui.features;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;

public class Features extends BaseFragment {
    @Override
    protected void init() {
        initAlpha();
    }

    @Override
    protected int getLayout() {
        return R.layout.features_fragment;
    }

    void initAlpha() {
    }
}
