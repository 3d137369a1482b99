package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.scene.SceneTaskPreview;

/**
 * Binding base for a scene row; the bound item is held in sceneTaskPreview.
 */
public abstract class ItemSceneTaskBinding extends ViewDataBinding {

  /**
   * This is set through setVariable with id 5 and read in executeBindings.
   */
  @Bindable
  protected SceneTaskPreview sceneTaskPreview;

  protected ItemSceneTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
