/*
 * Abstract binding for a scene-action preview card that holds the bound SceneActionPreview in a
 * bindable field for the subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.scene.SceneActionPreview;

public abstract class ItemSceneActionPreviewBinding extends ViewDataBinding {

  @Bindable
  protected SceneActionPreview sceneActionPreview;

  protected ItemSceneActionPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
