/*
 * Declares the bindable BoxActionVm variable for the box action screen and leaves setViewModel to
 * a subclass, which stores it and schedules a rebind.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.scene.box.BoxActionVm;

public abstract class ActivityBoxActionBinding extends ViewDataBinding {
  @Bindable
  protected BoxActionVm mViewModel;

  protected ActivityBoxActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BoxActionVm viewModel);
}
