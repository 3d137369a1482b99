/*
 * Binds five views (a root layout, an app bar, a text input layout, its edit text and a button) to
 * a PasswordForgetVm, with the username text flowing both ways. Changes to the view model's
 * observables, setVm and invalidateAll set bits in mDirtyFlags. Each executeBindings pass takes
 * and clears those bits, rereads only the values whose masks match, and pushes them into the
 * views. Typing goes the other way through usernameInputandroidTextAttrChanged, which copies the
 * edit text's content into vm.model.username.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each tracked observable has a fixed slot from 0 to 5. updateRegistration and onFieldChange use
 * the same slot number, and each slot has a matching dirty bit in the flag mapping at the end of
 * the class.
 */
public class ActivityPasswordForgetBindingImpl extends ActivityPasswordForgetBinding {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no extra id-to-index
     * entries.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener usernameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text changes once the watcher is attached on a full pass. It reads
        // mVm on every call, so a view model swapped in by setVm receives the text without
        // attaching the watcher again.
        @Override
        public void onChange() {
            // Inverse of vm.model.username.get()
            //         is vm.model.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm.model
            com.garvador.mesmart.model.user.LoginModel vmModel = null;
            // vm.model.username
            androidx.databinding.ObservableField<java.lang.String> vmModelUsername = null;
            // vm != null
            boolean vmJavaLangObjectNull1 = false;
            // vm.model != null
            boolean vmModelJavaLangObjectNull = false;
            // vm.model.username != null
            boolean vmModelUsernameJavaLangObjectNull = false;
            // vm
            com.garvador.mesmart.ui.login.PasswordForgetVm vm = mVm;


            // Each link of vm.model.username is checked in turn. If the view model, its model or
            // the field is null, the typed text is dropped and nothing is written.
            vmJavaLangObjectNull1 = (vm) != (null);
            if (vmJavaLangObjectNull1) {


                vmModel = vm.getModel();

                vmModelJavaLangObjectNull = (vmModel) != (null);
                if (vmModelJavaLangObjectNull) {


                    vmModelUsername = vmModel.getUsername();

                    vmModelUsernameJavaLangObjectNull = (vmModelUsername) != (null);
                    if (vmModelUsernameJavaLangObjectNull) {




                        // When the text differs from the stored value, the field notifies slot 0.
                        // That marks bit 0x1 and queues a rebind of the edit text's text.
                        vmModelUsername.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ActivityPasswordForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views mapBindings collects, which the private constructor reads
        // back as indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, one for each case 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            );
        // The casts rely on the layout supplying these view types at indices 0 to 4. A different
        // view at any index fails here with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every mask in executeBindings includes 0x80. The next
                // pass therefore rereads every value and also attaches the text watcher; for
                // example, 0x80 & 0xc4 is nonzero, so the error hint is set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, setVm or invalidateAll, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 sets the view model, and any other id returns false with nothing
        // changed. A value of the wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.login.PasswordForgetVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.login.PasswordForgetVm Vm) {
        // Bit 0x40 is in every mask except the lone 0x80 watcher bit. A new view model therefore
        // rereads all values and rebinds both click handlers, but does not attach the watcher
        // again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRegionCode((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmFormattedUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmRegionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmUsernameFilled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmModelUsername(androidx.databinding.ObservableField<java.lang.String> VmModelUsername, int fieldId) {
        // Only field id 0 marks the value dirty, and any other id returns false. Each handler
        // below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegionCode(androidx.databinding.ObservableInt VmRegionCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFormattedUsername(androidx.databinding.ObservableField<java.lang.String> VmFormattedUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegionName(androidx.databinding.ObservableField<java.lang.String> VmRegionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsernameFilled(androidx.databinding.ObservableBoolean VmUsernameFilled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNextEnabled(androidx.databinding.ObservableBoolean VmNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the writers use. A change that
        // arrives while this pass runs therefore sets fresh bits for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.garvador.mesmart.ui.login.PasswordForgetVm vm = mVm;
        // vm.navigationClick
        kotlin.jvm.functions.Function0<kotlin.Unit> vmNavigationClick = null;
        // vm.regionName.get()
        java.lang.String vmRegionNameGet = null;
        // vm.enabledFlag.get()
        boolean vmEnabledFlagGet = false;
        // vm.onNextListener
        android.view.View.OnClickListener vmOnNextListener = null;
        // vm.regionCode.get()
        int vmRegionCodeGet = 0;
        // vm.formattedUsername.get()
        java.lang.String vmFormattedUsernameGet = null;
        // vm.usernameFilled
        androidx.databinding.ObservableBoolean vmUsernameFilled = null;
        // vm.usernameFilled.get()
        boolean vmUsernameFilledGet = false;
        // vm.model
        com.garvador.mesmart.model.user.LoginModel vmModel = null;
        // vm.model.username
        androidx.databinding.ObservableField<java.lang.String> vmModelUsername1 = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.enabledFlag
        androidx.databinding.ObservableBoolean vmEnabledFlag = null;
        // vm.model.username.get()
        java.lang.String vmModelUsernameGet = null;
        // vm.regionName
        androidx.databinding.ObservableField<java.lang.String> vmRegionName1 = null;
        // vm.formattedUsername
        androidx.databinding.ObservableField<java.lang.String> vmFormattedUsername1 = null;
        // vm.regionCode
        androidx.databinding.ObservableInt vmRegionCode1 = null;

        // Values are read in this first phase and written to views after it. Each mask joins a
        // value's own bit with 0x40 (vm) and 0x80 (full pass). A username edit alone leaves 0x1,
        // which matches 0xc1 and no other mask, so only the edit text's text is reset.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xc0L) != 0) {
                        // read vm != null
                        vmJavaLangObjectNull = (vm) != (null);
                        // When vm is null, both handlers stay null, and that null is handed to the
                        // app bar adapter and to setOnClickListener.
                        if (vmJavaLangObjectNull) {




                            // read vm.navigationClick
                            vmNavigationClick = vm.getNavigationClick();
                            // read vm.onNextListener
                            vmOnNextListener = vm.getOnNext();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (vm != null) {
                            // read vm.model
                            vmModel = vm.getModel();
                        }

                        if (vmModel != null) {
                            // read vm.model.username
                            vmModelUsername1 = vmModel.getUsername();
                        }
                        // Registration runs even when the field is null. This moves slot 0 to the
                        // current object and drops the listener on any field from an earlier view
                        // model.
                        updateRegistration(0, vmModelUsername1);

                        if (vmModelUsername1 != null) {
                            // read vm.model.username.get()
                            vmModelUsernameGet = vmModelUsername1.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (vm != null) {
                            // read vm.regionCode
                            vmRegionCode1 = vm.getRegionCode();
                        }
                        // With no view model the int stays 0, and that 0 is later passed to
                        // setInputType.
                        updateRegistration(1, vmRegionCode1);


                        if (vmRegionCode1 != null) {
                            // read vm.regionCode.get()
                            vmRegionCodeGet = vmRegionCode1.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (vm != null) {
                            // read vm.formattedUsername
                            vmFormattedUsername1 = vm.getFormattedUsername();
                        }
                        updateRegistration(2, vmFormattedUsername1);

                        if (vmFormattedUsername1 != null) {
                            // read vm.formattedUsername.get()
                            vmFormattedUsernameGet = vmFormattedUsername1.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (vm != null) {
                            // read vm.regionName
                            vmRegionName1 = vm.getRegionName();
                        }
                        updateRegistration(3, vmRegionName1);

                        if (vmRegionName1 != null) {
                            // read vm.regionName.get()
                            vmRegionNameGet = vmRegionName1.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (vm != null) {
                            // read vm.enabledFlag
                            vmEnabledFlag = vm.getNextEnabled();
                        }
                        updateRegistration(4, vmEnabledFlag);

                        if (vmEnabledFlag != null) {
                            // read vm.enabledFlag.get()
                            vmEnabledFlagGet = vmEnabledFlag.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (vm != null) {
                            // read vm.usernameFilled
                            vmUsernameFilled = vm.getUsernameFilled();
                        }
                        // Slot 5 pairs with onChangeVmUsernameFilled and bit 0x20. A null field
                        // leaves vmUsernameFilledGet false, which turns error display off.
                        updateRegistration(5, vmUsernameFilled);


                        if (vmUsernameFilled != null) {
                            // read vm.usernameFilled.get()
                            vmUsernameFilledGet = vmUsernameFilled.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // The navigation click and the button listener share mask 0xc0 because they change
            // only when the view model itself changes.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, vmNavigationClick);
            this.mboundView4.setOnClickListener(vmOnNextListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // formattedUsername sets the text input layout's error hint, while usernameFilled
            // below decides whether the error is shown, so each can change alone.
            com.garvador.mesmart.binding.TextInputLayoutBinding.setErrorHint(this.mboundView2, vmFormattedUsernameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView2.setErrorEnabled(vmUsernameFilledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView3.setHint(vmRegionNameGet);
        }
        // The input type is applied only when getBuildSdkInt() returns 3 or more. Otherwise a
        // regionCode change leaves the edit text's input type as it was.
        if (((dirtyFlags & 0xc2L) != 0) && getBuildSdkInt() >= 3) {

            this.mboundView3.setInputType(vmRegionCodeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Pushes vm.model.username into the edit text, which together with the watcher below
            // makes the text two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmModelUsernameGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is attached only when bit 0x80 is set. setVm never sets that bit, and
            // none is needed because the listener looks up mVm itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // With no view model the button is disabled, because vmEnabledFlagGet keeps its
            // default of false.
            this.mboundView4.setEnabled(vmEnabledFlagGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.model.username
        flag 1 (0x2L): vm.regionCode
        flag 2 (0x4L): vm.formattedUsername
        flag 3 (0x8L): vm.regionName
        flag 4 (0x10L): vm.enabledFlag
        flag 5 (0x20L): vm.usernameFilled
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
