/*
 * Binds one chat row. A ChatWithUserInfo and a ChatsViewModel are pushed into the row's views, and
 * a click on the row goes back to the view model. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Name, online view, time and profile
 * image depend on the chat item alone, while the last-message bindings also need the view model.
 * The click listener is attached only on a full invalidation, which the constructor triggers once.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that mCallback53, built with this binding and source id 1,
 * can route row clicks into _internalCallbackOnClick.
 */
public class ListItemChatBindingImpl extends ListItemChatBinding implements com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the row includes no other layouts; it is passed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by tag.
        // Slots 6 to 8 sit after the root at slot 0 and the five bound views at slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageCardView, 6);
        sViewsWithIds.put(R.id.notSeenLayout, 7);
        sViewsWithIds.put(R.id.notSeenView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback53;

    /**
     * The 9 must match the slot count: the root, five bound views and the three views listed in
     * sViewsWithIds.
     */
    public ListItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the parent constructor expects. The 0 means no
     * observable fields are tracked, which is why onFieldChange never reacts.
     */
    private ListItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to locate the bound views, now that the
        // views are collected.
        this.displayNameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.onlineView.setTag(null);
        this.timeText.setTag(null);
        this.userProfileImage.setTag(null);
        // Ties the root view to this binding, so the static bind lookups can find this instance
        // from the view.
        setRootTag(root);
        // listeners
        mCallback53 = new OnClickListener(this, 1);
        // Schedules the first full bind. The 0x4 bit it sets is the only path that attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x4 alone is enough because every block in
     * executeBindings also tests that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 1 or 5, telling a generic caller that this layout has no
     * such variable. The cast throws ClassCastException if the object does not match the setter's
     * type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setChatwithuserinfo((com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo) variable);
        }
        else if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same object again still sets the bit and rebinds. Bits from several setter calls
     * before the next pass are ORed and handled in one executeBindings run.
     */
    public void setChatwithuserinfo(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo Chatwithuserinfo) {
        this.mChatwithuserinfo = Chatwithuserinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable accepts, so listeners on that property hear of the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 on its own reaches only the blocks tested against 0x7.
     */
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields were registered and there is nothing here to
     * rebind for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Turns the dirty bits into view updates. For example, after setViewmodel alone dirtyFlags is
     * 0x2. The reads under 0x7 still run, but every 0x5 block is skipped, so name, online view,
     * time and image keep their values. Only bindMessageSeen and bindMessageYouToText run, and
     * they get the last message read afresh from mChatwithuserinfo.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during the pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMyUserID = null;
        java.lang.String chatwithuserinfoUserInfoDisplayName = null;
        // Both fields are read once into locals, so the whole pass works with one pair of values
        // even if a setter replaces them meanwhile.
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo chatwithuserinfo = mChatwithuserinfo;
        java.lang.String chatwithuserinfoUserInfoProfileImageUrl = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        long chatwithuserinfoChatLastMessageEpochTimeMs = 0;
        boolean chatwithuserinfoUserInfoOnline = false;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Chat chatwithuserinfoChat = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message chatwithuserinfoChatLastMessage = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo chatwithuserinfoUserInfo = null;
        int chatwithuserinfoUserInfoOnlineViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // Any null link in the chain leaves the later values at their defaults: null
                // strings, time 0 and online false.
                if (chatwithuserinfo != null) {
                    // read chatwithuserinfo.chat
                    chatwithuserinfoChat = chatwithuserinfo.getMChat();
                    // read chatwithuserinfo.userInfo
                    chatwithuserinfoUserInfo = chatwithuserinfo.getMUserInfo();
                }
                if (viewmodel != null) {
                    // read viewmodel.myUserID
                    viewmodelMyUserID = viewmodel.getMyUserID();
                }


                // A chat with no last message passes null to both last-message bindings.
                if (chatwithuserinfoChat != null) {
                    // read chatwithuserinfo.chat.lastMessage
                    chatwithuserinfoChatLastMessage = chatwithuserinfoChat.getLastMessage();
                }
            if ((dirtyFlags & 0x5L) != 0) {



                    if (chatwithuserinfoChatLastMessage != null) {
                        // read chatwithuserinfo.chat.lastMessage.epochTimeMs
                        chatwithuserinfoChatLastMessageEpochTimeMs = chatwithuserinfoChatLastMessage.getEpochTimeMs();
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {



                    if (chatwithuserinfoUserInfo != null) {
                        // read chatwithuserinfo.userInfo.online
                        chatwithuserinfoUserInfoOnline = chatwithuserinfoUserInfo.getOnline();
                        // read chatwithuserinfo.userInfo.profileImageUrl
                        chatwithuserinfoUserInfoProfileImageUrl = chatwithuserinfoUserInfo.getProfileImageUrl();
                        // read chatwithuserinfo.userInfo.displayName
                        chatwithuserinfoUserInfoDisplayName = chatwithuserinfoUserInfo.getDisplayName();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(chatwithuserinfoUserInfoOnline) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read chatwithuserinfo.userInfo.online ? View.VISIBLE : View.INVISIBLE
                    chatwithuserinfoUserInfoOnlineViewVISIBLEViewINVISIBLE = ((chatwithuserinfoUserInfoOnline) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // Runs when the chat item changed or on a full invalidation. With a null item the name is
        // cleared and onlineView is made invisible.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, chatwithuserinfoUserInfoDisplayName);
            // INVISIBLE, not GONE, hides the online view while keeping its space in the layout.
            this.onlineView.setVisibility(chatwithuserinfoUserInfoOnlineViewVISIBLEViewINVISIBLE);
            // Time 0 here means there is no chat or no last message, and
            // bindEpochTimeMsToDateWithDaysAgo receives it as is.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindEpochTimeMsToDateWithDaysAgo(this.timeText, chatwithuserinfoChatLastMessageEpochTimeMs);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindImageWithPicasso(this.userProfileImage, chatwithuserinfoUserInfoProfileImageUrl);
        }
        // Only the constructor's full invalidation reaches this, so one listener is attached and
        // reused for every later item.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when either variable changes, since the last message and the user id from the
            // view model are both inputs.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsBindingsKt.bindMessageSeen(this.rootLayout, this.notSeenView, this.messageText, chatwithuserinfoChatLastMessage, viewmodelMyUserID);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsBindingsKt.bindMessageYouToText(this.messageText, chatwithuserinfoChatLastMessage, viewmodel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the click acts on whichever item is bound now, not
        // the one bound when the listener was attached.
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo chatwithuserinfo = mChatwithuserinfo;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Nothing happens when no view model is set. A null chat item is still passed on if the
        // view model exists.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.selectChatWithUserInfoPressed(chatwithuserinfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatwithuserinfo
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): chatwithuserinfo.userInfo.online is false
        flag 4 (0x10L): chatwithuserinfo.userInfo.online is true
    flag mapping end*/
}
