// Stand-in for SmartRefreshLayout v1 (not served): the v1 name of the served v2 MaterialHeader.
package com.scwang.smartrefresh.header;

import android.content.Context;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}
