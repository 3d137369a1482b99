/*
 * Binds a FeedbackVm to a screen with an app bar, a hint text, a text input and a submit button,
 * using the same dirty-bit scheme as the other bindings. hasContent drives whether the submit
 * button is enabled, and content is bound both ways. textChangeListener writes typed text back
 * into viewModel.content. That change marks the content bit, and the next pass sends the text back
 * to the field.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final android.widget.TextView hintView;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText inputEditText;
    @NonNull
    private final com.google.android.material.button.MaterialButton submitButton;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x8, which
     * every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;


    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views into indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for hasContent and 1 for content.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.hintView = (android.widget.TextView) bindings[2];
        this.hintView.setTag(null);
        this.inputEditText = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.inputEditText.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 also installs the text watcher, so the watcher is set again after each
                // later invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, the same id notified in setViewModel; any other id
        // returns false.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.profile.FeedbackVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.profile.FeedbackVm ViewModel) {
        // The field is written before bit 0x4 is set, so the scheduled pass and textChangeListener
        // both read the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds an ObservableBoolean (hasContent) and slot 1 an ObservableField<String>
        // (content); the cast must match what updateRegistration was given for that slot.
        switch (localFieldId) {
            case 0 :
                return onEnabledFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onContentFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledFieldChanged(androidx.databinding.ObservableBoolean viewModelHasContent, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which re-enables or disables submitButton.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelContent, int fieldId) {
        // Bit 0x2 pushes content back into inputEditText.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so changes that arrive mid-pass
            // set new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.profile.FeedbackVm viewModel = mViewModel;
        boolean viewModelHasContent = false;
        java.lang.String viewModelUserId = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        androidx.databinding.ObservableBoolean viewModelHasContent1 = null;
        java.lang.String viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent1 = null;
        android.view.View.OnClickListener viewModelSubmitClickListener = null;

        // 0xc covers a new view model or invalidateAll; navigation, userId and the submit listener
        // have no observable, so only these bits reread them.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationClick
                    viewModelNavigationClick = viewModel.getNavigationClick();
                    // read viewModel.userId
                    viewModelUserId = viewModel.getUserId();
                    // read viewModel.submitClickListener
                    viewModelSubmitClickListener = viewModel.getOnSubmitClick();
                }
        }
        // 0xd adds the hasContent bit. For example, a mask of 0x1 gives 0x1 & 0xd nonzero, so the
        // button state updates, while 0x1 & 0xc is zero, so nothing else is read.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasContent
                    viewModelHasContent1 = viewModel.getHasContent();
                }
            // This runs even for a null view model, so the old hasContent listener is removed.
            updateRegistration(0, viewModelHasContent1);


            if (viewModelHasContent1 != null) {
                // read viewModel.hasContent.get()
                viewModelHasContent = viewModelHasContent1.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent1 = viewModel.getContent();
                }
            // Re-registering slot 1 keeps content changes, including those written by
            // textChangeListener, flowing back to the field.
            updateRegistration(1, viewModelContent1);


            if (viewModelContent1 != null) {
                // read viewModel.content.get()
                viewModelContent = viewModelContent1.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            // hintView shows viewModel.userId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, viewModelUserId);
            this.submitButton.setOnClickListener(viewModelSubmitClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The library's setText leaves the field alone when the text already matches, so text
            // echoed back from textChangeListener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelContent);
        }
        // Only the invalidateAll bit installs the watcher, not a new view model. The listener
        // reads mViewModel each time it fires, so it still reaches whichever view model is
        // current.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, viewModelHasContent keeps its default false, so the button is
            // disabled.
            this.submitButton.setEnabled(viewModelHasContent);
        }
    }
    // callback impls
    private androidx.databinding.InverseBindingListener textChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // localif viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // localviewModel
            com.garvador.mesmart.ui.profile.FeedbackVm viewModel = mViewModel;



            // With no view model, or no content field, typed text is simply not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableField<java.lang.String> viewModelContent1 = null;
                // read viewModel.content
                viewModelContent1 = viewModel.getContent();

                boolean viewModelContentJavaLangObjectNull = false;
                viewModelContentJavaLangObjectNull = (viewModelContent1) != (null);
                if (viewModelContentJavaLangObjectNull) {


                    viewModelContent1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.hasContent
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
