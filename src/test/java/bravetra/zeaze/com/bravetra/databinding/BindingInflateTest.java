package bravetra.zeaze.com.bravetra.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.ToastListView;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private Activity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void bindingsOfEachKindInflateTheirLayouts() {
        // nested bindings through <include>
        CapabilityItemListBinding list = CapabilityItemListBinding.inflate(inflater);
        assertNotSame(list.item1.xingge, list.item6.xingge);
        // a root that is itself one of the bound views, attached to the given parent
        FrameLayout parent = new FrameLayout(activity);
        QueryFragmentBinding query = QueryFragmentBinding.inflate(inflater, parent, true);
        assertSame(query.getRoot(), query.refreshLayout);
        assertSame(parent, query.getRoot().getParent());
        // a bare view root, and library views (chart, tabs, pager)
        assertEquals(R.id.tv1, SkillAffectBinding.inflate(inflater).getRoot().getId());
        assertNull(PetBt4ViewBinding.inflate(inflater).chart1.getData());
        PetManualActionBinding action = PetManualActionBinding.inflate(inflater);
        assertEquals(0, action.tabLayout.getTabCount());
        assertNull(action.viewPager.getAdapter());
        DrawerBinding drawer = DrawerBinding.inflate(inflater);
        assertSame(drawer.getRoot(), drawer.drawerBg);
    }

    @Test
    public void toastListViewAddsTappableChoices() {
        View view = ToastListView.getView(activity);
        final int[] clicked = {0};
        ToastListView.addView(activity, view, "删除", v -> clicked[0]++);
        LinearLayout root = view.findViewById(R.id.root);
        TextView item = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("删除", item.getText().toString());
        assertEquals("请选择操作", ((TextView) view.findViewById(R.id.title)).getText().toString());
        item.performClick();
        assertEquals(1, clicked[0]);
    }
}
