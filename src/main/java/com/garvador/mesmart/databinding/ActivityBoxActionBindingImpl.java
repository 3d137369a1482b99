/*
 * Links a BoxActionVm to eight views of one layout: a root LinearLayout, an app bar, two image
 * views, two cards and two text views. Setting the view model, or a change in any of its five
 * observable fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock. It rereads only the values those bits select, moves
 * listener registrations to the observables it read, and pushes the values into the views through
 * static binding helpers.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.ui.scene.box.BoxActionVm;

public class ActivityBoxActionBindingImpl extends ActivityBoxActionBinding {

  /**
   * Null here and in sViewsWithIds, so mapBindings gets no include table and no extra id table,
   * only the eight-slot count.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AppBarView mboundView1;

  @NonNull
  private final AppCompatImageView mboundView2;

  @NonNull
  private final AppCompatImageView mboundView3;

  @NonNull
  private final MaterialCardView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final MaterialCardView mboundView6;

  @NonNull
  private final TextView mboundView7;

  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * mapBindings returns an eight-element array whose indexes 0 to 7 match the mboundView fields
   * assigned below.
   */
  public ActivityBoxActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityBoxActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 5 is the number of observable slots, matching ids 0 to 4 used by updateRegistration and
      // onFieldChange.
      super(bindingComponent, root, 5
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each captured view's tag is reset to null, and setRootTag then ties root to this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppBarView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (MaterialCardView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (MaterialCardView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 lies inside every mask in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70),
        // so assigning it alone reruns every block; it also replaces any bits already pending.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the all-ones starting value of mDirtyFlags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 8 is the only variable accepted, the same id passed to notifyPropertyChanged in
    // setViewModel. Any other id returns false and changes nothing; a non-BoxActionVm value fails
    // the cast.
    if (8 == variableId) {
      setViewModel((BoxActionVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BoxActionVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is part of all six masks, so a new view model rereads its four handlers and all
        // five observables. For example, dirty 0x20 & 0x61 is nonzero.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(8);
    // Schedules a later executeBindings pass instead of writing the views now.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so slot 0 is offVisible, 1 iconIndex,
    // 2 onVisible, 3 title and 4 inverse, whatever the handler names say. Unknown slots return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeEnableFlag((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeCountValue((ObservableInt) object, fieldId);
      case 2 :
        return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Handles slot 0, viewModel.offVisible. Only fieldId 0, the id the component mapper names _all,
   * sets bit 0x1 and returns true so a rebind follows; other ids are ignored.
   */
  private boolean onChangeEnableFlag(ObservableBoolean ViewModelOffVisibleGetValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 1, viewModel.iconIndex, sets bit 0x2 on fieldId 0.
   */
  private boolean onChangeCountValue(ObservableInt ViewModelIconIndexGetValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 2, viewModel.onVisible, sets bit 0x4 on fieldId 0.
   */
  private boolean onChangeCheckedFlag(ObservableBoolean ViewModelOnVisibleGetValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 3, viewModel.title, sets bit 0x8 on fieldId 0.
   */
  private boolean onChangeTitle(ObservableField<String> ViewModelTitleGetValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 4, viewModel.inverse, sets bit 0x10 on fieldId 0.
   */
  private boolean onChangeLoadingFlag(ObservableBoolean ViewModelInverseGetValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared in one locked step. A change during this pass sets fresh bits
    // for the next pass and is not wiped by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        boolean viewModelOffVisibleGetValue = false;
        ObservableBoolean viewModelOffVisible = null;
        int viewModelIconIndexGetValue = 0;
        ObservableInt viewModelIconIndex = null;
        boolean viewModelOnVisibleGetValue = false;
        ObservableBoolean viewModelOnVisible = null;
        java.lang.String viewModelTitleGetValue = null;
        ObservableField<String> viewModelTitle = null;
        boolean viewModelInverseGetValue = false;
        ObservableBoolean viewModelInverse = null;
        // mViewModel is read once, so every read in this pass uses the same instance.
        com.garvador.mesmart.ui.scene.box.BoxActionVm viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSave = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationClick = null;
        android.view.View.OnClickListener viewModelOnOffClick = null;
        android.view.View.OnClickListener viewModelOnOnClick = null;

        // 0x7f spans bits 0 to 6; without any of them nothing is read and no write block runs.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The four handlers are plain getter results, not observables, so only a new view
            // model or a full invalidation (0x60) rereads them.
            if ((dirtyFlags & 0x60L) != 0) {

                // With no view model the handlers stay null and the write phase clears the click
                // listeners.
                if (viewModel != null) {
                    // read viewModel.onNavigationClick
                    viewModelOnNavigationClick = viewModel.getOnNavigationClick();
                    // read viewModel.onOffClick
                    viewModelOnOffClick = viewModel.getOnOffClick();
                    // read viewModel.onSave
                    viewModelOnSave = viewModel.getOnSaveClick();
                    // read viewModel.onOnClick
                    viewModelOnOnClick = viewModel.getOnOnClick();
                }
            }
            // 0x61 is bit 0 plus 0x60. If only offVisible fires, dirty is 0x1, so only this read
            // block and the 0x61 write block run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offVisible
                        viewModelOffVisible = viewModel.getOffVisible();
                    }
                    // Slot 0 is moved to whatever observable was just read, or to none when it is
                    // null, so later changes reach onChangeEnableFlag.
                    updateRegistration(0, viewModelOffVisible);

                    // With no observable the value stays false.
                    if (viewModelOffVisible != null) {
                        // read viewModel.offVisible.get()
                        viewModelOffVisibleGetValue = viewModelOffVisible.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconIndex
                        viewModelIconIndex = viewModel.getIconIndex();
                    }
                    updateRegistration(1, viewModelIconIndex);

                    // A missing iconIndex leaves 0 for setGlideSrc.
                    if (viewModelIconIndex != null) {
                        // read viewModel.iconIndex.get()
                        viewModelIconIndexGetValue = viewModelIconIndex.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onVisible
                        viewModelOnVisible = viewModel.getOnVisible();
                    }
                    updateRegistration(2, viewModelOnVisible);

                    if (viewModelOnVisible != null) {
                        // read viewModel.onVisible.get()
                        viewModelOnVisibleGetValue = viewModelOnVisible.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);

                    // A missing title leaves null for bindTitleText.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inverse
                        viewModelInverse = viewModel.getInverse();
                    }
                    updateRegistration(4, viewModelInverse);

                    if (viewModelInverse != null) {
                        // read viewModel.inverse.get()
                        viewModelInverseGetValue = viewModelInverse.get();
                    }
            }
        }
        // The write blocks use the same masks as the reads, so each view is written only when its
        // source was reread in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

                // The save handler becomes the app bar's menu click, and the navigation handler
                // its navigation click.
                com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.mboundView1, viewModelOnSave);
                com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, viewModelOnNavigationClick);
                this.mboundView4.setOnClickListener(viewModelOnOffClick);
                this.mboundView6.setOnClickListener(viewModelOnOnClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // The first image view's selected state follows viewModel.inverse.
                com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView2, viewModelInverseGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // The second image view's image is chosen from iconIndex.
                com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.mboundView3, viewModelIconIndexGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // The first text view's selected state follows offVisible, and the second text
                // view's state below follows onVisible.
                com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView5, viewModelOffVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.mboundView7, viewModelOnVisibleGetValue);
        }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.offVisible
      flag 1 (0x2L): viewModel.iconIndex
      flag 2 (0x4L): viewModel.onVisible
      flag 3 (0x8L): viewModel.title
      flag 4 (0x10L): viewModel.inverse
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
