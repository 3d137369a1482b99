/*
 * Binds an AvatarVm and a ProfileDetailVm to seven views: an app bar, three icon buttons and two
 * buttons inside a root LinearLayout. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots those bits, reads only the
 * values whose bits are set, re-registers listeners on the observable fields it reads, and pushes
 * results to the views through binding adapters and click listeners. The bit 0x20 set by
 * invalidateAll is part of every mask, so that pass binds everything.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.IconButtonView;
import com.garvador.mesmart.ui.main.AvatarVm;
import com.garvador.mesmart.ui.profile.ProfileDetailVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityProfileDetailBindingImpl extends ActivityProfileDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /* dirty flags:
      0x1: avatarVm avatar name, 0x2: avatarVm avatar count, 0x4: profileDetailVm profile name,
      0x8: profileDetailVm, 0x10: avatarVm, 0x20: invalidate all */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AppBarView mboundView1;

  @NonNull
  private final IconButtonView mboundView2;

  @NonNull
  private final IconButtonView mboundView3;

  @NonNull
  private final IconButtonView mboundView4;

  @NonNull
  private final MaterialButton mboundView5;

  @NonNull
  private final AppCompatButton mboundView6;

  static {
    // Null because the layout declares no included layouts and no views looked up only by id, so
    // mapBindings collects just the bound views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ActivityProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observable local fields: 0 for the icon path field, 1 for the default icon field and 2
    // for the profile name field, matching the updateRegistration indices and the onFieldChange
    // switch.
    super(bindingComponent, root, 3);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppBarView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (IconButtonView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (IconButtonView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (IconButtonView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (MaterialButton) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (AppCompatButton) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Without this call the views stay unbound until a setter or a field change sets a bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // Variable id 8 selects the profile view model and 2 the avatar view model, the same ids
    // passed to notifyPropertyChanged; any other id returns false without changing state.
    if (8 == variableId) {
      setProfileDetailVm((ProfileDetailVm) variable);
    }
    else if (2 == variableId) {
      setAvatarVm((AvatarVm) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAvatarVm(@Nullable AvatarVm Vm) {
    this.avatarVm = Vm;
    synchronized(this) {
      // Bit 0x10 is part of masks 0x33 and 0x30 only, so replacing the avatar view model rereads
      // its click listener and both avatar fields but leaves the profile views alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setProfileDetailVm(@Nullable ProfileDetailVm Vm) {
    this.profileDetailVm = Vm;
    synchronized(this) {
      // Bit 0x8 is part of masks 0x2c and 0x28, so replacing the profile view model rereads all
      // five click handlers and the profile name but not the avatar views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAvatarName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeAvatarCount((ObservableInt) object, fieldId);
      case 2 :
        return onChangeProfileName((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAvatarName(ObservableField<String> Obj, int fieldId) {
    // Only fieldId 0, the id an observable field reports when its value is set, marks the bit;
    // other ids return false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAvatarCount(ObservableInt Obj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProfileName(ObservableField<String> Obj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the same lock the setters use, so a change arriving
      // during this pass sets fresh bits for the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String profileDetailVmProfileName = null;
    ObservableField<String> profileDetailVmProfileNameField = null;
    ProfileDetailVm profileDetailVm = this.profileDetailVm;
    int avatarVmAvatarCount = 0;
    String avatarVmAvatarName = null;
    AvatarVm avatarVm = this.avatarVm;
    ObservableField<String> avatarVmAvatarNameField = null;
    ObservableInt avatarVmAvatarCountField = null;
    Function0<Unit> profileDetailVmOnBackClick = null;
    View.OnClickListener profileDetailVmOnOptionClick = null;
    View.OnClickListener profileDetailVmOnNameClick = null;
    View.OnClickListener profileDetailVmOnPrimaryButtonClick = null;
    View.OnClickListener profileDetailVmOnSecondaryButtonClick = null;
    View.OnClickListener avatarVmOnAvatarClick = null;

    // Mask 0x2c covers a profile name change, a new profile view model or the all bit; a name
    // change alone (0x4) skips the nested listener block but still rereads the name.
    if ((dirtyFlags & 0x2cL) != 0) {

        if ((dirtyFlags & 0x28L) != 0) {

                if (profileDetailVm != null) {
                    // read profileDetailVm.getOnBackClick()
                    profileDetailVmOnBackClick = profileDetailVm.getOnBackClick();
                    // read profileDetailVm.getOnOptionClick()
                    profileDetailVmOnOptionClick = profileDetailVm.getOnOptionClick();
                    // read profileDetailVm.getOnNameClick()
                    profileDetailVmOnNameClick = profileDetailVm.getOnNameClick();
                    // read profileDetailVm.getOnPrimaryButtonClick()
                    profileDetailVmOnPrimaryButtonClick = profileDetailVm.getOnPrimaryButtonClick();
                    // read profileDetailVm.getOnSecondaryButtonClick()
                    profileDetailVmOnSecondaryButtonClick = profileDetailVm.getOnSecondaryButtonClick();
                }
        }

        if (profileDetailVm != null) {
            // read profileDetailVm.getProfileName()
            profileDetailVmProfileNameField = profileDetailVm.getProfileName();
        }
        // Moves listener slot 2 onto the current profile name field, dropping the one on a field
        // from a replaced view model; a null field just clears the slot.
        updateRegistration(2, profileDetailVmProfileNameField);

        if (profileDetailVmProfileNameField != null) {
            // read profileDetailVm.getProfileName().get()
            profileDetailVmProfileName = profileDetailVmProfileNameField.get();
        }
    }
    // Example: the default icon value changes and onChangeAvatarCount sets 0x2; 0x2 & 0x2c is 0 so
    // the profile block is skipped, 0x2 & 0x33 is nonzero so both avatar fields are reread, 0x2 &
    // 0x30 is 0 so the click listener is untouched, and only bindSubCircle runs.
    if ((dirtyFlags & 0x33L) != 0) {

        if ((dirtyFlags & 0x30L) != 0) {

                if (avatarVm != null) {
                    // read avatarVm.getProfileIconClickListener()
                    avatarVmOnAvatarClick = avatarVm.getProfileIconClickListener();
                }
        }

        if (avatarVm != null) {
            // read avatarVm.getIconPath()
            avatarVmAvatarNameField = avatarVm.getIconPath();
            // read avatarVm.getDefaultIcon()
            avatarVmAvatarCountField = avatarVm.getDefaultIcon();
        }
        updateRegistration(0, avatarVmAvatarNameField);
        updateRegistration(1, avatarVmAvatarCountField);

        if (avatarVmAvatarNameField != null) {
            // read avatarVm.getIconPath().get()
            avatarVmAvatarName = avatarVmAvatarNameField.get();
        }
        if (avatarVmAvatarCountField != null) {
            // read avatarVm.getDefaultIcon().get()
            avatarVmAvatarCount = avatarVmAvatarCountField.get();
        }
    }
    // Click handlers are only rewritten when the profile view model was replaced or everything was
    // invalidated, not when its name changes.
    if ((dirtyFlags & 0x28L) != 0) {
        AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, profileDetailVmOnBackClick);
        this.mboundView3.setOnClickListener(profileDetailVmOnNameClick);
        this.mboundView4.setOnClickListener(profileDetailVmOnOptionClick);
        this.mboundView5.setOnClickListener(profileDetailVmOnPrimaryButtonClick);
        this.mboundView6.setOnClickListener(profileDetailVmOnSecondaryButtonClick);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.mboundView2.setOnClickListener(avatarVmOnAvatarClick);
    }
    if ((dirtyFlags & 0x33L) != 0) {
        // With no avatar view model or with null fields this receives null and 0, the defaults
        // declared above.
        IconButtonBindingAdapter.bindSubCircle(this.mboundView2, avatarVmAvatarName, avatarVmAvatarCount);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        IconButtonBindingAdapter.bindMessage(this.mboundView3, profileDetailVmProfileName);
    }
  }
}
