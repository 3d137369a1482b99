package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.scene.SceneActionPush;

/**
 * Binding base for a push action icon; the bound item is held in sceneActionPush.
 */
public abstract class ItemSceneActionPushBinding extends ViewDataBinding {

  /**
   * This is set through setVariable with id 5 and read in executeBindings.
   */
  @Bindable
  protected SceneActionPush sceneActionPush;

  protected ItemSceneActionPushBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
