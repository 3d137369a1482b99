/*
 * Binds an app bar and a RecyclerView to a ProductFaqVm. One observable, the string from
 * getDeviceTitle, sits in slot 0 and sets bit 0x1 on change, while setViewModel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings snapshots those bits and re-reads either the title or
 * the navigation click and layout manager, depending on which bits are set, before pushing them to
 * the views.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityProductFaqBindingImpl extends ActivityProductFaqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    // 0x1: viewModel.deviceTitle, 0x2: viewModel, 0x4: invalidate-all
    private long dirtyFlags = -1;

    public ActivityProductFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three views at indices 0 to 2 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ActivityProductFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single updateRegistration(0, ...) call.
        super(bindingComponent, root, 1
            );


        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x6 and 0x7, so it makes every branch run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false and stores nothing.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.profile.ProductFaqVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.profile.ProductFaqVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new view model re-reads everything and re-registers the
            // title against the new instance.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelDeviceTitle, int fieldId) {
        // Only fieldId 0, the whole-value notification from set, marks the title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the pass set new bits
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.deviceTitle.get()
        java.lang.String viewModelDeviceTitleGet = null;
        // viewModel.createLayoutManager
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelCreateLayoutManager = null;
        // viewModel.deviceTitle
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceTitle = null;
        // viewModel
        com.garvador.mesmart.ui.profile.ProductFaqVm viewModel = mViewModel;
        // viewModel.navigationClick
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;

        // 0x6 means the view model changed or everything was invalidated. The navigation click and
        // layout manager are not observables, so a title change alone (0x1) never re-reads them.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationClick
                    viewModelNavigationClick = viewModel.getNavigationClick();
                    // read viewModel.createLayoutManager
                    viewModelCreateLayoutManager = viewModel.createLayoutManager();
                }
        }

        // 0x7 adds the title bit. For example, a deviceTitle set makes dirtyFlags 0x1, so this
        // branch re-reads the string and only bindTitleText runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceTitle
                    viewModelDeviceTitle = viewModel.getDeviceTitle();
                }
                // With a null view model this registers null, which drops the listener on any
                // earlier title observable.
                updateRegistration(0, viewModelDeviceTitle);


                if (viewModelDeviceTitle != null) {
                    // read viewModel.deviceTitle.get()
                    viewModelDeviceTitleGet = viewModelDeviceTitle.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            // The view model itself goes to bindRecyclerView together with the layout manager it
            // returned; with a null view model both are null.
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindRecyclerView(this.recyclerView, viewModel, viewModelCreateLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null string is passed when the view model or its title observable is null.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBar, viewModelDeviceTitleGet);
        }
    }
}
