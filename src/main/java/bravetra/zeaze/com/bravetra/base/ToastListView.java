/*
 * Builds a selection panel: getView inflates it with a fixed title, then each addView call appends
 * one clickable text row to its root LinearLayout.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bravetra.zeaze.com.bravetra.R;

public class ToastListView {

    public static View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.drawer_tab_select, null);
        ((TextView) (view.findViewById(R.id.title))).setText("请选择操作");
        return view;
    }

    public static void addView(Context context, View view, String str, View.OnClickListener onClickListener) {
        LinearLayout linear = view.findViewById(R.id.root);
        TextView add = (TextView) LayoutInflater.from(context).inflate(R.layout.drawer_tab_item, null);
        add.setText(str);
        linear.addView(add);
        // The row was inflated without a parent, so LinearLayout.addView gave it default
        // LinearLayout params, which makes this cast and the edits below valid.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) add.getLayoutParams();

        // Margins and height are raw pixels, so the rows look smaller on denser screens.
        layoutParams.bottomMargin = 30;
        layoutParams.height = 90;
        layoutParams.leftMargin = 50;
        layoutParams.rightMargin = 50;

        add.setLayoutParams(layoutParams);
        add.setOnClickListener(onClickListener);
    }

}
