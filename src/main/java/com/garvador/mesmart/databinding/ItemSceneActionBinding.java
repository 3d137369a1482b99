/*
 * Abstract binding for a scene-action row: it exposes the delete image as a final public view and
 * holds the bound SceneAction in a bindable field for the subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.scene.SceneAction;

public abstract class ItemSceneActionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView actionDeleteImage;

  @Bindable
  protected SceneAction sceneAction;

  protected ItemSceneActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionDeleteImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDeleteImage = actionDeleteImage;
  }
}
