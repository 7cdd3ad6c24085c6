/*
 * Shop screen with a three-column grid. Its adapter starts empty and is filled when the shop-list
 * request returns items; then the whole grid redraws.
 */
package bravetra.zeaze.com.bravetra.ui.mall;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.net.HttpManager;

public class MallFragment extends BaseFragment {
    private MallAdapter adapter;
    private RecyclerView rv;

    @Override
    protected void init() {
        rv = view.findViewById(R.id.rv);
        // Built in init, after the view exists, so the adapter can take the fragment's context.
        adapter = new MallAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        HttpManager.handle(HttpManager.getApi().splanShopList(), mallDetails -> {
            adapter.mallDetails = mallDetails;
            // Without this call the grid would keep showing zero items.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mall;
    }
}
