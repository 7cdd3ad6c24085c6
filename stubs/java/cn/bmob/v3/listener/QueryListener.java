// Stand-in for the Bmob data SDK (cn.bmob.v3): callback of a query.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T t, BmobException e);
}
