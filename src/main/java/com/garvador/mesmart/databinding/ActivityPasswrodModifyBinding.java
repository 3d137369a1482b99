/*
 * Declares the abstract binding for a PasswordModifyVm. It keeps the @Bindable view model in
 * mViewModel, returns it from getViewModel and leaves setViewModel to a subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.profile.PasswordModifyVm;

public abstract class ActivityPasswrodModifyBinding extends ViewDataBinding {
    @Bindable
    protected PasswordModifyVm mViewModel;
    /**
     * Passes the bound root and the subclass's observable slot count straight to ViewDataBinding.
     */
    protected ActivityPasswrodModifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable PasswordModifyVm viewModel);
    public PasswordModifyVm getViewModel() { return mViewModel; }
}
