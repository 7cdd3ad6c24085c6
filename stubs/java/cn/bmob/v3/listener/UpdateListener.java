// Stand-in for the Bmob data SDK (cn.bmob.v3): callback of an update.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {
    public abstract void done(BmobException e);
}
