/*
 * Declares the views of the LightbeltVm layout that other code can reach directly (two
 * LinearLayouts, an app bar and a NoScrollViewPager) and holds the current view model. A subclass
 * implements setViewModel and keeps the views updated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLightbeltBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout switchLayout;
    @NonNull
    public final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    public final com.garvador.mesmart.uc.widget.NoScrollViewPager viewPager;
    /**
     * Unlike the action binding, this field is named viewModel and can be read through
     * getViewModel below.
     */
    @Bindable
    protected com.garvador.mesmart.ui.device.lightbelt.LightbeltVm viewModel;

    /**
     * _localFieldCount sets how many observables a subclass can register. The views are passed in
     * already found.
     */
    protected ActivityLightbeltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , android.widget.LinearLayout switchLayout
        , com.garvador.mesmart.uc.widget.AppBarView appBar
        , com.garvador.mesmart.uc.widget.NoScrollViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.switchLayout = switchLayout;
        this.appBar = appBar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.garvador.mesmart.ui.device.lightbelt.LightbeltVm viewModel);
    /**
     * Returns whatever the last setViewModel stored, or null if none was set.
     */
    public com.garvador.mesmart.ui.device.lightbelt.LightbeltVm getViewModel() { return viewModel; }
}
