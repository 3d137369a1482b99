/*
 * Binds a CurtainActionVm to an app bar, a leading image and two cards that each hold a frame and
 * an icon. setVm, invalidateAll and the four observable handlers only set bits in mDirtyFlags and
 * request a rebind; executeBindings clears them and refreshes only the views whose bits were set.
 * The first card is wired to getOnCloseClick with its frame and icon selected from
 * getCloseSelected, and the second card to getOnOpenClick with getOpenSelected. The view model
 * lives in the inherited actionVm field, and each of its four observables holds one local slot
 * registered through updateRegistration.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCurtainActionBindingImpl extends ActivityCurtainActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With sViewsWithIds null, mapBindings locates all nine views through their tags rather
        // than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBarView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    @NonNull
    private final com.google.android.material.card.MaterialCardView firstCard;
    @NonNull
    private final android.widget.FrameLayout firstFrame;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView firstIcon;
    @NonNull
    private final com.google.android.material.card.MaterialCardView secondCard;
    @NonNull
    private final android.widget.FrameLayout secondFrame;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView secondIcon;

    public ActivityCurtainActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the nine view fields at indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCurtainActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each kept view's mapping tag is cleared after it is captured.
        this.rootLayout.setTag(null);
        this.appBarView = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBarView.setTag(null);
        this.leadingIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.leadingIcon.setTag(null);
        this.firstCard = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.firstCard.setTag(null);
        this.firstFrame = (android.widget.FrameLayout) bindings[4];
        this.firstFrame.setTag(null);
        this.firstIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.firstIcon.setTag(null);
        this.secondCard = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.secondCard.setTag(null);
        this.secondFrame = (android.widget.FrameLayout) bindings[7];
        this.secondFrame.setTag(null);
        this.secondIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.secondIcon.setTag(null);
        // Stores this binding as the root view's tag.
        setRootTag(root);
        // Sets 0x20, which every mask in executeBindings contains, so the first pass writes all
        // listeners and values.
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
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one accepted; any other id stores nothing and returns false.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.scene.curtain.CurtainActionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.scene.curtain.CurtainActionVm Vm) {
        this.actionVm = Vm;
        synchronized(this) {
            // Flag 4 (0x10) appears in every mask through 0x30, so a new or null view model
            // rereads every listener and observable.
            mDirtyFlags |= 0x10L;
        }
        // Reports id 8 so observers of this binding see the new view model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to the view model's observables: 0 getImageRes, 1 getOpenSelected, 2
        // getDeviceName, 3 getCloseSelected, each to the bit of the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        // Only field id 0 sets the bit and returns true; any other id is ignored and needs no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step so a change during the update
            // phase is kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean actionVmEnabled = null;
        boolean actionVmEnabled1 = false;
        androidx.databinding.ObservableInt actionVmCount = null;
        androidx.databinding.ObservableField<java.lang.String> actionVmTitle = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> actionVmLeadClickAndroidXDatabindingViewDataBindingKotlinUnit = null;
        android.view.View.OnClickListener actionVmCroseClickAndroidViewViewOnClickListener = null;
        int actionVmCount1 = 0;
        // One read of actionVm keeps this pass on a single reference.
        com.garvador.mesmart.ui.scene.curtain.CurtainActionVm actionVm = this.actionVm;
        android.view.View.OnClickListener actionVmAopenClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean actionVmVisible = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> actionVmRightClickAndroidXDatabindingViewDataBindingKotlinUnit = null;
        java.lang.String actionVmTitle1 = null;
        boolean actionVmVisible1 = false;

        // 0x3f covers flags 0 to 5; when none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners are refetched only for bits 0x10 or 0x20; with a null view model all four
            // stay null and the cards and app bar lose their handlers.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (actionVm != null) {
                        // read actionVm.leadClick
                        actionVmLeadClickAndroidXDatabindingViewDataBindingKotlinUnit = actionVm.getOnNavigationClick();
                        // read actionVm.rightClick
                        actionVmRightClickAndroidXDatabindingViewDataBindingKotlinUnit = actionVm.getOnSaveClick();
                        // read actionVm.croseClick
                        actionVmCroseClickAndroidViewViewOnClickListener = actionVm.getOnCloseClick();
                        // read actionVm.aopenClick
                        actionVmAopenClickAndroidViewViewOnClickListener = actionVm.getOnOpenClick();
                    }
            }
            // Worked case: after only getOpenSelected changed, dirtyFlags is 0x2, so 0x2 & 0x31 =
            // 0 skips this block and 0x2 & 0x32 = 0x2 runs the next one.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (actionVm != null) {
                        // read actionVm.count
                        actionVmCount = actionVm.getImageRes();
                    }
                    // Re-registering slot 0 on the current observable, or none when it is null,
                    // stops a replaced view model's image value from marking this binding.
                    updateRegistration(0, actionVmCount);


                    // Without an observable the image value stays 0.
                    if (actionVmCount != null) {
                        // read actionVm.count.get()
                        actionVmCount1 = actionVmCount.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (actionVm != null) {
                        // read actionVm.visible
                        actionVmVisible = actionVm.getOpenSelected();
                    }
                    updateRegistration(1, actionVmVisible);


                    if (actionVmVisible != null) {
                        // read actionVm.visible.get()
                        actionVmVisible1 = actionVmVisible.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (actionVm != null) {
                        // read actionVm.title
                        actionVmTitle = actionVm.getDeviceName();
                    }
                    updateRegistration(2, actionVmTitle);


                    // The title stays null if the view model or its field is missing.
                    if (actionVmTitle != null) {
                        // read actionVm.title.get()
                        actionVmTitle1 = actionVmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (actionVm != null) {
                        // read actionVm.enabled
                        actionVmEnabled = actionVm.getCloseSelected();
                    }
                    updateRegistration(3, actionVmEnabled);


                    // A missing getCloseSelected observable leaves the close side unselected.
                    if (actionVmEnabled != null) {
                        // read actionVm.enabled.get()
                        actionVmEnabled1 = actionVmEnabled.get();
                    }
            }
        }
        // Write blocks use the same masks as their read blocks, so only views whose values were
        // read get updated.
        if ((dirtyFlags & 0x30L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBarView, actionVmRightClickAndroidXDatabindingViewDataBindingKotlinUnit);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.setLeadClickListener(this.appBarView, actionVmLeadClickAndroidXDatabindingViewDataBindingKotlinUnit);
            // firstCard triggers getOnCloseClick and secondCard getOnOpenClick, matching the
            // selected states set from getCloseSelected and getOpenSelected below.
            this.firstCard.setOnClickListener(actionVmCroseClickAndroidViewViewOnClickListener);
            this.secondCard.setOnClickListener(actionVmAopenClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The app bar title comes from getDeviceName's current value.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBarView, actionVmTitle1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // leadingIcon receives the int from getImageRes, 0 when it is absent.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.leadingIcon, actionVmCount1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // firstFrame and firstIcon both take the same getCloseSelected value in the same
            // block, so they show the same selected state after each pass.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.firstFrame, actionVmEnabled1);
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.firstIcon, actionVmEnabled1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // secondFrame and secondIcon share the getOpenSelected value the same way.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.secondFrame, actionVmVisible1);
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.secondIcon, actionVmVisible1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionVm.count
        flag 1 (0x2L): actionVm.visible
        flag 2 (0x4L): actionVm.title
        flag 3 (0x8L): actionVm.enabled
        flag 4 (0x10L): actionVm
        flag 5 (0x20L): null
    flag mapping end*/
}
