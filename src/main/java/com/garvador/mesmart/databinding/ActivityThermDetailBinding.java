/*
 * Declares the abstract binding that exposes three views of its layout as public final fields and
 * holds one bindable ThermDetailVm. The subclass maps these views from the inflated tree and
 * passes them to the constructor, which stores them unchanged. setThermDetailVm is left to the
 * subclass, which also marks the bindings dirty.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.therm.ThermDetailVm;

public abstract class ActivityThermDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.garvador.mesmart.uc.widget.ContentLayout contentLayout;
    @NonNull
    public final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    public final android.widget.LinearLayout viewBottom;
    // variables
    @Bindable
    protected ThermDetailVm mThermDetailVm;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable listener slots. The
     * three views must be non-null, as their annotations require.
     */
    protected ActivityThermDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garvador.mesmart.uc.widget.ContentLayout contentLayout
        , com.garvador.mesmart.uc.widget.AppBarView appBar
        , android.widget.LinearLayout viewBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.viewBottom = viewBottom;
    }
    public abstract void setThermDetailVm(@Nullable ThermDetailVm ThermDetailVm);
    public ThermDetailVm getThermDetailVm() { return mThermDetailVm; }
}
