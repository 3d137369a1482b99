/*
 * Abstract binding base that holds the bindable ProductFaqVm in mViewModel;
 * ActivityProductFaqBindingImpl implements setViewModel to store it and schedule a rebind, while
 * getViewModel returns the field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.profile.ProductFaqVm;

abstract public class ActivityProductFaqBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ProductFaqVm mViewModel;

    protected ActivityProductFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ProductFaqVm viewModel);
    public ProductFaqVm getViewModel() { return mViewModel; }
}
