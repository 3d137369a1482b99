/*
 * Keeps a toast dialog's icon and message views in step with a DialogToastVm. The constructor maps
 * the inflated layout into view fields and marks everything dirty. setViewModel and the observable
 * change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and writes only the affected values to the views. Bit 0x1 is the message, 0x2
 * the icon, 0x4 a new view model and 0x8 a full refresh.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.palmwifi.mesmart_app.R;

public class DialogToastBindingImpl extends DialogToastBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the card view's resource id to slot 3 of the bindings array, because that view has no
     * binding expression and is found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewContent, 3);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * The count 4 sizes the bindings array: slot 0 is the root FrameLayout, 1 the icon, 2 the
     * message and 3 the card from sViewsWithIds.
     */
    public DialogToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable listener slots, one for each updateRegistration call in
        // executeBindings.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
        );
        // mapBindings has already found these views by their tags, so the tags are cleared.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x8, which every mask in executeBindings
        // includes, so the first pass fills both views.
        invalidateAll();
    }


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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is handled, the same id setViewModel reports; any other id returns false and
        // changes nothing.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.uc.dialog.DialogToastVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.uc.dialog.DialogToastVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the message field and 1 the
        // icon field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> viewModelMessage, int fieldId) {
        // fieldId 0 is the whole-value change an observable raises on set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableInt viewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the setters' lock, so a change that arrives during
        // this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIconGet = 0;
        java.lang.String viewModelMessageGet = null;
        com.garvador.mesmart.uc.dialog.DialogToastVm viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;

        // 0xe is 0x8|0x4|0x2. An icon change alone leaves 0x2: 0x2 & 0xe is nonzero, but 0x2 & 0xd
        // is 0, so the message is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getIconRes()
                    viewModelIcon = viewModel.getIconRes();
                }
                // Points slot 1 at the current icon observable, or clears it when there is none,
                // so later changes arrive through onChangeViewModelIcon.
                updateRegistration(1, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.getIconRes().get()
                    viewModelIconGet = viewModelIcon.get();
                }
        }
        // 0xd is 0x8|0x4|0x1, the message counterpart of 0xe.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.getMessage().get()
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Icon 0 is passed when there is no view model or icon field.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.iconView, viewModelIconGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getMessage()
        flag 1 (0x2L): viewModel.getIconRes()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
