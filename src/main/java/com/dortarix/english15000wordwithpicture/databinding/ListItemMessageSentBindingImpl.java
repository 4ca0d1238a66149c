/*
 * Binds one sent-message row in the same way as the received row. The two setters store a Message
 * or a ChatViewModel, set bit 0x1 or 0x2 and request a rebind. executeBindings clears the bits
 * under the lock, writes text and date only when the message changed or on a full invalidation,
 * and calls bindShouldMessageShowTimeText for any change. All three views are located by their
 * layout tags.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemMessageSentBindingImpl extends ListItemMessageSentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, since all of them carry tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemMessageSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, timeText at 1 and messageText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMessageSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // The constructor's first pass is driven by the 0x4 bit, which every check in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, because 0x4 already selects every update.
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
        // Accepts ids 2 and 5 only and returns false for any other. A value of the wrong type
        // fails at the cast.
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
     * Even the same message set twice marks the row dirty and schedules a rebind.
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
        // Always false, as zero observable fields were registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so concurrent setter calls queue a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mMessage up front means a view-model-only change still hands the current message
        // to bindShouldMessageShowTimeText.
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message message = mMessage;
        long messageEpochTimeMs = 0;
        java.lang.String messageText = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    // A null message results in null text and time 0 being written.
                    if (message != null) {
                        // read message.text
                        messageText = message.getText();
                        // read message.epochTimeMs
                        messageEpochTimeMs = message.getEpochTimeMs();
                    }
            }
        }

        // Example: setMessage alone gives 0x1, which passes this check and the one below, so text,
        // date and the time-text binding all refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageText);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindEpochTimeMsToDate(this.timeText, messageEpochTimeMs);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called after bindEpochTimeMsToDate, so it sees timeText already holding the date.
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
