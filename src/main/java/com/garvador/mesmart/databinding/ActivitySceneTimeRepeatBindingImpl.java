/*
 * Binds the scene time repeat screen to one SceneTimeRepeatVm. Four click handlers go to the app
 * bar and two buttons, and two observable string fields become the buttons' messages. Setting the
 * model, or a change in either field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and rewrites only the views whose
 * bits are set. Bit 0x8 is the full-refresh bit shared by every mask, so the first pass after
 * construction writes all the bindings.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySceneTimeRepeatBindingImpl extends ActivitySceneTimeRepeatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBarView;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView repeatDayButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView repeatWeekButton;

    /**
     * Four view slots are mapped from the root, and all of them are kept in this class because the
     * superclass declares no view fields.
     */
    public ActivitySceneTimeRepeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySceneTimeRepeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields can be watched: local id 0 for the repeat text and 1 for the time
        // text.
        super(bindingComponent, root, 2
            );
        // mapBindings finds each view by its tag, so the tag is cleared once the view is captured.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarView = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBarView.setTag(null);
        this.repeatDayButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[2];
        this.repeatDayButton.setTag(null);
        this.repeatWeekButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[3];
        this.repeatWeekButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 alone. Every mask includes that bit, so the next pass
     * refreshes every view.
     */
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

    /**
     * Only variable id 8 is recognised. Any other id returns false and changes nothing, and a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setRepeatVm((com.garvador.mesmart.ui.scene.repeat.SceneTimeRepeatVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 appears in masks 0xc, 0xd and 0xe, so a new model rebinds the listeners and re-registers
     * both text fields.
     */
    @Override
    public void setRepeatVm(@Nullable com.garvador.mesmart.ui.scene.repeat.SceneTimeRepeatVm RepeatVm) {
        this.mRepeatVm = RepeatVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Slot 0 is the repeat text and slot 1 the time text, matching the updateRegistration calls.
     * Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRepeatVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRepeatVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks bit 0x1. Mask 0xd then re-reads the repeat text and rewrites
     * repeatWeekButton's message, while 0xc skips the listeners.
     */
    private boolean onChangeRepeatVmName(androidx.databinding.ObservableField<java.lang.String> RepeatVmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatVmTime(androidx.databinding.ObservableField<java.lang.String> RepeatVmTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving mid-pass schedules
     * another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.scene.repeat.SceneTimeRepeatVm repeatVm = mRepeatVm;
        java.lang.String repeatVmTimeGet = null;
        android.view.View.OnClickListener repeatVmRepeatClick = null;
        android.view.View.OnClickListener repeatVmTimeClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> repeatVmMenuItemClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> repeatVmNavigationClick = null;
        java.lang.String repeatVmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> repeatVmTime = null;
        androidx.databinding.ObservableField<java.lang.String> repeatVmName = null;

        // Worked example: a time text change sets 0x2. It passes 0xf and 0xe but not 0xc or 0xd,
        // so only the time string is re-read and only repeatDayButton's message is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (repeatVm != null) {
                    repeatVmNavigationClick = repeatVm.getNavigationClick();
                    repeatVmMenuItemClick = repeatVm.getSaveAction();
                    repeatVmRepeatClick = repeatVm.getRepeatClickListener();
                    repeatVmTimeClick = repeatVm.getTimeClickListener();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (repeatVm != null) {
                    repeatVmName = repeatVm.getRepeatText();
                }
                // Registering the current field, or null when there is no model, drops the
                // listener on any earlier field, so only the live one marks bit 0x1.
                updateRegistration(0, repeatVmName);

                if (repeatVmName != null) {
                    repeatVmNameGet = repeatVmName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (repeatVm != null) {
                    repeatVmTime = repeatVm.getTimeText();
                }
                updateRegistration(1, repeatVmTime);

                if (repeatVmTime != null) {
                    repeatVmTimeGet = repeatVmTime.get();
                }
            }
        }
        // Listeners are not observed and change only through setRepeatVm or a full refresh.
        // repeatDayButton takes the time click handler and repeatWeekButton takes the repeat
        // handler.
        if ((dirtyFlags & 0xcL) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBarView, repeatVmMenuItemClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBarView, repeatVmNavigationClick);
            this.repeatDayButton.setOnClickListener(repeatVmTimeClick);
            this.repeatWeekButton.setOnClickListener(repeatVmRepeatClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.repeatDayButton, repeatVmTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.repeatWeekButton, repeatVmNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repeatVm.name
        flag 1 (0x2L): repeatVm.time
        flag 2 (0x4L): repeatVm
        flag 3 (0x8L): null
        flag mapping end*/
}
