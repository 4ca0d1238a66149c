/*
 * Binds the chats screen: the chatsList LiveData of ChatsViewModel feeds the RecyclerView through
 * bindChatsList. mDirtyFlags holds 0x1 when the list changed, 0x2 when the view model was replaced
 * and 0x4 for a full rebind. Every bit lies within mask 0x7, so any pending change re-reads,
 * re-registers and rebinds the list. The constructor's invalidateAll makes the first pass run.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChatsBindingImpl extends FragmentChatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are bound by id alone. mapBindings fills its 2 slots with the root layout at 0
        // and the RecyclerView at 1.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentChatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentChatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the chats list LiveData, registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.chatsRecyclerView.setTag(null);
        this.contentLinerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 lies within 0x7, so the single binding block runs.
                mDirtyFlags = 0x4L;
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
        // Only id 5 (viewmodel) is accepted, and any other id reports false.
        boolean variableSet = true;
        // 5 is the variable id of viewmodel
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Marks the view model as replaced so the next pass reads the new view model's
            // chatsList.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelChatsList((androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelChatsList(androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo>> ViewmodelChatsList, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets the list bit and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo> viewmodelChatsListGetValue = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo>> viewmodelChatsList = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.chatsList
                    viewmodelChatsList = viewmodel.getChatsList();
                }
                // Points observer id 0 at the current LiveData, or drops it when that is null, so
                // a replaced view model's list no longer triggers rebinds.
                updateLiveDataRegistration(0, viewmodelChatsList);


                if (viewmodelChatsList != null) {
                    // read viewmodel.chatsList.getValue()
                    viewmodelChatsListGetValue = viewmodelChatsList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model or no list LiveData.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsBindingsKt.bindChatsList(this.chatsRecyclerView, viewmodelChatsListGetValue);
        }
    }
}
