/*
 * Typed binding for the dialog_toast layout: it exposes the icon, message and card views and a
 * DialogToastVm slot, and it inflates the layout through ViewDataBinding so that a concrete
 * subclass supplies setViewModel.
 */
package com.garvador.mesmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.palmwifi.mesmart_app.R;
import com.garvador.mesmart.uc.dialog.DialogToastVm;

public abstract class DialogToastBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Returned by getViewModel; a subclass assigns it in setViewModel.
   */
  @Bindable
  protected DialogToastVm mViewModel;

  protected DialogToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView messageView, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageView = messageView;
    this.cardView = cardView;
  }

  public abstract void setViewModel(@Nullable DialogToastVm viewModel);
  public DialogToastVm getViewModel() { return mViewModel; }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; as with LayoutInflater, when
   * attachToRoot is true the inflated view is added to root.
   */
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that pass their own component; inflateInternal inflates R.layout.dialog_toast and
   * returns its binding typed as DialogToastBinding.
   */
  @Deprecated
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogToastBinding>inflateInternal(inflater, R.layout.dialog_toast, root, attachToRoot, component);
  }
}
