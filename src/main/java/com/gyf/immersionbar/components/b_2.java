/*
 * Forwards lifecycle events of a Fragment to that same fragment seen as interface a. When b()
 * allows it, a() is called again, and c() and f() each run at most once thanks to flags d and e.
 * d() and e() mark the fragment shown or hidden, gated by its user-visible hint. Flag c records
 * that a(Bundle) has run. After d() drops both references, every method returns early.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 代理类，用来将Fragment各种生命周期代理到这里
 */
public class b_2 {

    private Fragment a;

    private a b;

    private boolean d;

    private boolean e;

    // 关联的Activity是否创建
    private boolean c;

    /**
     * The fragment must implement a, or construction throws IllegalArgumentException.
     */
    public b_2(Fragment fragment) {
        this.a = fragment;
        if (fragment instanceof a) {
            this.b = (a) fragment;
        } else {
            throw new IllegalArgumentException("Fragment\u8bf7\u5b9e\u73b0ImmersionOwner\u63a5\u53e3");
        }
    }

    public void a(@Nullable Bundle savedInstanceState) {
        c = true;
        if (a == null) {
            return;
        }
        // Only a fragment whose user-visible hint is true applies immersion and gets its one-time
        // c() call here.
        if (a.getUserVisibleHint()) {
            if (b.b()) {
                b.a();
            }

            if (!d) {
                b.c();
                d = true;
            }
        }
    }

    public void b(Configuration configuration) {
        if (a == null) {
            return;
        }
        if (a.getUserVisibleHint()) {
            if (b.b()) {
                b.a();
            }
            b.d();
        }
    }

    public void c(@Nullable Bundle savedInstanceState) {
        if (a == null) {
            return;
        }
        if (a.getUserVisibleHint()) {
            if (!e) {
                b.f();
                e = true;
            }
        }
    }

    public void d() {
        a = null;
        b = null;
    }

    public void e(boolean hidden) {
        if (a == null) {
            return;
        }
        // Only flips the visible hint; it calls none of the interface methods.
        a.setUserVisibleHint(!hidden);
    }


    public void f() {
        if (a == null) {
            return;
        }
        b.e();
    }

    public void g() {
        if (a == null) {
            return;
        }
        if (a.getUserVisibleHint()) {
            b.d();
        }
    }

    public void h(boolean hidden) {
        if (a == null) {
            return;
        }
        if (a.getUserVisibleHint()) {

            if (!e) {
                b.f();
                e = true;
            }

            // Until a(Bundle) has set c, the immersion, c() and d() steps are skipped and left to
            // a(Bundle).
            if (c) {
                if (a.getUserVisibleHint()) {
                    if (b.b()) {
                        b.a();
                    }

                    if (!d) {
                        b.c();
                        d = true;
                    }
                    b.d();
                }
            }

        } else {

            // Hiding reports e() only after a(Bundle) has run.
            if (c) {
                b.e();
            }

        }
    }
}
