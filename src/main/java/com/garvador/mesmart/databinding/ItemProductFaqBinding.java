/*
 * Abstract binding for an FAQ row that holds the bound ProductFaq in a bindable field for the
 * subclass to read.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.profile.ProductFaq;

public abstract class ItemProductFaqBinding extends ViewDataBinding {

  @Bindable
  protected ProductFaq faq;

  protected ItemProductFaqBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
