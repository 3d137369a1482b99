/*
 * Base binding type for the nightlight screen. A subclass constructor passes in non-null
 * references to two linear layouts, the app bar and the non-scrolling view pager, and the class
 * also holds a bindable view-model field. The subclass supplies setVm, and getVm only returns the
 * stored field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.NoScrollViewPager;
import com.garvador.mesmart.ui.device.nightlight.NightlightVm;

public abstract class ActivityNightlightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Written by the subclass's setVm; getVm reads it without taking any lock.
   */
  @Bindable
  protected NightlightVm vm;

  protected ActivityNightlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout topLayout, AppBarView appBar,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.appBar = appBar;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable NightlightVm vm);
  public NightlightVm getVm() { return vm; }
}
