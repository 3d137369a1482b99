/*
 * Keeps a task row in step with a DeviceTaskPreview, in both directions. setTaskPreview and
 * changes to the preview's taskEnabled observable set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, and writes only the views those bits
 * cover. Going the other way, toggling the switch fires an inverse listener that writes the
 * checked state back into the same observable. The constructor must run invalidateAll so that the
 * first pass also installs that listener.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.palmwifi.mesmart_app.R;
import com.garvador.mesmart.model.device.switchctrl.DeviceTaskPreview;

public class ItemDeviceTaskBindingImpl extends ItemDeviceTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the delete image is found by its id, at slot 6, because no expression reads it; slots 0
    // to 5 are the views that carry bindings.
    sViewsWithIds.put(R.id.imgTaskDelete, 6);
            }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    @NonNull
    private final android.widget.TextView taskNameText;
    @NonNull
    private final android.widget.TextView taskTimeText;
    @NonNull
    private final android.widget.TextView taskActionText;
    @NonNull
    private final android.widget.TextView taskDesText;
    // listeners
    private InverseBindingListener taskSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the switch's checked state into taskPreview.taskEnabled. If the preview or its
        // observable is null, the click is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of taskPreview.taskEnabled.get()
            //         is taskPreview.taskEnabled.set(checked)
            boolean checked = taskSwitch.isChecked();
            // taskPreview
            DeviceTaskPreview taskPreview = ItemDeviceTaskBindingImpl.this.taskPreview;
            // taskPreview != null
            boolean taskPreviewJavaLangObjectNull = false;
            // taskPreview.taskEnabled
            androidx.databinding.ObservableBoolean taskPreviewTaskEnabled = null;
            // taskPreview.taskEnabled != null
            boolean taskPreviewTaskEnabledJavaLangObjectNull = false;

            taskPreviewJavaLangObjectNull = (taskPreview) != (null);
            if (taskPreviewJavaLangObjectNull) {

                taskPreviewTaskEnabled = taskPreview.isTaskEnabled();

                taskPreviewTaskEnabledJavaLangObjectNull = (taskPreviewTaskEnabled) != (null);
                if (taskPreviewTaskEnabledJavaLangObjectNull) {

                    // Setting the observable reaches onFieldChange with local field 0, which sets
                    // flag 0x1. The next pass then writes the same value back to the switch.
                    taskPreviewTaskEnabled.set(((boolean) (checked)));
                }
            }
        }
    };

    public ItemDeviceTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, indices 0 to 6, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDeviceTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the taskEnabled observable
        // that executeBindings watches.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );

        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing each tag removes the marker used to find the view during mapping, so that
        // marker no longer sits in the view's tag.
        this.rootCard.setTag(null);
        this.taskNameText = (android.widget.TextView) bindings[1];
        this.taskNameText.setTag(null);
        this.taskTimeText = (android.widget.TextView) bindings[2];
        this.taskTimeText.setTag(null);
        this.taskActionText = (android.widget.TextView) bindings[3];
        this.taskActionText.setTag(null);
        this.taskDesText = (android.widget.TextView) bindings[4];
        this.taskDesText.setTag(null);
        this.taskSwitch.setTag(null);

        setRootTag(root);
        // Schedules the first bind. This must come after all the view fields are assigned, because
        // executeBindings uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4), replacing the all-ones start value. Both the 0x7 and 0x6
                // masks contain 0x4, so this pass writes every view and also installs the switch
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag that is still set means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false and leaves this binding
        // unchanged.
        if (5 == variableId) {
            setTaskPreview((com.garvador.mesmart.model.device.switchctrl.DeviceTaskPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaskPreview(@Nullable com.garvador.mesmart.model.device.switchctrl.DeviceTaskPreview TaskPreview) {
        this.taskPreview = TaskPreview;
        synchronized(this) {
            // Flag 1 (0x2) marks a new preview object. It drives the text reads and re-registers
            // the taskEnabled observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observable registered by updateRegistration(0, ...) in
                // executeBindings. Other slots do not exist, so they return false.
                return onChangeTaskPreviewTaskEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskPreviewTaskEnabled(androidx.databinding.ObservableBoolean TaskPreviewTaskEnabled, int fieldId) {
        // ObservableBoolean reports its value change with field id 0. Only that case marks flag
        // 0x1 and returns true so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the flags under the lock means that a change arriving
            // during this pass sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskPreviewTaskAction = null;
        java.lang.String taskPreviewName = null;
        java.lang.String taskPreviewTaskTime = null;
        boolean taskPreviewTaskEnabledGet = false;
        androidx.databinding.ObservableBoolean taskPreviewTaskEnabled = null;
        java.lang.String taskPreviewDes = null;
        com.garvador.mesmart.model.device.switchctrl.DeviceTaskPreview taskPreview = this.taskPreview;

        // Mask 0x7 covers a toggle (0x1), a new preview (0x2) or the first bind (0x4). All three
        // need taskEnabled re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                // Texts are read only for a new preview or the first bind. For example, dirty 0x1
                // gives 0x1 & 0x6 = 0, so the texts are skipped, while 0x1 & 0x7 is non-zero and
                // still updates the switch.
                if ((dirtyFlags & 0x6L) != 0 && taskPreview != null) {
                    // read taskPreview.taskAction
                    taskPreviewTaskAction = taskPreview.getTaskAction();
                    // read taskPreview.taskName
                    taskPreviewName = taskPreview.getTaskName();
                    // read taskPreview.taskTime
                    taskPreviewTaskTime = taskPreview.getTaskTime();
                    // read taskPreview.taskDes
                    taskPreviewDes = taskPreview.getTaskDes();
                }

                // read taskPreview.taskEnabled
                taskPreviewTaskEnabled = taskPreview != null ? taskPreview.isTaskEnabled() : null;
                // This moves the listener in slot 0 onto the current preview's observable,
                // replacing the previous one. A null observable leaves that slot watching nothing.
                updateRegistration(0, taskPreviewTaskEnabled);

                // With no preview or no observable, the checked value stays false and the switch
                // is shown off.
                if (taskPreviewTaskEnabled != null) {
                    // read taskPreview.taskEnabled.get()
                    taskPreviewTaskEnabledGet = taskPreviewTaskEnabled.get();
                }
        }
        // With a null preview, the four texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameText, taskPreviewName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTimeText, taskPreviewTaskTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskActionText, taskPreviewTaskAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDesText, taskPreviewDes);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on the same mask as the read above, so a toggle coming from the model reaches
            // the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.taskSwitch, taskPreviewTaskEnabledGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when flag 0x4 is set, which only invalidateAll does, so the inverse
            // listener is attached once per full invalidation and not on every rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.taskSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, taskSwitchandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskPreview.taskEnabled
        flag 1 (0x2L): taskPreview
        flag 2 (0x4L): null
    flag mapping end*/
}
