// Stand-in for the Bmob data SDK (cn.bmob.v3): callback of a save, with the new row's objectId.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
    public abstract void done(T objectId, BmobException e);
}
