/*
 * Declares the Zigbee search screen binding: it holds two LinearLayouts from the layout plus the
 * bindable view model, and a subclass supplies setViewModel and the update logic.
 */
package com.garvador.mesmart.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.bind.ZigbeeSearchVm;

public abstract class ActivityZigbeeSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  @Bindable
  protected ZigbeeSearchVm mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass also
   * passes in both layouts.
   */
  protected ActivityZigbeeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  public abstract void setViewModel(@Nullable ZigbeeSearchVm viewModel);
  public ZigbeeSearchVm getViewModel() { return mViewModel; }
}
