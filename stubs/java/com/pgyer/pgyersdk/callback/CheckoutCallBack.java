// Stand-in for the pgyer update SDK: the result of an update check.
package com.pgyer.pgyersdk.callback;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface CheckoutCallBack {
    void onNewVersionExist(CheckSoftModel checkSoftModel);

    void onNonentityVersionExist(String s);

    void onFail(String s);
}
