/*
 * Binds a PushPreviewVm to a ContentLayout and an app bar inside a root LinearLayout. The setter
 * and two observable callbacks, for loading and refresh status, set bits in mDirtyFlags;
 * executeBindings snapshots and clears them, rereads only the values whose masks match and pushes
 * them through ContentLayoutBindingAdapter and AppBarBindingAdapter. The invalidate-all bit 0x8 is
 * in every mask, and a new view model (0x4) also refreshes every view.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter;
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.uc.widget.RefreshStatus;
import com.garvador.mesmart.ui.profile.PushPreviewVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityPushPreviewBindingImpl extends ActivityPushPreviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /* dirty flags:
      0x1: pushPreviewVm loading, 0x2: pushPreviewVm refresh status,
      0x4: pushPreviewVm, 0x8: invalidate all */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AppBarView mboundView1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ActivityPushPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are collected: index 0 the root, 1 the app bar and 2 the content layout handed
    // to the superclass constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityPushPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable local fields: slot 0 for the loading flag and slot 1 for the refresh status
    // field.
    super(bindingComponent, root, 2, (ContentLayout) bindings[2]
      );
    this.contentLayout.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppBarView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 8 is accepted; any other id returns false and the stored view model is
    // untouched.
    if (8 == variableId) {
      setPushPreviewVm((PushPreviewVm) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPushPreviewVm(@Nullable PushPreviewVm Vm) {
    this.pushPreviewVm = Vm;
    synchronized(this) {
      // Bit 0x4 is part of masks 0xc, 0xd and 0xe, so a new view model rebinds the footer, refresh
      // status, items, refresh handler and back click.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeRefreshStatus((ObservableField<RefreshStatus>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoading(ObservableBoolean Obj, int fieldId) {
    // Only fieldId 0, reported when the observable's value is set, marks a change; other ids
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRefreshStatus(ObservableField<RefreshStatus> Obj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a change that arrives mid-pass set new bits for
      // the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loadingGet = false;
    ObservableBoolean loadingObservableBoolean = null;
    ObservableField<RefreshStatus> refreshStatusField = null;
    PushPreviewVm pushPreviewVm = this.pushPreviewVm;
    ContentLayout.ContentState pushPreviewVmContentState = null;
    RefreshStatus refreshStatus = null;
    Function0<Unit> pushPreviewVmOnBackClick = null;
    LayoutManagerHelper pushPreviewVmLayoutManagerHelper = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xc means the view model itself was replaced or all was invalidated; with a null
        // view model the back handler, layout manager helper and content state stay null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (pushPreviewVm != null) {
                    // read pushPreviewVm.getOnBackClick()
                    pushPreviewVmOnBackClick = pushPreviewVm.getOnBackClick();
                    // read pushPreviewVm.getLayoutManagerHelper()
                    pushPreviewVmLayoutManagerHelper = pushPreviewVm.getLayoutManagerHelper();
                    // read pushPreviewVm.getOnRefresh()
                    pushPreviewVmContentState = pushPreviewVm.getOnRefresh();
                }
        }

        // Mask 0xd is loading changed (0x1), a new view model or all. Example: only loading
        // changes, so dirtyFlags is 0x1; 0x1 & 0xd is nonzero and 0x1 & 0xe is 0, so only
        // bindFooterEnabled runs.
        if ((dirtyFlags & 0xdL) != 0) {
            if (pushPreviewVm != null) {
                // read pushPreviewVm.getLoading()
                loadingObservableBoolean = pushPreviewVm.getLoading();
            }
            // Moves listener slot 0 to the current loading observable; a null observable clears
            // the slot.
            updateRegistration(0, loadingObservableBoolean);

            if (loadingObservableBoolean != null) {
                // read pushPreviewVm.getLoading().get()
                loadingGet = loadingObservableBoolean.get();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            if (pushPreviewVm != null) {
                // read pushPreviewVm.getRefreshStatus()
                refreshStatusField = pushPreviewVm.getRefreshStatus();
            }
            updateRegistration(1, refreshStatusField);

            if (refreshStatusField != null) {
                // read pushPreviewVm.getRefreshStatus().get()
                refreshStatus = refreshStatusField.get();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Receives false when the view model or its loading observable is null.
        ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, loadingGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, refreshStatus);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Items are rebound from the view model and its helper only on replacement or full
        // invalidation, not on loading or status changes.
        ContentLayoutBindingAdapter.bindSglItems(this.contentLayout, pushPreviewVm, pushPreviewVmLayoutManagerHelper);
        // The value from getOnRefresh is passed as the refresh argument, with null for the last
        // two.
        ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, pushPreviewVmContentState, null, null);
        AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, pushPreviewVmOnBackClick);
    }
  }
}
