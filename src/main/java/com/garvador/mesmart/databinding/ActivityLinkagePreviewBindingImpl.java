/*
 * Binds the linkage preview screen, made of an app bar, a tip view, a scroll view and a recycler
 * view, to a LinkagePreviewVm. Two ObservableInt visibilities are watched in slots 0 and 1. A
 * change ORs its bit into the dirty mask, and executeBindings snapshots and clears the mask, then
 * sets only the matching view's visibility. Setting the view model or invalidating everything
 * rereads all values, rebinds the navigation click and hands the recycler view a layout manager
 * from the view model.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLinkagePreviewBindingImpl extends ActivityLinkagePreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.TipView tipView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityLinkagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views; the constructor reads the tip view from position 2 and the
        // scroll view from position 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLinkagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the list visibility, slot 1 for the empty-view
        // visibility.
        super(bindingComponent, root, 2);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.tipView = (com.garvador.mesmart.uc.widget.TipView) bindings[2];
        this.tipView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);

        setRootTag(root);
        // Although mDirtyFlags is declared at the end of the class, its all-ones initializer runs
        // before this body, so invalidateAll here overwrites it with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the view model variable
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.scene.linkage.LinkagePreviewVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.scene.linkage.LinkagePreviewVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onScrollVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onTipVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onScrollVisibilityChanged(androidx.databinding.ObservableInt visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipVisibilityChanged(androidx.databinding.ObservableInt visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each mask combines one field bit with 0xc: 0xd for the scroll view, 0xe for the tip
        // view, and plain 0xc for work that depends only on the view model. Example: after the
        // empty-view visibility changes, dirtyFlags is 0x2, so only the 0xe blocks run and only
        // the tip view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model both visibilities stay 0, View.VISIBLE, and the navigation click and
        // layout manager stay null.
        int viewModelGetScrollVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelScrollVisibility = null;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelCreateLayoutManager = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        androidx.databinding.ObservableInt viewModelEmptyViewVisibility = null;
        com.garvador.mesmart.ui.scene.linkage.LinkagePreviewVm viewModel = this.viewModel;
        int viewModelEmptyViewVisibilityGet = 0;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel::listVisibility
                    viewModelScrollVisibility = viewModel.getListVisibility();
                }
                // Registering the list visibility in slot 0 makes its later changes reach
                // onFieldChange as slot 0; a null argument stops that slot from listening.
                updateRegistration(0, viewModelScrollVisibility);

                if (viewModelScrollVisibility != null) {
                    // read ViewModel::listVisibility.get()
                    viewModelGetScrollVisibilityGet = viewModelScrollVisibility.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // createLayoutManager is called on every view-model or full rebind, never on a
                // visibility change alone.
                if (viewModel != null) {
                    // read ViewModel::createLayoutManager()
                    viewModelCreateLayoutManager = viewModel.createLayoutManager();
                    // read ViewModel::navigationClick
                    viewModelNavigationClick = viewModel.getNavigationClick();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel::emptyViewVisibility
                    viewModelEmptyViewVisibility = viewModel.getEmptyViewVisibility();
                }
                updateRegistration(1, viewModelEmptyViewVisibility);

                if (viewModelEmptyViewVisibility != null) {
                    // read ViewModel::emptyViewVisibility.get()
                    viewModelEmptyViewVisibilityGet = viewModelEmptyViewVisibility.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.tipView.setVisibility(viewModelEmptyViewVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            // The adapter receives both the view model and the manager, and both are null when no
            // view model is set.
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, viewModel, viewModelCreateLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.scrollView.setVisibility(viewModelGetScrollVisibilityGet);
        }

    }
    // Bits 0x1 and 0x2 for the observed visibilities, 0x4 for the view model, 0x8 for a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
