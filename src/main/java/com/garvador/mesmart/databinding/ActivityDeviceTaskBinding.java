/*
 * Base binding type for the device task screen: it exposes the ContentLayout as a public final
 * field set once by the constructor and keeps the DeviceTaskVm in a bindable field, while
 * ActivityDeviceTaskBindingImpl implements setViewModel.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.device.task.DeviceTaskVm;

public abstract class ActivityDeviceTaskBinding extends ViewDataBinding {

  @NonNull
  public final ContentLayout contentLayout;

  @Bindable
  protected DeviceTaskVm viewModel;

  protected ActivityDeviceTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable DeviceTaskVm viewModel);
  public DeviceTaskVm getViewModel() { return viewModel; }
}
