/*
 * Base binding type for the device task editor screen: it keeps a DeviceTaskEditorVm in the
 * bindable field mViewModel, returns it from getViewModel, and leaves setViewModel abstract for a
 * subclass to implement.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.task.DeviceTaskEditorVm;

public abstract class ActivityDeviceTaskEditorBinding extends ViewDataBinding {

  @Bindable
  protected DeviceTaskEditorVm mViewModel;

  protected ActivityDeviceTaskEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DeviceTaskEditorVm viewModel);
  public DeviceTaskEditorVm getViewModel() { return mViewModel; }
}
