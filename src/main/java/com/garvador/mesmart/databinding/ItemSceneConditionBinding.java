package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.scene.SceneCondition;

/**
 * Binding base for a scene condition row; the bound item is held in sceneCondition.
 */
public abstract class ItemSceneConditionBinding extends ViewDataBinding {

  /**
   * This is set through setVariable with id 5 and read in executeBindings.
   */
  @Bindable
  protected SceneCondition sceneCondition;

  protected ItemSceneConditionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
