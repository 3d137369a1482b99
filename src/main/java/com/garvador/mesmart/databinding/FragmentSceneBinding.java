/*
 * Declares the scene screen binding, which exposes a content layout and an app bar view as final
 * fields and holds a bindable SceneVm in mVm, leaving setVm to the subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.main.SceneVm;

public abstract class FragmentSceneBinding extends ViewDataBinding {
  @NonNull
  public final ContentLayout contentLayout;

  @NonNull
  public final AppBarView appBarView;

  @Bindable
  protected SceneVm mVm;

  /**
   * The subclass passes the views in already cast; _localFieldCount tells the base class how many
   * observables it may watch.
   */
  protected FragmentSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLayout contentLayout, AppBarView appBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.appBarView = appBarView;
  }

  /**
   * The implementation stores the view model and schedules a rebind for the views that depend on
   * it.
   */
  public abstract void setVm(@Nullable SceneVm vm);
}
