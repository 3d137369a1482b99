/*
 * Binds a BoxVm to a layout holding an app bar, a leading image, two cards with text and three
 * icons, pushing the view model's click handlers and observable values into those views. Changes
 * are tracked as bits in mDirtyFlags: setVm, invalidateAll and the onChange handlers only set bits
 * and ask for a rebind, and executeBindings later takes and clears the bits under the same lock,
 * then updates just the views whose bits are set. Each observable read from the view model
 * occupies one of five local slots through updateRegistration, so its later changes come back
 * through onFieldChange. With no view model set, a pass writes null listeners, a null title, 0 and
 * false into the views.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.palmwifi.mesmart_app.R;

public class ActivityBoxBindingImpl extends ActivityBoxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only viewCenter is looked up by id, and mapBindings puts it at index 10, the slot the
        // constructor hands to the superclass; the other views are found through the tags the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewCenter, 10);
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
    private final android.widget.TextView firstText;
    @NonNull
    private final com.google.android.material.card.MaterialCardView secondCard;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView firstIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView secondIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thirdIcon;

    public ActivityBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers indexes 0 to 10: the ten views kept in this class plus
        // viewCenter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable slots, matching cases 0 to 4 in onFieldChange and the
        // five updateRegistration calls.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find this view; every kept view below gets the same
        // treatment.
        this.rootLayout.setTag(null);
        this.appBarView = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBarView.setTag(null);
        this.leadingIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.leadingIcon.setTag(null);
        this.firstCard = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.firstCard.setTag(null);
        this.firstText = (android.widget.TextView) bindings[4];
        this.firstText.setTag(null);
        this.secondCard = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.secondCard.setTag(null);
        this.secondText = (android.widget.TextView) bindings[6];
        this.secondText.setTag(null);
        this.firstIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.firstIcon.setTag(null);
        this.secondIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.secondIcon.setTag(null);
        this.thirdIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.thirdIcon.setTag(null);
        // Stores this binding as the root's tag so it can be looked up again from the root view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, and 0x40 falls inside
        // every mask in executeBindings, so the first pass reads and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setVm and the observable callbacks may change while
        // executeBindings is reading it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 6 from invalidateAll, means a bind pass is still owed;
            // executeBindings zeroes all bits as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; for any other id nothing is stored and false tells the
        // caller this layout has no such variable.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.device.box.BoxVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.device.box.BoxVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Flag 5 (0x20) is set even when the same or a null view model is passed, and every
            // mask in executeBindings includes it through 0x60, so all listeners and values are
            // read again.
            mDirtyFlags |= 0x20L;
        }
        // Reports property id 8, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 getOpenVisible, 1 getStatusIcon,
        // 2 getCloseVisible, 3 getDeviceName, 4 getDeviceInverseOn, and each handler maps its slot
        // to the bit of the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatusOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other id returns false, which
        // asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 maps to bit 0x2, so a change of the status icon value alone reruns
                    // only the blocks masked with 0x62.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusOn(androidx.databinding.ObservableBoolean StatusOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views are being
            // updated sets fresh bits for another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmEnabled = null;
        boolean vmEnabled1 = false;
        androidx.databinding.ObservableInt vmCount = null;
        int vmCount1 = 0;
        androidx.databinding.ObservableBoolean vmChecked = null;
        boolean vmChecked1 = false;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitle1 = null;
        androidx.databinding.ObservableBoolean vmStatusOn = null;
        boolean vmStatusOn1 = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmLeadClickAndroidXDatabindingViewDataBindingKotlinUnit = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmRightClickAndroidXDatabindingViewDataBindingKotlinUnit = null;
        android.view.View.OnClickListener vmFirstCardClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmFirstIconClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmNodeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmAopenClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCroseClickAndroidViewViewOnClickListener = null;
        // Reading the field once keeps the whole pass working on a single view model reference.
        com.garvador.mesmart.ui.device.box.BoxVm vm = this.vm;

        // 0x7f covers flags 0 to 6; with none set, no value is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners are read only when the view model was replaced or everything was
            // invalidated (0x20 or 0x40); a null view model leaves them null, which later clears
            // the click listeners.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm.leadClick
                        vmLeadClickAndroidXDatabindingViewDataBindingKotlinUnit = vm.getOnNavigationClick();
                        // read vm.firstCardClick
                        vmFirstCardClickAndroidViewViewOnClickListener = vm.getOnOnClick();
                        // read vm.rightClick
                        vmRightClickAndroidXDatabindingViewDataBindingKotlinUnit = vm.getMenuClick();
                        // read vm.firstIconClick
                        vmFirstIconClickAndroidViewViewOnClickListener = vm.getOnTaskClick();
                        // read vm.nodeClick
                        vmNodeClickAndroidViewViewOnClickListener = vm.getOnSubClassClick();
                        // read vm.aopenClick
                        vmAopenClickAndroidViewViewOnClickListener = vm.getOnDeviceInverseClick();
                        // read vm.croseClick
                        vmCroseClickAndroidViewViewOnClickListener = vm.getOnOffClick();
                    }
            }
            // Mask 0x61 is flag 0 plus the view-model and invalidate bits: with dirtyFlags 0x1
            // after only the open-visible value changed, 0x1 & 0x61 = 0x1 runs this block, while
            // 0x1 & 0x62 = 0 skips the status icon block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.enabled
                        vmEnabled = vm.getOpenVisible();
                    }
                    // Moves slot 0's listener to the current observable, or drops it when
                    // vmEnabled is null, so an old view model's field stops marking this binding
                    // dirty.
                    updateRegistration(0, vmEnabled);


                    // A missing view model or observable leaves vmEnabled1 at false.
                    if (vmEnabled != null) {
                        // read vm.enabled.get()
                        vmEnabled1 = vmEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.count
                        vmCount = vm.getStatusIcon();
                    }
                    updateRegistration(1, vmCount);


                    // A missing observable leaves vmCount1 at 0, and that 0 is what setGlideSrc
                    // then receives.
                    if (vmCount != null) {
                        // read vm.count.get()
                        vmCount1 = vmCount.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.checked
                        vmChecked = vm.getCloseVisible();
                    }
                    updateRegistration(2, vmChecked);


                    if (vmChecked != null) {
                        // read vm.checked.get()
                        vmChecked1 = vmChecked.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getDeviceName();
                    }
                    updateRegistration(3, vmTitle);


                    // The title stays null when either the view model or its field is null.
                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitle1 = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.statusOn
                        vmStatusOn = vm.getDeviceInverseOn();
                    }
                    updateRegistration(4, vmStatusOn);


                    if (vmStatusOn != null) {
                        // read vm.statusOn.get()
                        vmStatusOn1 = vmStatusOn.get();
                    }
            }
        }
        // Each write block reuses the mask of its read block, so a view is touched only when the
        // value it shows was read in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            // Both Function0 values go to the app bar, the one from getMenuClick as the menu
            // action and the one from getOnNavigationClick as the leading action.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBarView, vmRightClickAndroidXDatabindingViewDataBindingKotlinUnit);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.setLeadClickListener(this.appBarView, vmLeadClickAndroidXDatabindingViewDataBindingKotlinUnit);
            // Click wiring: firstCard uses getOnOnClick, secondCard getOnOffClick, firstIcon
            // getOnTaskClick, secondIcon getOnDeviceInverseClick and thirdIcon getOnSubClassClick.
            this.firstCard.setOnClickListener(vmFirstCardClickAndroidViewViewOnClickListener);
            this.secondCard.setOnClickListener(vmCroseClickAndroidViewViewOnClickListener);
            this.firstIcon.setOnClickListener(vmFirstIconClickAndroidViewViewOnClickListener);
            this.secondIcon.setOnClickListener(vmAopenClickAndroidViewViewOnClickListener);
            this.thirdIcon.setOnClickListener(vmNodeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBarView, vmTitle1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // leadingIcon shows whatever int getStatusIcon holds, refreshed on bit 0x2 or a
            // view-model change.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.leadingIcon, vmCount1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // firstText's selected state follows getOpenVisible and secondText's below follows
            // getCloseVisible, each false when its observable is absent.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.firstText, vmEnabled1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.secondText, vmChecked1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // secondIcon both carries the getOnDeviceInverseClick listener and shows its selected
            // state from getDeviceInverseOn.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.secondIcon, vmStatusOn1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enabled
        flag 1 (0x2L): vm.count
        flag 2 (0x4L): vm.checked
        flag 3 (0x8L): vm.title
        flag 4 (0x10L): vm.statusOn
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
