/*
 * Re-applies immersion on a Fragment that also implements c_2. Every trigger goes through e(),
 * which calls b.a() only after a(Bundle) set flag c, while the fragment's visible hint is true and
 * b.b() allows it. After c() clears the references, each method returns early.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class d_2 {


    private boolean c;

    private Fragment a;

    private c_2 b;

    public d_2(Fragment fragment) {
        this.a = fragment;
        if (fragment instanceof c_2) {
            b = (c_2) fragment;
        } else {
            // A fragment that does not implement c_2 makes construction throw
            // IllegalArgumentException.
            throw new IllegalArgumentException("Fragment\u8bf7\u5b9e\u73b0SimpleImmersionOwner\u63a5\u53e3");
        }
    }

    private void e() {
        if (a == null) {
            return;
        }
        if (c && a.getUserVisibleHint() && b.b()) {
            b.a();
        }
    }

    public void a(@Nullable Bundle savedInstanceState) {
        c = true;
        e();
    }

    public void b(Configuration configuration) {
        e();
    }

    public void c() {
        a = null;
        b = null;
    }

    public void d(boolean hidden) {
        if (a == null) {
            return;
        }
        a.setUserVisibleHint(!hidden);
    }

    /**
     * The hidden argument is ignored; e() reads the fragment's current visible hint.
     */
    public void f(boolean hidden) {
        e();
    }
}
