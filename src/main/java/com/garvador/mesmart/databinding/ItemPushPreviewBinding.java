/*
 * Abstract binding for a push-message row that holds the bound PushPreview in a bindable field for
 * the subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.profile.PushPreview;

public abstract class ItemPushPreviewBinding extends ViewDataBinding {

  @Bindable
  protected PushPreview pushPreview;

  protected ItemPushPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
