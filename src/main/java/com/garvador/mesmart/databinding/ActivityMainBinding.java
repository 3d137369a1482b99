/*
 * Declares the main screen's binding contract: a bottom navigation bar, a ViewPager and a bindable
 * MainVm. Subclasses receive both views through the constructor and must implement setViewModel,
 * while getViewModel returns the stored field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.garvador.mesmart.ui.main.MainVm;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bottomNavigation;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MainVm mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNavigation, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the view model and trigger a rebind.
   */
  public abstract void setViewModel(@Nullable MainVm viewModel);
  public MainVm getViewModel() { return mViewModel; }
}
