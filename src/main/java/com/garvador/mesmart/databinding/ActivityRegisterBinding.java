/*
 * Base binding for the register screen that holds a RegisterVm in the bindable field mRegisterVm;
 * the getter returns it and the setter is left for a subclass to implement.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.login.RegisterVm;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @Bindable
  protected RegisterVm mRegisterVm;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRegisterVm(@Nullable RegisterVm registerVm);
  public RegisterVm getRegisterVm() { return mRegisterVm; }
}
