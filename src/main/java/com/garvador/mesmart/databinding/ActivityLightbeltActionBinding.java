/*
 * Declares the views of the LightbeltActionVm layout that other code can reach directly, and the
 * slot that holds the view model. A subclass supplies setViewModel and the dirty-flag rebinding
 * that fills these views.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLightbeltActionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout switchLayout;
    @NonNull
    public final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    public final com.garvador.mesmart.uc.widget.NoScrollViewPager viewPager;
    @Bindable
    protected com.garvador.mesmart.ui.scene.lightblt.LightbeltActionVm mViewModel;

    /**
     * _localFieldCount sets how many observables a subclass can listen to. The four views arrive
     * already found in the subclass's mapped array.
     */
    protected ActivityLightbeltActionBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    public abstract void setViewModel(@Nullable com.garvador.mesmart.ui.scene.lightblt.LightbeltActionVm viewModel);
}
