/*
 * Drives the Zigbee search screen from a ZigbeeSearchVm. Seven observable fields on the view model
 * report changes through onFieldChange into bits 0x1 to 0x40 of dirtyFlags; a new view model sets
 * 0x80 and invalidateAll sets 0x100. executeBindings later reads only the dirty values and pushes
 * them into the app bar, status animation, circular progress bar, status text, list and three
 * buttons. Every access to dirtyFlags after construction is made under the object's lock.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.palmwifi.mesmart_app.R;

public class ActivityZigbeeSearchBindingImpl extends ActivityZigbeeSearchBinding {

  /**
   * Null because the layout has no included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // viewTop and viewBottom are not changed by any binding, so mapBindings collects them by id
    // into slots 9 and 10; the constructor hands slot 10 to super as bottomLayout and slot 9 as
    // topLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.viewTop, 9);
    sViewsWithIds.put(R.id.viewBottom, 10);
  }
  /**
   * Bound views at bindings indexes 0 to 8; the two id-only layouts are held by the parent class.
   */
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final com.garvador.mesmart.uc.widget.AppBarView appBarView;
  @NonNull
  private final com.garvador.mesmart.uc.widget.ZigbeeBindStatusGifView statusGifView;
  @NonNull
  private final com.garvador.mesmart.uc.widget.CircularProgressBar progressBar;
  @NonNull
  private final android.widget.TextView statusTextView;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  private final com.google.android.material.button.MaterialButton successButton;
  @NonNull
  private final com.google.android.material.button.MaterialButton retryButton;
  @NonNull
  private final androidx.appcompat.widget.AppCompatButton resetButton;
  /**
   * Every bit stays set until the constructor's invalidateAll replaces it with 0x100.
   */
  private long dirtyFlags = -1L;

  public ActivityZigbeeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the view count, indexes 0 to 10 including the two id-mapped layouts; it is separate
    // from the 7 observable slots passed to super.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityZigbeeSearchBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of observable slots, local field ids 0 to 6; argument order matters, since
    // bindings[10] becomes bottomLayout and bindings[9] becomes topLayout.
    super(bindingComponent, root, 7, (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[9]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.appBarView = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
    this.appBarView.setTag(null);
    this.statusGifView = (com.garvador.mesmart.uc.widget.ZigbeeBindStatusGifView) bindings[2];
    this.statusGifView.setTag(null);
    this.progressBar = (com.garvador.mesmart.uc.widget.CircularProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.statusTextView = (android.widget.TextView) bindings[4];
    this.statusTextView.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.recyclerView.setTag(null);
    this.successButton = (com.google.android.material.button.MaterialButton) bindings[6];
    this.successButton.setTag(null);
    this.retryButton = (com.google.android.material.button.MaterialButton) bindings[7];
    this.retryButton.setTag(null);
    this.resetButton = (androidx.appcompat.widget.AppCompatButton) bindings[8];
    this.resetButton.setTag(null);
    setRootTag(root);
    // Queues a first full pass so the views get default values even before setViewModel is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 alone matches every mask in executeBindings (0x1ff and each of 0x180 to 0x1c0), so
      // it stands for a full refresh.
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while a field change, a new view model or an invalidate is still waiting for
      // executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 8, the id setViewModel notifies, maps to the view model; other ids change
    // nothing and return false.
    if (8 == variableId) {
      setViewModel((com.garvador.mesmart.ui.bind.ZigbeeSearchVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garvador.mesmart.ui.bind.ZigbeeSearchVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x80 lies in every mask in executeBindings, so a new or null view model re-reads all seven
      // observables, the click handlers, the navigation callback and the layout manager.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls in executeBindings: 0 statusText, 1 retryVisible, 2
    // progressMax, 3 bindStatus, 4 failureVisible, 5 successVisible, 6 progress. Each handler sets
    // bit 1 << slot only when fieldId is 0; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onSecondButtonVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onRetryVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onStatusChanged((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.ZigbeeBindStatus>) object, fieldId);
      case 4 :
        return onThirdButtonVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 5 :
        return onFirstButtonVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 6 :
        return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  /**
   * Bit 0x8 reaches bindZigbeeStatus on the status animation view under mask 0x188.
   */
  private boolean onStatusChanged(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.ZigbeeBindStatus> ViewModelBindStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles slot 5, which executeBindings registers to getSuccessVisible(); bit 0x20 sets the
   * success button's visibility under mask 0x1a0.
   */
  private boolean onFirstButtonVisibilityChanged(androidx.databinding.ObservableInt ViewModelFailureVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles slot 1, so its bit 0x2 is consumed by the 0x182 branch.
   */
  private boolean onSecondButtonVisibilityChanged(androidx.databinding.ObservableInt ViewModelProgressMax,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1 refreshes the status text through TextViewBindingAdapter.setText under mask 0x181.
   */
  private boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles slot 4, registered to getFailureVisible(); bit 0x10 sets the reset button's visibility
   * under mask 0x190.
   */
  private boolean onThirdButtonVisibilityChanged(androidx.databinding.ObservableInt ViewModelSuccessVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles slot 2, registered to getProgressMax(); bit 0x4 reaches bindProgressMax under mask
   * 0x184.
   */
  private boolean onRetryVisibilityChanged(ObservableInt ViewModelRetryVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40 reaches bindProgress under mask 0x1c0.
   */
  private boolean onProgressChanged(ObservableInt ViewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared in one locked step, so a change made during this pass sets
    // fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With a null view model every visibility int stays 0, which is View.VISIBLE, so all three
    // buttons are shown, and the other values stay null or 0.
    com.garvador.mesmart.ui.bind.ZigbeeSearchVm viewModel = mViewModel;
    java.lang.String viewModelStatusText = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
    int viewModelProgressMax = 0;
    com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelLayoutManager = null;
    int viewModelSuccessVisible = 0;
    int viewModelRetryVisible = 0;
    com.garvador.mesmart.uc.widget.ZigbeeBindStatus viewModelBindStatus = null;
    android.view.View.OnClickListener viewModelRetryClick = null;
    int viewModelProgress = 0;
    android.view.View.OnClickListener viewModelSuccessClick = null;
    android.view.View.OnClickListener viewModelResetClick = null;
    int viewModelFailureVisible = 0;
    // The locals ending in 1 hold the observables themselves and the plain ones hold their current
    // values; each observable is registered even when it is null.
    androidx.databinding.ObservableField<java.lang.String> viewModelStatusText1 = null;
    androidx.databinding.ObservableInt viewModelRetryVisible1 = null;
    androidx.databinding.ObservableInt viewModelProgressMax1 = null;
    androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.ZigbeeBindStatus> viewModelBindStatus1 = null;
    androidx.databinding.ObservableInt viewModelFailureVisible1 = null;
    androidx.databinding.ObservableInt viewModelSuccessVisible1 = null;
    androidx.databinding.ObservableInt viewModelProgress1 = null;

    // Worked example: if bindStatus and progress change together, the flags are 0x48; only the
    // 0x188 and 0x1c0 branches match, so only bindZigbeeStatus and bindProgress run below.
    if ((dirtyFlags & 0x1ffL) != 0) {

      // Click handlers, the navigation callback and the layout manager are not observable, so they
      // are re-read only for a new view model (0x80) or a full invalidate (0x100).
      if ((dirtyFlags & 0x180L) != 0) {

        if (viewModel != null) {
          // read viewModel.navigationClick
          viewModelNavigationClick = viewModel.getNavigationClick();
          // read viewModel.layoutManager
          viewModelLayoutManager = viewModel.getLayoutManager();
          // read viewModel.retryClick
          viewModelRetryClick = viewModel.getOnRetryClick();
          // read viewModel.successClick
          viewModelSuccessClick = viewModel.getOnFinishClick();
          // read viewModel.resetClick
          viewModelResetClick = viewModel.getOnResetClick();
        }
      }
      if ((dirtyFlags & 0x181L) != 0) {

        if (viewModel != null) {
          // read viewModel.statusText
          viewModelStatusText1 = viewModel.getStatusText();
        }
        // Registering slot 0 against the current observable, even null, moves change tracking to
        // whatever the view model now returns; later slots do the same.
        updateRegistration(0, viewModelStatusText1);


        if (viewModelStatusText1 != null) {
          // read viewModel.statusText.value
          viewModelStatusText = viewModelStatusText1.get();
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {

        if (viewModel != null) {
          // read viewModel.retryVisible
          viewModelRetryVisible1 = viewModel.getRetryVisible();
        }
        updateRegistration(1, viewModelRetryVisible1);


        if (viewModelRetryVisible1 != null) {
          // read viewModel.retryVisible.value
          viewModelRetryVisible = viewModelRetryVisible1.get();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {

        if (viewModel != null) {
          // read viewModel.progressMax
          viewModelProgressMax1 = viewModel.getProgressMax();
        }
        updateRegistration(2, viewModelProgressMax1);


        if (viewModelProgressMax1 != null) {
          // read viewModel.progressMax.value
          viewModelProgressMax = viewModelProgressMax1.get();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {

        if (viewModel != null) {
          // read viewModel.bindStatus
          viewModelBindStatus1 = viewModel.getBindStatus();
        }
        updateRegistration(3, viewModelBindStatus1);


        if (viewModelBindStatus1 != null) {
          // read viewModel.bindStatus.value
          viewModelBindStatus = viewModelBindStatus1.get();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {

        if (viewModel != null) {
          // read viewModel.failureVisible
          viewModelFailureVisible1 = viewModel.getFailureVisible();
        }
        updateRegistration(4, viewModelFailureVisible1);


        if (viewModelFailureVisible1 != null) {
          // read viewModel.failureVisible.value
          viewModelFailureVisible = viewModelFailureVisible1.get();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {

        if (viewModel != null) {
          // read viewModel.successVisible
          viewModelSuccessVisible1 = viewModel.getSuccessVisible();
        }
        updateRegistration(5, viewModelSuccessVisible1);


        if (viewModelSuccessVisible1 != null) {
          // read viewModel.successVisible.value
          viewModelSuccessVisible = viewModelSuccessVisible1.get();
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {

        if (viewModel != null) {
          // read viewModel.progress
          viewModelProgress1 = viewModel.getProgress();
        }
        updateRegistration(6, viewModelProgress1);


        if (viewModelProgress1 != null) {
          // read viewModel.progress.value
          viewModelProgress = viewModelProgress1.get();
        }
      }
    }
    // Runs only for a new view model or a full invalidate; every handler and the callback may be
    // null when there is no view model.
    if ((dirtyFlags & 0x180L) != 0) {

      com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBarView, viewModelNavigationClick);
      // bindLayoutManager receives the view model itself along with its layout manager helper.
      com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, viewModel, viewModelLayoutManager);
      this.successButton.setOnClickListener(viewModelSuccessClick);
      this.retryButton.setOnClickListener(viewModelRetryClick);
      this.resetButton.setOnClickListener(viewModelResetClick);
    }
    if ((dirtyFlags & 0x188L) != 0) {

      com.garvador.mesmart.binding.adapter.ZigbeeBindStatusBindingAdapter.bindZigbeeStatus(
          this.statusGifView, viewModelBindStatus);
    }
    // When max and progress are both dirty, bindProgressMax runs before bindProgress in the same
    // pass.
    if ((dirtyFlags & 0x184L) != 0) {

      com.garvador.mesmart.binding.adapter.CircularProgressBindingAdapter.bindProgressMax(
          this.progressBar, viewModelProgressMax);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      com.garvador.mesmart.binding.adapter.CircularProgressBindingAdapter.bindProgress(this.progressBar,
          viewModelProgress);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView,
          viewModelStatusText);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      this.successButton.setVisibility(viewModelSuccessVisible);
    }
    // The retry button's visibility comes from retryVisible (id 1, bit 0x2).
    if ((dirtyFlags & 0x182L) != 0) {

      this.retryButton.setVisibility(viewModelRetryVisible);
    }
    // The reset button is shown or hidden by failureVisible rather than by a flag of its own.
    if ((dirtyFlags & 0x190L) != 0) {

      this.resetButton.setVisibility(viewModelFailureVisible);
    }
  }
}
