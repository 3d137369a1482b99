/*
 * Base binding for the push preview screen: it exposes the ContentLayout view as a public final
 * field set once in the constructor, keeps the PushPreviewVm as a bindable field, and leaves the
 * setter to a subclass while the getter returns the stored value.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.profile.PushPreviewVm;

public abstract class ActivityPushPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ContentLayout contentLayout;

  @Bindable
  protected PushPreviewVm pushPreviewVm;

  protected ActivityPushPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  public abstract void setPushPreviewVm(@Nullable PushPreviewVm pushPreviewVm);
  public PushPreviewVm getPushPreviewVm() { return pushPreviewVm; }
}
