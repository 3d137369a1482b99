/*
 * Declares the abstract binding that holds one bindable SettingVm. The subclass's setter stores
 * the model and marks the views dirty, and the getter returns the last model set, or null before
 * any.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.profile.SettingVm;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SettingVm mSettingVm;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSettingVm(@Nullable SettingVm SettingVm);
    public SettingVm getSettingVm() { return mSettingVm; }
}
