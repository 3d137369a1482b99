/*
 * Declares the abstract binding that holds a CurtainActionVm in actionVm and leaves setVm, which
 * stores the model and schedules a rebind, to a subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.scene.curtain.CurtainActionVm;

public abstract class ActivityCurtainActionBinding extends ViewDataBinding {
  /**
   * The subclass writes this field in setVm.
   */
  @Bindable
  protected CurtainActionVm actionVm;

  protected ActivityCurtainActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable CurtainActionVm vm);
}
