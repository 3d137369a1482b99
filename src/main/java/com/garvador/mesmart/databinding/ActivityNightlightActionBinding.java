/*
 * Abstract binding base that exposes the llBottom, appBar and viewPager views and holds the
 * NightlightActionVm, which the subclass's setNightlightActionVm stores before rebinding.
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
import com.garvador.mesmart.ui.scene.nightlight.NightlightActionVm;

public abstract class ActivityNightlightActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected NightlightActionVm mNightlightActionVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * registers; the three views are stored exactly as given.
   */
  protected ActivityNightlightActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottom, AppBarView appBar, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.appBar = appBar;
    this.viewPager = viewPager;
  }

  public abstract void setNightlightActionVm(@Nullable NightlightActionVm nightlightActionVm);
}
