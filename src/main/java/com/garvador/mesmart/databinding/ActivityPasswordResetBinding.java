/*
 * Declares the abstract binding for the password reset screen. It keeps the @Bindable
 * PasswordResetVm in mVm, returns it from getVm and leaves setVm to a subclass that binds the
 * views.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.login.PasswordResetVm;

public abstract class ActivityPasswordResetBinding extends ViewDataBinding {
    @Bindable
    protected PasswordResetVm mVm;
    /**
     * _localFieldCount is the number of observable slots the subclass registers;
     * ActivityPasswordResetBindingImpl passes 4.
     */
    protected ActivityPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable com.garvador.mesmart.ui.login.PasswordResetVm Vm);
    public com.garvador.mesmart.ui.login.PasswordResetVm getVm() { return mVm; }
}
