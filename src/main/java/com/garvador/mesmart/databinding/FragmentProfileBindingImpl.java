/*
 * Binds the profile screen. A ProfileVm supplies click listeners for ten action buttons and the
 * background image, an app bar offset listener, the collapse state, the user name, nickname and
 * app version, while an AvatarVm supplies the avatar image and its click listener. Six observer
 * slots watch the view models' observable fields; a change to one of them, or a new view model,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the bits,
 * rereads only the values under set bits, re-registers the observers and writes the results to the
 * views. The two view models use separate bits, so replacing one leaves the views of the other
 * untouched.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar has an id but no binding expression, so this map tells mapBindings to place
        // it in slot 17; its tag is therefore not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.palmwifi.mesmart_app.R.id.toolbar, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton1;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton2;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton3;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton4;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton5;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton6;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton7;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView signatureText;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton8;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton9;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView actionButton10;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: 0 is the CoordinatorLayout root, 1 to 16 are the tagged views, and 17 is
        // the toolbar found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots, in order 0 to 5: collapsed, iconPath, userName, appVersion, nickname
        // and defaultIcon.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        // Each tagged view's tag is cleared once mapBindings has used it to find the view.
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Slots 10 to 16 hold actionButton1 to actionButton7, while slots 7 to 9 hold
        // actionButton8 to actionButton10, so field numbers do not follow slot order.
        this.actionButton1 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[10];
        this.actionButton1.setTag(null);
        this.actionButton2 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[11];
        this.actionButton2.setTag(null);
        this.actionButton3 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[12];
        this.actionButton3.setTag(null);
        this.actionButton4 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[13];
        this.actionButton4.setTag(null);
        this.actionButton5 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[14];
        this.actionButton5.setTag(null);
        this.actionButton6 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[15];
        this.actionButton6.setTag(null);
        this.actionButton7 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[16];
        this.actionButton7.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.signatureText = (android.widget.TextView) bindings[5];
        this.signatureText.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[6];
        this.backgroundImage.setTag(null);
        this.actionButton8 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[7];
        this.actionButton8.setTag(null);
        this.actionButton9 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[8];
        this.actionButton9.setTag(null);
        this.actionButton10 = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[9];
        this.actionButton10.setTag(null);
        // Ties the binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // After the field initializer set every bit, invalidateAll leaves only 0x100, which the
        // first pass still treats as everything dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings (0x15d, 0x1a2 and each narrower
                // one), so this single bit makes the whole screen rebind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for either view model, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 maps to profileVm and id 2 to avatarVm; any other id returns false and nothing is
        // stored.
        if (8 == variableId) {
            setProfileVm((com.garvador.mesmart.ui.main.ProfileVm) variable);
        }
        else if (2 == variableId) {
            setAvatarVm((com.garvador.mesmart.ui.main.AvatarVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileVm(@Nullable com.garvador.mesmart.ui.main.ProfileVm ProfileVm) {
        this.mProfileVm = ProfileVm;
        synchronized(this) {
            // 0x40 is in every profile mask (0x15d, 0x140, 0x141, 0x144, 0x148, 0x150) and in no
            // avatar mask, so the avatar image is not rewritten when only the ProfileVm is
            // replaced.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAvatarVm(@Nullable com.garvador.mesmart.ui.main.AvatarVm AvatarVm) {
        this.mAvatarVm = AvatarVm;
        synchronized(this) {
            // 0x80 is only in masks 0x1a2 and 0x180, so a new AvatarVm rebinds just the avatar
            // picture and its click listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0, 2, 3 and 4 belong to
        // ProfileVm fields and slots 1 and 5 to AvatarVm fields.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileVmCollapsed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAvatarVmIconPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProfileVmUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProfileVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProfileVmNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAvatarVmDefaultIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileVmCollapsed(androidx.databinding.ObservableBoolean profileVmCollapsed, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit; other property ids return false
        // and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarVmIconPath(androidx.databinding.ObservableField<java.lang.String> avatarVmIconPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // iconPath and defaultIcon share the mask 0x1a2, so a change to either rereads
                    // both and redraws the avatar from the pair.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileVmUserName(androidx.databinding.ObservableField<java.lang.String> profileVmUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 only reaches masks 0x15d and 0x144, so a user name change updates
                    // nameText alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileVmAppVersion(androidx.databinding.ObservableField<java.lang.String> profileVmAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x148, which only writes the version message on
                    // actionButton7.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileVmNickname(androidx.databinding.ObservableField<java.lang.String> profileVmNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 feeds mask 0x150, which only rewrites signatureText.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarVmDefaultIcon(androidx.databinding.ObservableInt avatarVmDefaultIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Like iconPath, this bit falls under 0x1a2 and triggers a full reread of the
                    // avatar pair.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock keeps a change that lands during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.main.ProfileVm profileVm = mProfileVm;
        // These defaults are what the views receive when a view model or its field is null: false
        // for collapsed, null strings and listeners, and 0 for the default icon.
        boolean profileVmCollapsedGet = false;
        com.garvador.mesmart.ui.main.AvatarVm avatarVm = mAvatarVm;
        androidx.databinding.ObservableBoolean profileVmCollapsed = null;
        java.lang.String avatarVmIconPathGet = null;
        androidx.databinding.ObservableField<java.lang.String> avatarVmIconPath = null;
        java.lang.String profileVmUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> profileVmUserName = null;
        java.lang.String profileVmAppVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> profileVmAppVersion = null;
        androidx.databinding.ObservableField<java.lang.String> profileVmNickname = null;
        java.lang.String profileVmNicknameGet = null;
        androidx.databinding.ObservableInt avatarVmDefaultIcon = null;
        android.view.View.OnClickListener profileVmPushCenterClick = null;
        android.view.View.OnClickListener profileVmServiceTermClick = null;
        android.view.View.OnClickListener profileVmCustomServiceClick = null;
        android.view.View.OnClickListener profileVmProductManualClick = null;
        android.view.View.OnClickListener profileVmProductResetClick = null;
        int avatarVmDefaultIconGet = 0;
        android.view.View.OnClickListener profileVmFeedbackCenterClick = null;
        android.view.View.OnClickListener profileVmSettingClick = null;
        android.view.View.OnClickListener profileVmProfileClick = null;
        android.view.View.OnClickListener profileVmPrivacyPolicyClick = null;
        com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener profileVmOffsetListener = null;
        android.view.View.OnClickListener profileVmProductFaqClick = null;
        android.view.View.OnClickListener avatarVmProfileIconClickListener = null;
        android.view.View.OnClickListener profileVmVersionUpdateClick = null;

        // 0x15d is the union of the profile bits 0x1, 0x4, 0x8, 0x10, 0x40 and 0x100, so an
        // avatar-only change skips every ProfileVm read.
        if ((dirtyFlags & 0x15dL) != 0) {


            // All twelve ProfileVm listeners are plain getters with nothing to observe, so they
            // are reread only on a new ProfileVm (0x40) or a full invalidate (0x100).
            if ((dirtyFlags & 0x140L) != 0) {

                    if (profileVm != null) {
                        // read profileVm.pushCenterClick
                        profileVmPushCenterClick = profileVm.getOnPushCenterClick();
                        // read profileVm.serviceTermClick
                        profileVmServiceTermClick = profileVm.getOnServiceTermClick();
                        // read profileVm.customServiceClick
                        profileVmCustomServiceClick = profileVm.getOnCustomServiceClick();
                        // read profileVm.productManualClick
                        profileVmProductManualClick = profileVm.getOnProductManualClick();
                        // read profileVm.productResetClick
                        profileVmProductResetClick = profileVm.getOnProductResetClick();
                        // read profileVm.feedbackCenterClick
                        profileVmFeedbackCenterClick = profileVm.getOnFeedbackCenterClick();
                        // read profileVm.settingClick
                        profileVmSettingClick = profileVm.getOnSettingClick();
                        // read profileVm.profileClick
                        profileVmProfileClick = profileVm.getOnProfileClick();
                        // read profileVm.privacyPolicyClick
                        profileVmPrivacyPolicyClick = profileVm.getOnPrivacyPolicyClick();
                        // read profileVm.offsetListener
                        profileVmOffsetListener = profileVm.getOnOffsetListener();
                        // read profileVm.productFaqClick
                        profileVmProductFaqClick = profileVm.getOnProductFaqClick();
                        // read profileVm.versionUpdateClick
                        profileVmVersionUpdateClick = profileVm.getOnVersionUpdateClick();
                    }
            }
            // Example: collapsed toggles and the flags become 0x1. 0x1 & 0x15d and 0x1 & 0x141 are
            // nonzero, while 0x1 & 0x140, 0x144, 0x148, 0x150 and 0x1a2 are all zero, so only
            // setTitleEnabled runs.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (profileVm != null) {
                        // read profileVm.collapsed
                        profileVmCollapsed = profileVm.getCollapsed();
                    }
                    // Registration runs even with a null profileVm, so a null here stops watching
                    // the previous collapsed observable.
                    updateRegistration(0, profileVmCollapsed);


                    if (profileVmCollapsed != null) {
                        // read profileVm.collapsed.get()
                        profileVmCollapsedGet = profileVmCollapsed.get();
                    }
            }
            // Each string field has its own bit, so one field's change leaves the other strings
            // unread.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (profileVm != null) {
                        // read profileVm.userName
                        profileVmUserName = profileVm.getUserName();
                    }
                    // Slot 2 is moved to the current userName observable, or cleared when it is
                    // null.
                    updateRegistration(2, profileVmUserName);


                    if (profileVmUserName != null) {
                        // read profileVm.userName.get()
                        profileVmUserNameGet = profileVmUserName.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (profileVm != null) {
                        // read profileVm.appVersion
                        profileVmAppVersion = profileVm.getAppVersion();
                    }
                    // Keeps slot 3 on the current appVersion observable.
                    updateRegistration(3, profileVmAppVersion);


                    if (profileVmAppVersion != null) {
                        // read profileVm.appVersion.get()
                        profileVmAppVersionGet = profileVmAppVersion.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (profileVm != null) {
                        // read profileVm.nickname
                        profileVmNickname = profileVm.getNickname();
                    }
                    // Keeps slot 4 on the current nickname observable.
                    updateRegistration(4, profileVmNickname);


                    if (profileVmNickname != null) {
                        // read profileVm.nickname.get()
                        profileVmNicknameGet = profileVmNickname.get();
                    }
            }
        }
        // 0x1a2 gathers the avatar bits 0x2, 0x20, 0x80 and 0x100; the inner check below repeats
        // the same mask.
        if ((dirtyFlags & 0x1a2L) != 0) {


            // The avatar click listener has no observable, so only a new AvatarVm or a full
            // invalidate rereads it.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (avatarVm != null) {
                        // read avatarVm.profileIconClickListener
                        avatarVmProfileIconClickListener = avatarVm.getProfileIconClickListener();
                    }
            }
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (avatarVm != null) {
                        // read avatarVm.iconPath
                        avatarVmIconPath = avatarVm.getIconPath();
                        // read avatarVm.defaultIcon
                        avatarVmDefaultIcon = avatarVm.getDefaultIcon();
                    }
                    // Both avatar slots are refreshed together, and a null avatarVm clears both.
                    updateRegistration(1, avatarVmIconPath);
                    updateRegistration(5, avatarVmDefaultIcon);


                    if (avatarVmIconPath != null) {
                        // read avatarVm.iconPath.get()
                        avatarVmIconPathGet = avatarVmIconPath.get();
                    }
                    if (avatarVmDefaultIcon != null) {
                        // read avatarVm.defaultIcon.get()
                        avatarVmDefaultIconGet = avatarVmDefaultIcon.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {

            // The offset listener is attached to the app bar through the AppBarLayoutBinding
            // helper.
            com.garvador.mesmart.binding.AppBarLayoutBinding.bindOffsetListener(this.appBarLayout, profileVmOffsetListener, null);
            this.actionButton1.setOnClickListener(profileVmProductResetClick);
            this.actionButton2.setOnClickListener(profileVmProductFaqClick);
            this.actionButton3.setOnClickListener(profileVmFeedbackCenterClick);
            this.actionButton4.setOnClickListener(profileVmCustomServiceClick);
            this.actionButton5.setOnClickListener(profileVmServiceTermClick);
            this.actionButton6.setOnClickListener(profileVmPrivacyPolicyClick);
            // actionButton7 takes the version-update click here and shows the app version through
            // bindMessage below.
            this.actionButton7.setOnClickListener(profileVmVersionUpdateClick);
            // The background image takes the setting click listener.
            this.backgroundImage.setOnClickListener(profileVmSettingClick);
            this.actionButton8.setOnClickListener(profileVmProfileClick);
            this.actionButton9.setOnClickListener(profileVmPushCenterClick);
            this.actionButton10.setOnClickListener(profileVmProductManualClick);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The collapse state turns the collapsing toolbar title on or off; without a view
            // model the title is disabled.
            this.collapsingToolbar.setTitleEnabled(profileVmCollapsedGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The app version text becomes actionButton7's message and is null when no version is
            // present.
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.actionButton7, profileVmAppVersionGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The avatar image click listener comes from AvatarVm, not ProfileVm.
            this.avatarImage.setOnClickListener(avatarVmProfileIconClickListener);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            // The avatar is drawn from the path and the default icon together, so both values are
            // passed on every avatar pass.
            com.garvador.mesmart.binding.ImageViewBinding.setProfileIcon(this.avatarImage, avatarVmIconPathGet, avatarVmDefaultIconGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // nameText shows userName and signatureText shows nickname, each behind its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileVmUserNameGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, profileVmNicknameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileVm.collapsed
        flag 1 (0x2L): avatarVm.iconPath
        flag 2 (0x4L): profileVm.userName
        flag 3 (0x8L): profileVm.appVersion
        flag 4 (0x10L): profileVm.nickname
        flag 5 (0x20L): avatarVm.defaultIcon
        flag 6 (0x40L): profileVm
        flag 7 (0x80L): avatarVm
        flag 8 (0x100L): null
    flag mapping end*/
}
