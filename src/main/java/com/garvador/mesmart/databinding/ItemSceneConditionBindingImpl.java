/*
 * Binds one scene condition item into a row of two title texts, a message text and an arrow image.
 * Setting the item marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2.
 * executeBindings takes either bit, reads all five values from the item and writes every view. No
 * field of the item is observed, so the row follows changes to the item only when it is set again
 * or invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one SceneCondition: two titles, the message with its visibility, and the arrow's
 * visibility.
 */
public class ItemSceneConditionBindingImpl extends ItemSceneConditionBinding  {

    /**
     * There are no included layouts and no extra id lookups; mapBindings finds the five views by
     * tag, indexed root, main title, sub title, message, arrow.
     */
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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleMainText;
    @NonNull
    private final android.widget.TextView titleSubText;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.ImageView arrowImage;

    public ItemSceneConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSceneConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleMainText = (android.widget.TextView) bindings[1];
        this.titleMainText.setTag(null);
        this.titleSubText = (android.widget.TextView) bindings[2];
        this.titleSubText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[4];
        this.arrowImage.setTag(null);
        setRootTag(root);
        // This marks the first full bind; the row shows nothing of the item until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced with 0x2, which the 0x3 mask of executeBindings
                // still treats as a full bind.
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
        // Only id 5 is accepted, the item variable; an object of another type throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setSceneCondition((com.garvador.mesmart.model.scene.SceneCondition) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSceneCondition(@Nullable com.garvador.mesmart.model.scene.SceneCondition SceneCondition) {
        this.sceneCondition = SceneCondition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 5 changed before the views are rebound.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and cleared under the lock; a set arriving during the writes
            // below raises fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sceneConditionTitleMain = null;
        java.lang.String sceneConditionTitleSub = null;
        java.lang.String sceneConditionMessage = null;
        int sceneConditionMessageVisibility = 0;
        int sceneConditionArrowVisibility = 0;
        com.garvador.mesmart.model.scene.SceneCondition sceneCondition = this.sceneCondition;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the three texts null and both visibilities 0, which is
                // View.VISIBLE, so an empty message and the arrow still show.
                if (sceneCondition != null) {
                    // read sceneCondition.titleMain
                    sceneConditionTitleMain = sceneCondition.getTitleMain();
                    // read sceneCondition.titleSub
                    sceneConditionTitleSub = sceneCondition.getTitleSub();
                    // read sceneCondition.message
                    sceneConditionMessage = sceneCondition.getMessage();
                    // read sceneCondition.messageVisibility
                    sceneConditionMessageVisibility = sceneCondition.getMessageVisibility();
                    // read sceneCondition.arrowVisibility
                    sceneConditionArrowVisibility = sceneCondition.getArrowVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text already equals
            // the new one, so a rebind with the same strings doesn't reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleMainText, sceneConditionTitleMain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSubText, sceneConditionTitleSub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, sceneConditionMessage);
            this.messageText.setVisibility(sceneConditionMessageVisibility);
            this.arrowImage.setVisibility(sceneConditionArrowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sceneCondition
        flag 1 (0x2L): null
    flag mapping end*/
}
