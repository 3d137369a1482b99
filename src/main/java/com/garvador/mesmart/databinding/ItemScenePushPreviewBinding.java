package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.scene.ScenePushPreview;

/**
 * Binding base for a push target row; the bound item is held in scenePushPreview.
 */
public abstract class ItemScenePushPreviewBinding extends ViewDataBinding {

  /**
   * This is set through setVariable with id 5 and read in executeBindings.
   */
  @Bindable
  protected ScenePushPreview scenePushPreview;

  protected ItemScenePushPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
