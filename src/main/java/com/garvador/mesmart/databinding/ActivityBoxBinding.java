/*
 * Declares the screen's binding with a bindable BoxVm field, a subclass-implemented setter, and
 * contentView, which the constructor stores so callers can reach that view directly.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.box.BoxVm;

public abstract class ActivityBoxBinding extends ViewDataBinding {
  @Bindable
  protected BoxVm vm;

  @NonNull
  public final View contentView;

  protected ActivityBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setVm(@Nullable BoxVm vm);
  public BoxVm getVm() { return vm; }
}
