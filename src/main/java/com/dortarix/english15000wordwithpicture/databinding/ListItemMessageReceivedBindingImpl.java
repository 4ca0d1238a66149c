/*
 * Binds one received-message row. setMessage and setViewmodel store their value, set bit 0x1 or
 * 0x2 and request a rebind. executeBindings later clears the bits and updates only what they
 * cover. Message text and time depend on the message alone, while bindShouldMessageShowTimeText
 * also takes the view model, so it runs when either changes. With no ids listed, mapBindings finds
 * all three views through their layout tags.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemMessageReceivedBindingImpl extends ListItemMessageReceivedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view is found by tag, so no ids need mapping to slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemMessageReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, timeText at 1 and messageText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMessageReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 alone. Every check in executeBindings includes that bit, so the first pass
        // fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ids 2 and 5 are accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setMessage((com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message) variable);
        }
        else if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits from several setter calls before the next pass are ORed and handled together in one
     * executeBindings run.
     */
    public void setMessage(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, because the parent was told of zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs mid-pass schedules
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMessage is read before any check, so bindShouldMessageShowTimeText gets the current
        // message even when only the view model changed.
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message message = mMessage;
        long messageEpochTimeMs = 0;
        java.lang.String messageText = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    // A null message leaves the text null and the time 0, and both are still
                    // written to the views.
                    if (message != null) {
                        // read message.text
                        messageText = message.getText();
                        // read message.epochTimeMs
                        messageEpochTimeMs = message.getEpochTimeMs();
                    }
            }
        }

        // With only setViewmodel called, dirtyFlags is 0x2, so this block is skipped and the text
        // and date stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageText);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindEpochTimeMsToDate(this.timeText, messageEpochTimeMs);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs after the date is written, so it acts on timeText as already filled.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.MessagesBindingsKt.bindShouldMessageShowTimeText(this.timeText, message, viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
