/*
 * Connects the login screen layout to a LoginViewModel. Seven LiveData values from the view model
 * drive the title text, the button label and enabled state, and the hints and text of the email
 * and password fields. Edits to those two fields are written back into the view model, and a
 * button click calls its loginPressed. setViewmodel, invalidateAll and the per-value change
 * handlers record changes as bits in mDirtyFlags under a lock, then ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bit or a
 * covering bit is set, re-registers their observers and pushes the results into the views.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Implements the callback listener interface so that the single click callback built in the
 * constructor routes back into _internalCallbackOnClick.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to fixed slots 5, 6 and 7 of the bindings array filled by
        // mapBindings. These views carry no expressions, so they are only located, never updated.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textContentLayout, 5);
        sViewsWithIds.put(R.id.editTextPasswordInputLayout, 6);
        sViewsWithIds.put(R.id.guideline50, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each view index 0 to 7 that the
        // private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local ids 0 to 6 used by onFieldChange and
        // updateLiveDataRegistration. Each cast must match the view type found at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the bound views, root included, after mapping. setRootTag then marks
        // the root so this binding can be looked up from it.
        this.editTextEmail.setTag(null);
        this.editTextPassword.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 1);
        // Sets the full-pass flag so that the first executeBindings updates every view and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x100 alone is enough because every mask tested in
                // executeBindings includes it, for example 0x181 = 0x100 | 0x80 | 0x1, so every
                // branch runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is still set, meaning executeBindings has not yet consumed the
        // latest changes.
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
        // 5 is the variable id for viewmodel. Any other id returns false and leaves the stored
        // view model unchanged.
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.login.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x80 is part of every per-value mask, so a new view model re-reads all seven
            // LiveData values and moves each observer to the new instances.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that property 5 changed before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateLiveDataRegistration. Slots 0 to 6 are
        // loginToYourAccount, email, isLoggingIn, password, login, emailText and passwordText, in
        // the same order as flags 0x1 to 0x40. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoginToYourAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLoggingIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelLogin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoginToYourAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLoginToYourAccount, int fieldId) {
        // Only fieldId 0, the whole-value change of a LiveData, sets the flag; returning true
        // requests a rebind, false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 later refreshes only the title text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 later refreshes only the email field's hint.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoggingIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsLoggingIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 later refreshes only the login button's enabled state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 later refreshes only the password field's hint.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLogin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 later refreshes only the login button's label.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 rewrites the email field's text; it is also set after the field's
                    // own inverse listener stores typed text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 rewrites the password field's text, including after the password
                    // inverse listener stores typed text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. With no view model, or a LiveData that is null or has no
        // value yet, the views receive null text.
        boolean androidXDatabindingViewDataBindingSafeUnboxViewmodelIsLoggingInGetValue = false;
        java.lang.String viewmodelLoginToYourAccountGetValue = null;
        java.lang.Boolean viewmodelIsLoggingInGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsLoggingIn = null;
        java.lang.String viewmodelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewmodelIsLoggingInGetValueViewmodelIsLoggingInGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLoginToYourAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;
        java.lang.String viewmodelPasswordTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLogin = null;
        java.lang.String viewmodelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;
        java.lang.String viewmodelLoginGetValue = null;
        // The view model is read once into a local, so every value in this pass comes from the
        // same instance even if setViewmodel runs meanwhile.
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.login.LoginViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelEmailTextGetValue = null;

        // 0x1ff is the union of all nine flags. Each inner mask pairs one value's bit with 0x80
        // (view model replaced) and 0x100 (full pass).
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.loginToYourAccount
                    viewmodelLoginToYourAccount = viewmodel.getLoginToYourAccount();
                }
                // Re-registering on each pass moves the observer in slot 0 onto whatever LiveData
                // the view model now returns, so a replaced LiveData still reports changes.
                updateLiveDataRegistration(0, viewmodelLoginToYourAccount);

                if (viewmodelLoginToYourAccount != null) {
                    // read viewmodel.loginToYourAccount.getValue()
                    viewmodelLoginToYourAccountGetValue = viewmodelLoginToYourAccount.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.email
                    viewmodelEmail = viewmodel.getEmail();
                }
                updateLiveDataRegistration(1, viewmodelEmail);

                if (viewmodelEmail != null) {
                    // read viewmodel.email.getValue()
                    viewmodelEmailGetValue = viewmodelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isLoggingIn
                    viewmodelIsLoggingIn = viewmodel.isLoggingIn();
                }
                updateLiveDataRegistration(2, viewmodelIsLoggingIn);

                // safeUnbox turns a null Boolean into false, and the result is then negated.
                // isLoggingIn null or false enables the button, and true disables it.
                if (viewmodelIsLoggingIn != null) {
                    // read viewmodel.isLoggingIn.getValue()
                    viewmodelIsLoggingInGetValue = viewmodelIsLoggingIn.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoggingIn.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewmodelIsLoggingInGetValueViewmodelIsLoggingInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoggingInGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoggingIn.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewmodelIsLoggingInGetValue = !androidXDatabindingViewDataBindingSafeUnboxViewmodelIsLoggingInGetValueViewmodelIsLoggingInGetValue;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateLiveDataRegistration(3, viewmodelPassword);

                if (viewmodelPassword != null) {
                    // read viewmodel.password.getValue()
                    viewmodelPasswordGetValue = viewmodelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getLogin()
                    viewmodelLogin = viewmodel.getLogin();
                }
                updateLiveDataRegistration(4, viewmodelLogin);

                if (viewmodelLogin != null) {
                    // read viewmodel.getLogin().getValue()
                    viewmodelLoginGetValue = viewmodelLogin.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getEmailText()
                    viewmodelEmailText = viewmodel.getEmailText();
                }
                updateLiveDataRegistration(5, viewmodelEmailText);

                if (viewmodelEmailText != null) {
                    // read viewmodel.getEmailText().getValue()
                    viewmodelEmailTextGetValue = viewmodelEmailText.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getPasswordText()
                    viewmodelPasswordText = viewmodel.getPasswordText();
                }
                updateLiveDataRegistration(6, viewmodelPasswordText);

                if (viewmodelPasswordText != null) {
                    // read viewmodel.getPasswordText().getValue()
                    viewmodelPasswordTextGetValue = viewmodelPasswordText.getValue();
                }
            }
        }
        // Hints come from the email and password values, while the visible text comes from
        // emailText and passwordText.
        if ((dirtyFlags & 0x182L) != 0) {
            this.editTextEmail.setHint(viewmodelEmailGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewmodelEmailTextGetValue);
        }
        // Text watchers and the click listener depend on no view-model value, so they are attached
        // only on a full pass.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
            this.loginButton.setOnClickListener(mCallback16);
    // On a full pass this is overridden just below by the isLoggingIn result, because mask 0x184
    // also contains 0x100.
    this.loginButton.setEnabled(true);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.editTextPassword.setHint(viewmodelPasswordGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewmodelPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.loginButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewmodelIsLoggingInGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewmodelLoginGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewmodelLoginToYourAccountGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.login.LoginViewModel viewmodel = mViewmodel;

        // sourceId is not checked because mCallback16 is the only callback. The view model is read
        // at click time, and a click with none set does nothing.
        if (viewmodel != null) {
            viewmodel.loginPressed();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.emailText
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail)
            java.lang.String viewmodelEmailTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail);
            // localize variables for thread safety
            // viewmodel
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.login.LoginViewModel viewmodel = mViewmodel;

        // Runs from the text watcher installed in executeBindings when the email text changes. The
        // typed string goes into emailText, whose observer sets 0x20 and schedules a pass that
        // writes the text back to the field.
        if (viewmodel != null) {
            // read viewmodel.getEmailText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = viewmodel.getEmailText();

            // Nothing is stored when the view model or its emailText is null, so the typed text
            // stays only in the view.
            if (viewmodelEmailText != null) {
                viewmodelEmailText.setValue(viewmodelEmailTextGetValue);
            }
        }
        }
    };
    private androidx.databinding.InverseBindingListener editTextPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.passwordText
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword)
            java.lang.String viewmodelPasswordTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // viewmodel
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.login.LoginViewModel viewmodel = mViewmodel;

        // Same write-back for the password field into passwordText, which sets flag 0x40 through
        // its observer.
        if (viewmodel != null) {
            // read viewmodel.getPasswordText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = viewmodel.getPasswordText();

            if (viewmodelPasswordText != null) {
                viewmodelPasswordText.setValue(viewmodelPasswordTextGetValue);
            }
        }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.loginToYourAccount
        flag 1 (0x2L): viewmodel.email
        flag 2 (0x4L): viewmodel.isLoggingIn
        flag 3 (0x8L): viewmodel.password
        flag 4 (0x10L): viewmodel.login
        flag 5 (0x20L): viewmodel.emailText
        flag 6 (0x40L): viewmodel.passwordText
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
    flag mapping end*/
}
