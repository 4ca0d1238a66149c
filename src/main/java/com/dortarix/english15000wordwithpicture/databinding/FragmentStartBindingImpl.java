/*
 * Binds the start screen layout to a StartViewModel: four LiveData strings supply the text of two
 * TextViews and two Buttons, text changes on those views are written back into the same LiveData,
 * and clicks on the two buttons call the view model's navigation methods. A long bit mask,
 * mDirtyFlags, records which inputs changed. Setters and LiveData change callbacks set bits and
 * ask for a rebind, and executeBindings takes and clears the mask, then updates only the views
 * whose bits are set. Bit 0x20 marks the first full pass, which also attaches the click listeners
 * and text watchers.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dortarix.english15000wordwithpicture.BR;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.StartViewModel;

public class FragmentStartBindingImpl extends FragmentStartBinding implements com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener.Listener {

    // Included layouts

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expression are mapped to extra slots of the bindings
        // array; slots 5 and 6 are cast to the Guideline and the ImageView in the constructor.
        sViewsWithIds.put(R.id.guideline50, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
    }

    // Views

    private final ConstraintLayout mboundView0;

    // Generated values

    private final android.view.View.OnClickListener mCallback2;

    /**
     * mCallback1 reports source id 1 and mCallback2 source id 2 to _internalCallbackOnClick, which
     * picks the view model method from that id.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass. Bits 0x1 to 0x8 each stand for one LiveData, 0x10 for the view model and 0x20 for
     * the initial pass.
     */
    private long mDirtyFlags = -1L;

    // Inverse binding event handlers

    private InverseBindingListener createAccountButtonandroidTextAttrChanged = new InverseBindingListener() {
        // Runs only after the 0x20 pass has attached this listener as the button's text watcher;
        // it does nothing while the view model or its LiveData is null.
        @Override
        public void onChange() {
            // write the button text back into viewmodel.createAccount
            java.lang.String createAccountButtonText = TextViewBindingAdapter.getTextString(createAccountButton);
            // mViewmodel is read once into a local so the null check and the later call use the
            // same object.
            StartViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelCreateAccount = viewmodel.getCreateAccount();
                if (viewmodelCreateAccount != null) {
                    viewmodelCreateAccount.setValue(createAccountButtonText);
                }
            }
        }
    };

    /**
     * Same pattern as the listener above, for loginButton and viewmodel.login.
     */
    private InverseBindingListener loginButtonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the button text back into viewmodel.login
            java.lang.String loginButtonText = TextViewBindingAdapter.getTextString(loginButton);
            StartViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelLogin = viewmodel.getLogin();
                if (viewmodelLogin != null) {
                    viewmodelLogin.setValue(loginButtonText);
                }
            }
        }
    };

    /**
     * Same pattern, for textView and viewmodel.loginToYourAccount.
     */
    private InverseBindingListener textViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back into viewmodel.loginToYourAccount
            java.lang.String textViewText = TextViewBindingAdapter.getTextString(textView);
            StartViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelLoginToYourAccount = viewmodel.getLoginToYourAccount();
                if (viewmodelLoginToYourAccount != null) {
                    viewmodelLoginToYourAccount.setValue(textViewText);
                }
            }
        }
    };

    /**
     * Same pattern, for textView2 and viewmodel.welcomeToQuickChat.
     */
    private InverseBindingListener textView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back into viewmodel.welcomeToQuickChat
            java.lang.String textView2Text = TextViewBindingAdapter.getTextString(textView2);
            StartViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelWelcomeToQuickChat = viewmodel.getWelcomeToQuickChat();
                if (viewmodelWelcomeToQuickChat != null) {
                    viewmodelWelcomeToQuickChat.setValue(textView2Text);
                }
            }
        }
    };

    // Constructor - with mapped bindings

    private FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the LiveData registration ids 0 to
        // 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[3]
                , (Guideline) bindings[5]
                , (ImageView) bindings[6]
                , (Button) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );

        // Initialize  private values
        createAccountButton.setTag(null);
        loginButton.setTag(null);
        // Slot 0 of the bindings array is the root ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        textView.setTag(null);
        textView2.setTag(null);
        // Ties the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);

        // Generated values
        mCallback2 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20 and schedules the first executeBindings, so the views are filled and the
        // listeners attached.
        invalidateAll();
    }

    // Constructor - normal

    public FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: slots 0 to 4 for bound views and slots 5 and 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // invalidateAll

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because every LiveData mask in executeBindings
            // (0x31, 0x32, 0x34, 0x38) includes 0x20, so all four texts refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // hasPendingBinding

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the mask.
            return mDirtyFlags != 0;
        }
    }

    // setVariable

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewmodel variable is known; any other id returns false and changes nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((StartViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable StartViewModel viewmodel) {
        // Bit 0x10 is part of all four LiveData masks, so a new view model makes the next pass
        // re-read every LiveData and move the observers to them.
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration; a true result marks that a
        // rebind is needed, and unknown ids return false.
        switch (localFieldId) {

            case 0:
                return onChangeViewmodelLoginToYourAccount((MutableLiveData<String>) object, fieldId);

            case 1:
                return onChangeViewmodelCreateAccount((MutableLiveData<String>) object, fieldId);

            case 2:
                return onChangeViewmodelWelcomeToQuickChat((MutableLiveData<String>) object, fieldId);

            case 3:
                return onChangeViewmodelLogin((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, so the next pass re-reads loginToYourAccount into textView.
     */
    private boolean onChangeViewmodelLoginToYourAccount(MutableLiveData<String> loginToYourAccount, int fieldId) {

        // LiveData changes arrive with BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for createAccount and createAccountButton.
     */
    private boolean onChangeViewmodelCreateAccount(MutableLiveData<String> createAccount, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 for welcomeToQuickChat and textView2.
     */
    private boolean onChangeViewmodelWelcomeToQuickChat(MutableLiveData<String> welcomeToQuickChat, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8 for login and loginButton.
     */
    private boolean onChangeViewmodelLogin(MutableLiveData<String> login, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Execute bindings

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelLoginToYourAccountGetValue = null;
        java.lang.String viewmodelCreateAccountGetValue = null;
        java.lang.String viewmodelWelcomeToQuickChatGetValue = null;
        java.lang.String viewmodelLoginGetValue = null;

        // 0x3f covers bits 0 to 5, so any dirty bit enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is loginToYourAccount (0x1), viewmodel (0x10) and initial (0x20). For example,
            // after setViewmodel dirtyFlags is 0x10, and 0x10 & 0x31 is not zero, so this branch
            // runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLoginToYourAccount = null;
                    if (viewmodel != null) {
                        // read viewmodel.loginToYourAccount
                        viewmodelLoginToYourAccount = viewmodel.getLoginToYourAccount();
                    }
                    // Registering under id 0 moves the observer to the current LiveData; passing
                    // null drops the old one.
                    updateLiveDataRegistration(0, viewmodelLoginToYourAccount);


                    // With no view model or LiveData, the text value stays null.
                    if (viewmodelLoginToYourAccount != null) {
                        // read viewmodel.loginToYourAccount.getValue()
                        viewmodelLoginToYourAccountGetValue = viewmodelLoginToYourAccount.getValue();
                    }
            }
            // 0x32 is createAccount (0x2), viewmodel and initial.
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCreateAccount = null;
                    if (viewmodel != null) {
                        // read viewmodel.createAccount
                        viewmodelCreateAccount = viewmodel.getCreateAccount();
                    }
                    updateLiveDataRegistration(1, viewmodelCreateAccount);


                    if (viewmodelCreateAccount != null) {
                        // read viewmodel.createAccount.getValue()
                        viewmodelCreateAccountGetValue = viewmodelCreateAccount.getValue();
                    }
            }
            // 0x34 is welcomeToQuickChat (0x4), viewmodel and initial.
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWelcomeToQuickChat = null;
                    if (viewmodel != null) {
                        // read viewmodel.welcomeToQuickChat
                        viewmodelWelcomeToQuickChat = viewmodel.getWelcomeToQuickChat();
                    }
                    updateLiveDataRegistration(2, viewmodelWelcomeToQuickChat);


                    if (viewmodelWelcomeToQuickChat != null) {
                        // read viewmodel.welcomeToQuickChat.getValue()
                        viewmodelWelcomeToQuickChatGetValue = viewmodelWelcomeToQuickChat.getValue();
                    }
            }
            // 0x38 is login (0x8), viewmodel and initial.
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLogin = null;
                    if (viewmodel != null) {
                        // read viewmodel.login
                        viewmodelLogin = viewmodel.getLogin();
                    }
                    updateLiveDataRegistration(3, viewmodelLogin);


                    if (viewmodelLogin != null) {
                        // read viewmodel.login.getValue()
                        viewmodelLoginGetValue = viewmodelLogin.getValue();
                    }
            }
        }
        // Only the initial pass attaches the listeners, so they are set once and not replaced on
        // later passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.createAccountButton.setOnClickListener(mCallback2);
            this.loginButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createAccountButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createAccountButtonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginButtonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView2androidTextAttrChanged);
        }
        // Uses the same mask as the read above, so setText runs exactly when the value was read in
        // this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAccountButton, viewmodelCreateAccountGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewmodelLoginGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewmodelLoginToYourAccountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewmodelWelcomeToQuickChatGetValue);
        }
    }
    // Listeners

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 comes from loginButton through mCallback1 and id 2 from createAccountButton through
        // mCallback2. A click while the view model is null does nothing.
        switch(sourceId) {
            case 1: {

                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                StartViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.goToLoginPressed();
                }
                break;
            }
            case 2: {

                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                StartViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.goToCreateAccountPressed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.loginToYourAccount
        flag 1 (0x2L): viewmodel.createAccount
        flag 2 (0x4L): viewmodel.welcomeToQuickChat
        flag 3 (0x8L): viewmodel.login
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
