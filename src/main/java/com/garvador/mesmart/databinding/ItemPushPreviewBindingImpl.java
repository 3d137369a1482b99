/*
 * Shows a PushPreview's message and time in two text views inside a card. setPushPreview sets flag
 * 0x1 and invalidateAll sets flag 0x2. executeBindings copies and clears the flags, reads both
 * strings when either bit is set, and writes them to the text views. With no observables
 * registered, edits to an already bound PushPreview show only after it is set again or the binding
 * is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPushPreviewBindingImpl extends ItemPushPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
    sIncludes = null;
    // All three views carry bindings or are the root, so no id lookups are needed.
    sViewsWithIds = null;
            }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.TextView timeText;

    public ItemPushPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: card 0, message 1, time 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPushPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            );

        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);

        setRootTag(root);
        // Runs after the fields are set so that the first pass can write to the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first full pass uses flag 1 (0x2), which is covered by the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is handled; other ids return false and leave the row unchanged.
        if (5 == variableId) {
            setPushPreview((com.garvador.mesmart.model.profile.PushPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPushPreview(@Nullable com.garvador.mesmart.model.profile.PushPreview PushPreview) {
        this.pushPreview = PushPreview;
        synchronized(this) {
            // Flag 0 (0x1) records a new preview object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the same lock the setters use, so a concurrent set
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.model.profile.PushPreview pushPreview = this.pushPreview;
        java.lang.String pushPreviewPushMessage = null;
        java.lang.String pushPreviewPushTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null preview, both texts are written as null.
                if (pushPreview != null) {
                    // read pushPreview.pushMessage
                    pushPreviewPushMessage = pushPreview.getPushMessage();
                    // read pushPreview.pushTime
                    pushPreviewPushTime = pushPreview.getPushTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are always written together, because they share one dirty mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, pushPreviewPushMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, pushPreviewPushTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pushPreview
        flag 1 (0x2L): null
    flag mapping end*/
}
