/*
 * Binds one scene task item into a card with icon, name, an enable switch and an execute image.
 * The switch and the item's isTaskEnabled observable follow each other: executeBindings pushes the
 * observable's value into the switch, and the inverse listener writes user toggles back. Dirty
 * bits are 0x1 for an isTaskEnabled change, 0x2 for a new item and 0x4 for invalidateAll. Icon,
 * name and both visibilities are rewritten only on 0x2 or 0x4, the switch state on any bit, and
 * the listener is attached only on 0x4.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one SceneTaskPreview: icon, name, the enable switch (two-way on isTaskEnabled) and which
 * of the switch and the execute button shows.
 */
public class ItemSceneTaskBindingImpl extends ItemSceneTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    @NonNull
    private final android.widget.ImageView taskImage;
    @NonNull
    private final android.widget.TextView taskNameText;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat taskSwitch;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView executeImage;
    // listeners
    private InverseBindingListener taskSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // A toggle of the switch lands here; with no item, or a null isTaskEnabled, the new state
        // is kept only by the switch itself.
        @Override
        public void onChange() {
            // Inverse of sceneTaskPreview.isTaskEnabled.get()
            //         is sceneTaskPreview.isTaskEnabled.set(checked)
            boolean checked = taskSwitch.isChecked();
            com.garvador.mesmart.model.scene.SceneTaskPreview sceneTaskPreview = ItemSceneTaskBindingImpl.this.sceneTaskPreview;
            androidx.databinding.ObservableBoolean sceneTaskPreviewIsTaskEnabled = sceneTaskPreview != null ? sceneTaskPreview.isTaskEnabled() : null;
            if (sceneTaskPreviewIsTaskEnabled != null) {
                // Setting the observable comes back through field 0 as bit 0x1; the rebind passes
                // the same value to setChecked, which returns without touching a switch already in
                // that state.
                sceneTaskPreviewIsTaskEnabled.set(((boolean) (checked)));
            }
        }
    };

    public ItemSceneTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped by tag: card, task image, name, switch, execute image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSceneTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: sceneTaskPreview.isTaskEnabled, registered as field 0.
        super(bindingComponent, root, 1
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.taskImage = (android.widget.ImageView) bindings[1];
        this.taskImage.setTag(null);
        this.taskNameText = (android.widget.TextView) bindings[2];
        this.taskNameText.setTag(null);
        this.taskSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.taskSwitch.setTag(null);
        this.executeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.executeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a full bind: 0x4 lies inside each mask of executeBindings, including the
                // one that attaches the switch listener.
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
        if (5 == variableId) {
            // Only id 5 is accepted; the item must be a SceneTaskPreview or the cast throws.
            setSceneTaskPreview((com.garvador.mesmart.model.scene.SceneTaskPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSceneTaskPreview(@Nullable com.garvador.mesmart.model.scene.SceneTaskPreview SceneTaskPreview) {
        this.sceneTaskPreview = SceneTaskPreview;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every value of the new item and register its
            // isTaskEnabled again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSceneTaskPreviewIsTaskEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSceneTaskPreviewIsTaskEnabled(androidx.databinding.ObservableBoolean SceneTaskPreviewIsTaskEnabled, int fieldId) {
        // Field id 0 is what ObservableBoolean.set reports; returning true asks the base class for
        // a rebind, and any other id is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so changes during the writes below mark a
            // further pass rather than being cleared.
            mDirtyFlags = 0;
        }
        int sceneTaskPreviewTaskRes = 0;
        java.lang.String sceneTaskPreviewTaskName = null;
        int sceneTaskPreviewEnableVisibility = 0;
        int sceneTaskPreviewExecuteVisibility = 0;
        androidx.databinding.ObservableBoolean sceneTaskPreviewIsTaskEnabled = null;
        boolean sceneTaskPreviewIsTaskEnabledGet = false;
        com.garvador.mesmart.model.scene.SceneTaskPreview sceneTaskPreview = this.sceneTaskPreview;

        if ((dirtyFlags & 0x7L) != 0) {

                // For example, a toggle sets only 0x1, so 0x1 & 0x6 is 0 and these reads are
                // skipped; only the switch's checked state is rewritten. With a null item both
                // visibilities stay 0, View.VISIBLE, so the switch and the execute image both
                // show.
                if ((dirtyFlags & 0x6L) != 0 && sceneTaskPreview != null) {
                    // read sceneTaskPreview.taskRes
                    sceneTaskPreviewTaskRes = sceneTaskPreview.getTaskRes();
                    // read sceneTaskPreview.taskName
                    sceneTaskPreviewTaskName = sceneTaskPreview.getTaskName();
                    // read sceneTaskPreview.enableVisibility
                    sceneTaskPreviewEnableVisibility = sceneTaskPreview.getEnableVisibility();
                    // read sceneTaskPreview.executeVisibility
                    sceneTaskPreviewExecuteVisibility = sceneTaskPreview.getExecuteVisibility();
                }

                // read sceneTaskPreview.isTaskEnabled
                sceneTaskPreviewIsTaskEnabled = sceneTaskPreview != null ? sceneTaskPreview.isTaskEnabled() : null;
                // The registration follows the current item, so a row rebound to another item no
                // longer reacts to the old item's observable; a null observable unregisters field
                // 0.
                updateRegistration(0, sceneTaskPreviewIsTaskEnabled);

                if (sceneTaskPreviewIsTaskEnabled != null) {
                    // read sceneTaskPreview.isTaskEnabled.get()
                    sceneTaskPreviewIsTaskEnabledGet = sceneTaskPreviewIsTaskEnabled.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.taskImage, sceneTaskPreviewTaskRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameText, sceneTaskPreviewTaskName);
            // The item's two visibilities decide whether the switch, the execute image or both
            // show; nothing here limits it to one.
            this.taskSwitch.setVisibility(sceneTaskPreviewEnableVisibility);
            this.executeImage.setVisibility(sceneTaskPreviewExecuteVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any bit is set, so the switch matches isTaskEnabled after each pass,
            // or is unchecked when there is none.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.taskSwitch, sceneTaskPreviewIsTaskEnabledGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // No plain change listener is set; only the inverse listener reports toggles, and it
            // is attached once per full bind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.taskSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, taskSwitchandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sceneTaskPreview.isTaskEnabled
        flag 1 (0x2L): sceneTaskPreview
        flag 2 (0x4L): null
    flag mapping end*/
}
