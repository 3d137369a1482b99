/*
 * Declares the abstract binding that holds a CurtainVm in viewModel plus a direct reference to one
 * content view; setVm is left to a subclass and getVm returns the stored model.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.curtain.CurtainVm;

public abstract class ActivityCurtainBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view passed in by the caller.
   */
  @NonNull
  public final View contentView;

  @Bindable
  protected CurtainVm viewModel;

  protected ActivityCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setVm(@Nullable CurtainVm vm);
  public CurtainVm getVm() { return viewModel; }
}
