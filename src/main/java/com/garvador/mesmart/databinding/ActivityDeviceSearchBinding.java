/*
 * Base binding type for the device search screen: it holds the DeviceSearchVm in a bindable field
 * and returns it from getViewModel, while ActivityDeviceSearchBindingImpl implements setViewModel
 * by storing the model and marking the views dirty.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.bind.DeviceSearchVm;

public abstract class ActivityDeviceSearchBinding extends ViewDataBinding {

  @Bindable
  protected DeviceSearchVm viewModel;

  protected ActivityDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DeviceSearchVm viewModel);
  public DeviceSearchVm getViewModel() { return viewModel; }
}
