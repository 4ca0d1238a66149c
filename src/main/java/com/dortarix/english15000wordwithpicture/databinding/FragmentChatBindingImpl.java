/*
 * Binds the chat screen's views to a ChatViewModel. The message-list LiveData feeds the
 * RecyclerView, the new-message LiveData is kept in two-way sync with the EditText, and the send
 * button calls sendMessagePressed. Pending work is kept as bits in mDirtyFlags: 0x1 means the list
 * changed, 0x2 the text changed, 0x4 the view model was replaced and 0x8 a full rebind.
 * executeBindings reads and clears those bits and updates only the affected views. The LiveData
 * observers use local ids 0 and 1, which onFieldChange maps back to dirty bits.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Implementing the click Listener interface lets the shared OnClickListener object route button
 * clicks back into _internalCallbackOnClick on this instance.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding implements com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // the text content layout goes to 4 and the chatbox to 5, which the constructor reads back
        // as bindings[4] and bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textContentLayout, 4);
        sViewsWithIds.put(R.id.layoutChatbox, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the EditText and pushes the current text into
        // viewmodel.newMessageText. If the view model or its LiveData is null, the typed text is
        // simply not stored. The setValue triggers a rebind with bit 0x2, but
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so this
        // round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of viewmodel.newMessageText.getValue()
            //         is viewmodel.newMessageText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextMessage);
            // localize variables for thread safety
            // viewmodel
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel viewmodel = mViewmodel;
            // viewmodel.newMessageText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNewMessageText = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.newMessageText != null
            boolean viewmodelNewMessageTextJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNewMessageText = viewmodel.getNewMessageText();

                viewmodelNewMessageTextJavaLangObjectNull = (viewmodelNewMessageText) != (null);
                if (viewmodelNewMessageTextJavaLangObjectNull) {




                    viewmodelNewMessageText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 6 slots. Tagged views fill indices 0 to 3,
        // and sViewsWithIds supplies 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which must cover registration ids 0
        // (message list) and 1 (new message text).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The tags served only to let mapBindings find these views, so they are cleared before the
        // views are handed out.
        this.contentLinerLayout.setTag(null);
        this.editTextMessage.setTag(null);
        this.messagesRecyclerView.setTag(null);
        this.sendBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass that sets text, installs the listeners and binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every mask tested in
                // executeBindings (0xf, 0xd, 0xe, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so pending work depends only on this binding's own
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 (viewmodel) belongs to this layout. Any other id returns false, so
        // the caller knows nothing was set.
        boolean variableSet = true;
        // 5 is the variable id of viewmodel
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes both LiveData fields be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding's bindable viewmodel property, which has id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. fieldId 0 means the LiveData
        // value itself changed. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMessagesList((androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message>>) object, fieldId);
            case 1 :
                return onChangeViewmodelNewMessageText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMessagesList(androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message>> ViewmodelMessagesList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNewMessageText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNewMessageText, int fieldId) {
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
        // Taking and clearing the flags under the lock means that changes arriving during this
        // pass set fresh bits for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message> viewmodelMessagesListGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message>> viewmodelMessagesList = null;
        java.lang.String viewmodelNewMessageTextGetValue = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNewMessageText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the list changed, the view model was replaced, or a full rebind
            // was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.messagesList
                    viewmodelMessagesList = viewmodel.getMessagesList();
                }
                // Moves observer id 0 onto the current LiveData, or drops it when that is null, so
                // an old view model's list stops triggering rebinds.
                updateLiveDataRegistration(0, viewmodelMessagesList);


                if (viewmodelMessagesList != null) {
                    // read viewmodel.messagesList.getValue()
                    viewmodelMessagesListGetValue = viewmodelMessagesList.getValue();
                }
            }
            // 0xe is 0x2|0x4|0x8. For example, typing sets only 0x2: 0x2&0xd is 0, so the list is
            // skipped, while 0x2&0xe is nonzero, so the text is re-read.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.newMessageText
                    viewmodelNewMessageText = viewmodel.getNewMessageText();
                }
                updateLiveDataRegistration(1, viewmodelNewMessageText);


                if (viewmodelNewMessageText != null) {
                    // read viewmodel.newMessageText.getValue()
                    viewmodelNewMessageTextGetValue = viewmodelNewMessageText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model or its LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMessage, viewmodelNewMessageTextGetValue);
        }
        // Only a full rebind runs this block, so the watcher, the animator setting and the click
        // listener are installed once rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextMessageandroidTextAttrChanged);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindDisableRecyclerViewItemAnimator(this.messagesRecyclerView, true);
            this.sendBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null list is passed on when there is no view model or no list LiveData.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.MessagesBindingsKt.bindMessagesList(this.messagesRecyclerView, viewmodelMessagesListGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // A click made while no view model is set is silently ignored.
        if (viewmodelJavaLangObjectNull) {


            viewmodel.sendMessagePressed();
        }
    }
}
