/*
 * Connects the create-account screen's views to a CreateAccountViewModel in both directions. When
 * a LiveData value in the view model changes, a bit is set in mDirtyFlags. executeBindings later
 * reads only the values whose bits are set and pushes them into the text fields, hints, title and
 * button. Text typed into the three fields and the title goes back into the matching LiveData
 * through the inverse listeners, and a button click reaches createAccountPressed through the
 * shared click callback. The dirty bitmask is the shared state; it is read and cleared under the
 * object's lock, and the flag mapping at the end names each bit.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Implements the click Listener interface so the one button callback built in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class FragmentCreateAccountBindingImpl extends com.dortarix.english15000wordwithpicture.databinding.FragmentCreateAccountBinding implements com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression, with their slot in the bindings
        // array: the content layout at 6 and the guideline at 7. Both are handed to the superclass
        // and never updated here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textContentLayout, 6);
        sViewsWithIds.put(R.id.guideline50, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // listeners
    private InverseBindingListener editTextDisplayNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the display-name field's text changes and copies the current text into
        // displayNameText. Nothing is stored when there is no view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getDisplayNameText()
            //         is viewmodel.getDisplayNameText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextDisplayName);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getDisplayNameText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDisplayNameText = null;
            // viewmodel.getDisplayNameText() != null
            boolean viewmodelDisplayNameTextJavaLangObjectNull1 = false;
            // viewmodel
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel viewmodel = mViewmodel;



            // The check uses the local copy, so a view model swapped in mid-call cannot turn the
            // later dereference into a null access.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelDisplayNameText = viewmodel.getDisplayNameText();

                viewmodelDisplayNameTextJavaLangObjectNull1 = (viewmodelDisplayNameText) != (null);
                if (viewmodelDisplayNameTextJavaLangObjectNull1) {




                    // setValue fires the observer in slot 1, which sets bit 0x2 and schedules a
                    // rebind. TextViewBindingAdapter.setText then sees the same text and leaves
                    // the field alone, so the edit does not bounce back and loop.
                    viewmodelDisplayNameText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the email field: its text goes into emailText, which is observed in
        // slot 7 under bit 0x80.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getEmailText()
            //         is viewmodel.getEmailText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getEmailText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;
            // viewmodel.getEmailText() != null
            boolean viewmodelEmailTextJavaLangObjectNull1 = false;
            // viewmodel
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelEmailText = viewmodel.getEmailText();

                viewmodelEmailTextJavaLangObjectNull1 = (viewmodelEmailText) != (null);
                if (viewmodelEmailTextJavaLangObjectNull1) {




                    // The resulting rebind writes this text back to the field, and the adapter
                    // skips it because nothing changed.
                    viewmodelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the password field: its text goes into passwordText, observed in slot 8
        // under bit 0x100.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getPasswordText()
            //         is viewmodel.getPasswordText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getPasswordText() != null
            boolean viewmodelPasswordTextJavaLangObjectNull1 = false;
            // viewmodel.getPasswordText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;
            // viewmodel
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPasswordText = viewmodel.getPasswordText();

                viewmodelPasswordTextJavaLangObjectNull1 = (viewmodelPasswordText) != (null);
                if (viewmodelPasswordTextJavaLangObjectNull1) {




                    viewmodelPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the title view: its text goes into createNewAccount, observed in slot 3
        // under bit 0x8, the same LiveData that supplies the title's text.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getCreateNewAccount()
            //         is viewmodel.getCreateNewAccount().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // viewmodel.getCreateNewAccount() != null
            boolean viewmodelCreateNewAccountJavaLangObjectNull1 = false;
            // viewmodel.getCreateNewAccount()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCreateNewAccount = null;
            // viewmodel
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCreateNewAccount = viewmodel.getCreateNewAccount();

                viewmodelCreateNewAccountJavaLangObjectNull1 = (viewmodelCreateNewAccount) != (null);
                if (viewmodelCreateNewAccountJavaLangObjectNull1) {




                    // The title is both fed from and written to this LiveData, so the no-change
                    // check in setText is what keeps the round trip finite.
                    viewmodelCreateNewAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and fills an array of 8 views. Slots 0 to 5 come from the
     * layout's binding tags and slots 6 and 7 from sViewsWithIds.
     */
    public FragmentCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData observation slots, matching cases 0 to 8 in
        // onFieldChange. The array indexes pick the three edit texts (2, 3, 4), guideline (7),
        // button (5), content layout (6) and title (1).
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, now that the references are held
        // in fields.
        this.editTextDisplayName.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPassword.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Ties this binding object to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 1);
        // Must come last, after every view field and mCallback15 are assigned, because the full
        // pass it schedules uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with just 0x400. Every mask in executeBindings
                // contains 0x400, so the next pass reads every value and also attaches the
                // watchers and the click listener.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings; the views are not touched during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. Because mDirtyFlags starts at -1, this reports true even
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id setViewmodel passes to notifyPropertyChanged. Any other id leaves the
        // bindings untouched and returns false, so a caller can tell the variable is not used by
        // this layout.
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel Viewmodel) {
        // The field is assigned before the flag is raised so the scheduled pass reads the new
        // model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x200 is part of every 0x6xx mask, so all nine LiveData are re-read and
            // re-registered against the new model. A null model unregisters every slot and pushes
            // null into every view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // An unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsCreatingAccount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelDisplayNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelCreateNewAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelCreate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelDisplayName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsCreatingAccount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCreatingAccount, int fieldId) {
        // A LiveData observer reports field id 0, so only that id sets the bit. The true result
        // makes the base class schedule a rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDisplayNameText, int fieldId) {
        // Slot 1, bit 0x2: a new displayNameText value marks only the display-name text for
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        // Slot 2, bit 0x4: a new email value marks only the email hint for refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCreateNewAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCreateNewAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCreate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCreate, int fieldId) {
        // Slot 4, bit 0x10: a new create value marks only the button label for refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPasswordText, int fieldId) {
        // Slot 8, bit 0x100, the highest per-LiveData bit. Bit 0x200 belongs to the view model
        // itself and 0x400 to a full rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCreatingAccount = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDisplayNameText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCreatingAccount = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPasswordViewmodelGetValue = null;
        java.lang.String viewmodelPasswordTextViewmodelGetValue = null;
        java.lang.String viewmodelCreateNewAccountViewmodelGetValue = null;
        java.lang.String viewmodelDisplayNameTextViewmodelGetValue = null;
        java.lang.String viewmodelDisplayNameNameViewmodelGetValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCreatingAccountViewmodelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCreate = null;
        java.lang.String viewmodelCreateViewmodelGetValue = null;
        java.lang.String viewmodelEmailViewmodelGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCreateNewAccount = null;
        java.lang.String viewmodelEmailTextViewmodelGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPasswordText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDisplayName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmailText = null;

        // 0x7ff covers all eleven bits, so any pending change enters the reading phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 plus the view-model bit 0x200 and the full-rebind bit 0x400. For
            // example, a change to isCreatingAccount alone sets 0x1, so only this block and its
            // matching view update run, while setViewmodel's 0x200 runs every block.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isCreatingAccount()
                        viewmodelIsCreatingAccount = viewmodel.isCreatingAccount();
                    }
                    // This is called even when the LiveData is null, so the observer left on an
                    // old model's LiveData in slot 0 is removed.
                    updateLiveDataRegistration(0, viewmodelIsCreatingAccount);


                    // getValue may return null. safeUnbox turns null into false, so a missing
                    // value leaves the button enabled, while a value of true disables it.
                    if (viewmodelIsCreatingAccount != null) {
                        // read viewmodel.isCreatingAccount().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCreatingAccountViewmodelGetValue = viewmodelIsCreatingAccount.getValue();
                    }

                    // the button is enabled only while no account is being created
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCreatingAccount = !androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCreatingAccountViewmodelGetValue);
            }
            // 0x602 is displayNameText's bit 0x2 plus 0x600. Its value becomes the display-name
            // field's text.
            if ((dirtyFlags & 0x602L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getDisplayNameText()
                        viewmodelDisplayNameText = viewmodel.getDisplayNameText();
                    }
                    updateLiveDataRegistration(1, viewmodelDisplayNameText);


                    if (viewmodelDisplayNameText != null) {
                        // read viewmodel.getDisplayNameText().getValue()
                        viewmodelDisplayNameTextViewmodelGetValue = viewmodelDisplayNameText.getValue();
                    }
            }
            // 0x604 covers email in slot 2, whose value is used as the email field's hint, not its
            // text.
            if ((dirtyFlags & 0x604L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getEmail()
                        viewmodelEmail = viewmodel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewmodelEmail);


                    if (viewmodelEmail != null) {
                        // read viewmodel.getEmail().getValue()
                        viewmodelEmailViewmodelGetValue1 = viewmodelEmail.getValue();
                    }
            }
            // 0x608 covers createNewAccount in slot 3, whose value becomes the title text.
            if ((dirtyFlags & 0x608L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getCreateNewAccount()
                        viewmodelCreateNewAccount = viewmodel.getCreateNewAccount();
                    }
                    updateLiveDataRegistration(3, viewmodelCreateNewAccount);


                    if (viewmodelCreateNewAccount != null) {
                        // read viewmodel.getCreateNewAccount().getValue()
                        viewmodelCreateNewAccountViewmodelGetValue = viewmodelCreateNewAccount.getValue();
                    }
            }
            // 0x610 covers create in slot 4, whose value becomes the button's label.
            if ((dirtyFlags & 0x610L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getCreate()
                        viewmodelCreate = viewmodel.getCreate();
                    }
                    updateLiveDataRegistration(4, viewmodelCreate);


                    if (viewmodelCreate != null) {
                        // read viewmodel.getCreate().getValue()
                        viewmodelCreateViewmodelGetValue = viewmodelCreate.getValue();
                    }
            }
            // 0x620 covers displayName in slot 5, whose value is the display-name field's hint.
            if ((dirtyFlags & 0x620L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getDisplayName()
                        viewmodelDisplayName = viewmodel.getDisplayName();
                    }
                    updateLiveDataRegistration(5, viewmodelDisplayName);


                    if (viewmodelDisplayName != null) {
                        // read viewmodel.getDisplayName().getValue()
                        viewmodelDisplayNameNameViewmodelGetValue = viewmodelDisplayName.getValue();
                    }
            }
            // 0x640 covers password in slot 6, whose value is the password field's hint.
            if ((dirtyFlags & 0x640L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getPassword()
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateLiveDataRegistration(6, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.getPassword().getValue()
                        viewmodelPasswordViewmodelGetValue = viewmodelPassword.getValue();
                    }
            }
            // 0x680 covers emailText in slot 7, the email field's text and the target of its
            // inverse listener.
            if ((dirtyFlags & 0x680L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getEmailText()
                        viewmodelEmailText = viewmodel.getEmailText();
                    }
                    updateLiveDataRegistration(7, viewmodelEmailText);


                    if (viewmodelEmailText != null) {
                        // read viewmodel.getEmailText().getValue()
                        viewmodelEmailTextViewmodelGetValue1 = viewmodelEmailText.getValue();
                    }
            }
            // 0x700 covers passwordText in slot 8, the password field's text and the target of its
            // inverse listener.
            if ((dirtyFlags & 0x700L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getPasswordText()
                        viewmodelPasswordText = viewmodel.getPasswordText();
                    }
                    updateLiveDataRegistration(8, viewmodelPasswordText);


                    if (viewmodelPasswordText != null) {
                        // read viewmodel.getPasswordText().getValue()
                        viewmodelPasswordTextViewmodelGetValue = viewmodelPasswordText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // A null value is passed straight through and clears the hint.
            this.editTextDisplayName.setHint(viewmodelDisplayNameNameViewmodelGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The adapter returns early when the new text equals the field's current text, so the
            // caret and the watcher are not disturbed by an echo of the user's own typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextDisplayName, viewmodelDisplayNameTextViewmodelGetValue);
        }
        // Only a full rebind sets 0x400, so the watchers and the click listener are attached once
        // per invalidateAll, not on every value change.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextDisplayName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextDisplayNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
            this.loginButton.setOnClickListener(mCallback15);
            // On a full rebind 0x400 also matches the 0x601 check below, so this true is replaced
            // later in the same pass by the value derived from isCreatingAccount.
            this.loginButton.setEnabled(true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // As with the other hints, a null value clears it.
            this.editTextEmail.setHint(viewmodelEmailViewmodelGetValue1);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewmodelEmailTextViewmodelGetValue1);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.editTextPassword.setHint(viewmodelPasswordViewmodelGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewmodelPasswordTextViewmodelGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Runs after the one-time setEnabled(true), so during a full rebind this value is the
            // one that stays.
            this.loginButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsCreatingAccount);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The button's label comes from create, so a null value leaves it with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewmodelCreateViewmodelGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Writing the title here is followed by its watcher calling the inverse listener. The
            // listener stores the same string, and the later setText skips it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewmodelCreateNewAccountViewmodelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull1 = false;
        // viewmodel
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel viewmodel = mViewmodel;


        // Only source id 1 exists, the id given to mCallback15 in the constructor. Any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                // With no view model bound, the click is ignored.
                if (viewmodelJavaLangObjectNull1) {




                    viewmodel.createAccountPressed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isCreatingAccount
        flag 1 (0x2L): viewmodel.displayNameText
        flag 2 (0x4L): viewmodel.email
        flag 3 (0x8L): viewmodel.createNewAccount
        flag 4 (0x10L): viewmodel.create
        flag 5 (0x20L): viewmodel.displayName
        flag 6 (0x40L): viewmodel.password
        flag 7 (0x80L): viewmodel.emailText
        flag 8 (0x100L): viewmodel.passwordText
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): null
    flag mapping end*/
}
