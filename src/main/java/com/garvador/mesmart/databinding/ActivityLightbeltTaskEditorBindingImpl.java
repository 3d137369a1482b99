/*
 * Binds the light-belt task editor screen to its view model: a root layout, an app bar and five
 * icon buttons. Setting the view model, or a change in any of six observed fields, ORs a bit into
 * a shared dirty mask and asks for a rebind. executeBindings later takes and clears that mask
 * under the lock and refreshes only the views whose bits are set. Each observed field sits in a
 * fixed registration slot, and the slot number, its dirty bit and the mask tests in
 * executeBindings must stay in step. Click handlers are rebound only when the view model itself
 * changes or everything is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLightbeltTaskEditorBindingImpl extends ActivityLightbeltTaskEditorBinding {

    /**
     * Null here tells mapBindings there are no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each view reference is taken once in the constructor from the mapped array, then read again
     * on every pass of executeBindings.
     */
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView nameButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView timeButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView repeatButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView modeButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView colorButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // One bit per observed field (0x1..0x20), 0x40 for the view model, 0x80 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills an array of 7 views, whose positions 0 to 6
     * the private constructor casts below.
     */
    public ActivityLightbeltTaskEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityLightbeltTaskEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding may watch; executeBindings registers
        // fields in slots 0 to 5.
        super(bindingComponent, root, 6);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array, so the binding
        // markers don't stay on the views.
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.nameButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[2];
        this.nameButton.setTag(null);
        this.timeButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[3];
        this.timeButton.setTag(null);
        this.repeatButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[4];
        this.repeatButton.setTag(null);
        this.modeButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[5];
        this.modeButton.setTag(null);
        this.colorButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[6];
        this.colorButton.setTag(null);

        // setRootTag ties the root view to this binding, and invalidateAll then schedules a first
        // full bind, so the views are filled even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the mask with the full-rebind bit 0x80. Every mask test in
     * executeBindings includes 0x80, so the next pass rereads all values and rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones value from field initialization; the
     * mask is read under the same lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false, so the caller learns the variable does not belong to this
     * layout. An object of the wrong type for id 8 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the view model variable
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskEditorVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x40, notifies listeners of property 8, then requests a rebind. Since 0x40 is in
     * every mask test, a new or null view model refreshes every view and moves each observable
     * slot onto the new model's fields.
     */
    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskEditorVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The slot number given to updateRegistration, not the helper's name, decides the bit: slot 0
     * is the color field, 1 mode, 2 name, 3 the visibility int, 4 repeat and 5 time. Returning
     * true tells the base class a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onSummaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the whole-value change an ObservableField reports on set(), sets bit 0x1
     * and returns true; other ids leave the mask alone. Example: a new color value arrives through
     * slot 0, and the next pass rebinds only the color button's drawable.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the mode field: bit 0x2 leads to a rebind of the mode button's message only.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the name field: bit 0x4 refreshes the name button's message.
     */
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds an ObservableInt, the color button's visibility; bit 0x8 reapplies it.
     */
    private boolean onCountChanged(androidx.databinding.ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the repeat field: bit 0x10 refreshes the repeat button's message.
     */
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the time field: bit 0x20 refreshes the time button's message.
     */
    private boolean onSummaryChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock before any work, so a field that changes
        // while views are being set marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, so with no view model the writes below clear the
        // listeners and messages and set visibility 0, which is View.VISIBLE.
        java.lang.String vmGetTimeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTimeField = null;
        java.lang.String vmGetColorFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmColorField = null;
        android.view.View.OnClickListener vmColorClick = null;
        androidx.databinding.ObservableInt vmVisibility = null;
        int vmVisibilityGet = 0;
        java.lang.String vmGetRepeatFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRepeatField = null;
        java.lang.String vmGetModeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmModeField = null;
        android.view.View.OnClickListener vmTimeClick = null;
        android.view.View.OnClickListener vmRepeatClick = null;
        java.lang.String vmGetNameFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNameField = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmNavigationClick = null;
        android.view.View.OnClickListener vmActionClick = null;
        com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskEditorVm vm = mVm;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmSaveAction = null;
        android.view.View.OnClickListener vmNameClick = null;

        // 0xc0 is bit 0x40 (view model) or 0x80 (full rebind); only these reread the click
        // handlers, so a field change never touches them.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (vm != null) {
                    // read Vm::navigationClick
                    vmNavigationClick = vm.getNavigationClick();
                    // read Vm::saveAction
                    vmSaveAction = vm.getOnSaveClick();
                    // read Vm::colorClick
                    vmColorClick = vm.getOnColorClick();
                    // read Vm::repeatClick
                    vmRepeatClick = vm.getOnRepeatClick();
                    // read Vm::timeClick
                    vmTimeClick = vm.getOnTimeClick();
                    // read Vm::nameClick
                    vmNameClick = vm.getOnNameClick();
                    // read Vm::actionClick
                    vmActionClick = vm.getOnActionClick();
                }
        }
        // Each block tests its own field bit plus 0xc0. Example: after only the name field
        // changes, dirtyFlags is 0x4, so 0x4 & 0xc1 is 0 and this block is skipped while the 0xc4
        // block runs.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (vm != null) {
                    // read Vm::colorField
                    vmColorField = vm.getColorField();
                }
                // updateRegistration moves slot 0 onto the current color field, replacing the
                // listener on any earlier field; with no view model it gets null and the slot
                // stops listening.
                updateRegistration(0, vmColorField);

                // The field object may be null, and then the value passed to the button stays
                // null.
                if (vmColorField != null) {
                    // read Vm::colorField.get()
                    vmGetColorFieldGet = vmColorField.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (vm != null) {
                    // read Vm::modeField
                    vmModeField = vm.getModeField();
                }
                updateRegistration(1, vmModeField);

                if (vmModeField != null) {
                    // read Vm::modeField.get()
                    vmGetModeFieldGet = vmModeField.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (vm != null) {
                    // read Vm::nameField
                    vmNameField = vm.getNameField();
                }
                updateRegistration(2, vmNameField);

                if (vmNameField != null) {
                    // read Vm::nameField.get()
                    vmGetNameFieldGet = vmNameField.get();
                }
        }
        // Slot 3 watches an int, so a missing view model or field leaves the visibility at 0.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (vm != null) {
                    // read Vm::visibility
                    vmVisibility = vm.getVisibility();
                }
                updateRegistration(3, vmVisibility);

                if (vmVisibility != null) {
                    // read Vm::visibility.get()
                    vmVisibilityGet = vmVisibility.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (vm != null) {
                    // read Vm::repeatField
                    vmRepeatField = vm.getRepeatField();
                }
                updateRegistration(4, vmRepeatField);

                if (vmRepeatField != null) {
                    // read Vm::repeatField.get()
                    vmGetRepeatFieldGet = vmRepeatField.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (vm != null) {
                    // read Vm::timeField
                    vmTimeField = vm.getTimeField();
                }
                updateRegistration(5, vmTimeField);

                if (vmTimeField != null) {
                    // read Vm::timeField.get()
                    vmGetTimeFieldGet = vmTimeField.get();
                }
        }
        // The write phase repeats the read phase's masks, so a view is only touched when the value
        // it receives was just reread.
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both app-bar handlers are Kotlin Function0 callbacks handed to binding adapters, not
            // View listeners.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, vmSaveAction);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, vmNavigationClick);
            this.nameButton.setOnClickListener(vmNameClick);
            this.timeButton.setOnClickListener(vmTimeClick);
            this.repeatButton.setOnClickListener(vmRepeatClick);
            this.modeButton.setOnClickListener(vmActionClick);
            this.colorButton.setOnClickListener(vmColorClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.nameButton, vmGetNameFieldGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.timeButton, vmGetTimeFieldGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.repeatButton, vmGetRepeatFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.modeButton, vmGetModeFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The color button takes its string through bindSubDrawable, unlike the other four
            // buttons, which use bindMessage.
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindSubDrawable(this.colorButton, vmGetColorFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Visibility is applied to the color button only, from the int read through slot 3.
            this.colorButton.setVisibility(vmVisibilityGet);
        }

    }
}
