/*
 * A framework Fragment holding at most one i, created by the first a(Object) call. It forwards the
 * configuration on activity creation and on change, plus resume and destroy, to that object. After
 * destroy it drops the object, so a later a(Object) builds a new one.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * <p>持有{@link i}对象，并把Fragment的生命周期转发给它。</p>
 */
public final class p extends Fragment {

    private i c;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (c != null)
            c.c(getResources().getConfiguration());
    }

    /**
     * 首次调用时创建{@link i}对象，之后复用，在onDestroy中自动销毁
     *
     * @param obj 传给{@link i}的对象
     * @return {@link i}对应的{@link g}对象
     */
    public g a(Object obj) {
        // obj is used only when the object is created; later calls ignore it and return the same
        // object's g.
        if (c == null)
            c = new i(obj);
        return c.b();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (c != null)
            c.d(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (c != null) {
            // Cleanup runs before the reference is dropped; until a(Object) is called again, the
            // other callbacks do nothing.
            c.e();
            c = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (c != null)
            c.f();
    }
}
