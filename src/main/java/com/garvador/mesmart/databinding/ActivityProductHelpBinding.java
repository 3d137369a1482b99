/*
 * Abstract binding base that exposes a TabLayout as a public final field and holds the bindable
 * ProductHelperVm; ActivityProductHelpBindingImpl supplies the tab layout and implements
 * setViewModel.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garvador.mesmart.ui.profile.ProductHelperVm;

abstract public class ActivityProductHelpBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    // variables
    @Bindable
    protected ProductHelperVm mViewModel;

    /**
     * The tab layout must be passed in here because the field is final and assigned only in this
     * constructor.
     */
    protected ActivityProductHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable ProductHelperVm viewModel);
    public ProductHelperVm getViewModel() { return mViewModel; }
}
