package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one ThermGroupPreview: the group name and its log count.
 */
public class ItemThermGroupBindingImpl extends ItemThermGroupBinding  {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView messageText;

    public ItemThermGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemThermGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            setThermGroupPreview((com.garvador.mesmart.model.device.therm.ThermGroupPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThermGroupPreview(@Nullable com.garvador.mesmart.model.device.therm.ThermGroupPreview ThermGroupPreview) {
        this.thermGroupPreview = ThermGroupPreview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String thermGroupPreviewName = null;
        java.lang.String thermGroupPreviewMessage = null;
        com.garvador.mesmart.model.device.therm.ThermGroupPreview thermGroupPreview = this.thermGroupPreview;

        if ((dirtyFlags & 0x3L) != 0) {

                if (thermGroupPreview != null) {
                    // read thermGroupPreview.name
                    thermGroupPreviewName = thermGroupPreview.getName();
                    // read thermGroupPreview.message
                    thermGroupPreviewMessage = thermGroupPreview.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, thermGroupPreviewName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, thermGroupPreviewMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thermGroupPreview
        flag 1 (0x2L): null
    flag mapping end*/
}
