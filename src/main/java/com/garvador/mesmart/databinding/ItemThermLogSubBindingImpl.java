/*
 * Binds one thermostat log entry, held in the field `log`, to a list row. The entry's date,
 * message, icon resource and two visibility values go into the views, and a checkbox is kept
 * two-way bound to the entry's ObservableBoolean. Setting the entry, a change to that observable,
 * or a full invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * refreshes only the views those bits cover. A checkbox click goes back through checkedListener
 * into the same observable, which then marks flag 0x1 and re-applies the checked state.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.palmwifi.mesmart_app.R;

public class ItemThermLogSubBindingImpl extends ItemThermLogSubBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewLeft has no binding expression, so it is found by id and placed at index 5 of the
        // six-slot bindings array; indices 0 to 4 hold the other views.
        sViewsWithIds.put(R.id.viewLeft, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.TextView dateText;
    // listeners
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the checkbox reports a change. Setting the observable fires onChangeLogChecked
        // through slot 0, so the next bind writes back the same value. If there is no entry or no
        // observable, the click is dropped and the box keeps only its on-screen state until the
        // next rebind.
        @Override
        public void onChange() {
            // Writes the checkbox state back into log.getChecked()
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // log != null
            boolean logJavaLangObjectNull = false;
            // log.getChecked()
            androidx.databinding.ObservableBoolean logChecked = null;
            // log
            com.garvador.mesmart.model.device.log.ThermLogSub log = ItemThermLogSubBindingImpl.this.log;
            // log.getChecked() != null
            boolean logCheckedJavaLangObjectNull = false;



            logJavaLangObjectNull = (log) != (null);
            if (logJavaLangObjectNull) {



                logChecked = log.getChecked();

                logCheckedJavaLangObjectNull = (logChecked) != (null);
                if (logCheckedJavaLangObjectNull) {




                    logChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ItemThermLogSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemThermLogSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (0) is reserved for watching log.getChecked(); icon and viewLeft
        // are stored by the base class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Tags are cleared once each view has been captured in a field.
        this.icon.setTag(null);
        this.container2 = (android.widget.RelativeLayout) bindings[0];
        this.container2.setTag(null);
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches checkedListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone refreshes everything, because both masks in
                // executeBindings, 0x7 and 0x6, include it, and only 0x4 attaches the listener.
                mDirtyFlags = 0x4L;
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
        // Only id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setThermLogSub((com.garvador.mesmart.model.device.log.ThermLogSub) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x2 causes every view to be refreshed and the checked observable to be re-read and
     * re-registered for the new entry.
     */
    public void setThermLogSub(@Nullable com.garvador.mesmart.model.device.log.ThermLogSub ThermLogSub) {
        this.log = ThermLogSub;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLogChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogChecked(androidx.databinding.ObservableBoolean LogChecked, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and returns true, which asks for a rebind; other ids are
        // ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set by a change arriving during this
        // pass trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int logDiamondRes = 0;
        boolean logCheckedGet = false;
        java.lang.String logDate = null;
        java.lang.String logMessage = null;
        int logDotVisibility = 0;
        int logChkVisibility = 0;
        // map non-flag ref var to a local var: log
        com.garvador.mesmart.model.device.log.ThermLogSub log = this.log;
        // log != null
        boolean logJavaLangObjectNull = false;
        // log.getChecked()
        androidx.databinding.ObservableBoolean logChecked = null;
        // log.getChecked() != null
        boolean logCheckedJavaLangObjectNull = false;

        // For example, after only a checkbox change the flags are 0x1. This block runs but the 0x6
        // part is skipped, so only setChecked is applied and the texts stay untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            logJavaLangObjectNull = (log) != (null);

            if ((dirtyFlags & 0x6L) != 0) {
                // A null entry leaves the defaults: null texts, resource 0 and visibility 0, which
                // is View.VISIBLE, so the icon and checkbox still show.
                if (logJavaLangObjectNull) {
                    logDate = log.getDate();
                    logDiamondRes = log.getDiamondRes();
                    logDotVisibility = log.getDotVisibility();
                    logChkVisibility = log.getChkVisibility();
                    logMessage = log.getMessage();
                }
            }

            if (logJavaLangObjectNull) {
                logChecked = log.getChecked();
            }
            // Re-points slot 0 at the current observable, or unregisters it when null, so the
            // observable of a replaced entry no longer marks this binding.
            updateRegistration(0, logChecked);

            logCheckedJavaLangObjectNull = (logChecked) != (null);
            if (logCheckedJavaLangObjectNull) {
                // A null observable leaves the box unchecked.
                logCheckedGet = logChecked.get();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.icon, logDiamondRes);
            this.icon.setVisibility(logDotVisibility);
            this.checkBox.setVisibility(logChkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, logMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, logDate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, logCheckedGet);
        }
        // The listener is attached only on a full invalidation, not on each entry change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): log.checked
        flag 1 (0x2L): log
        flag 2 (0x4L): null
    flag mapping end*/
}
