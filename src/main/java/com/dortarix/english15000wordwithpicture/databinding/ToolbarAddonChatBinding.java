/*
 * Base type for the chat toolbar add-on. It exposes six views as final fields and holds the
 * bindable chat view model. Static factories inflate or bind the toolbar_addon_chat layout through
 * ViewDataBinding. Only the view model setter is abstract, and getViewmodel returns the last value
 * stored, which is null before any set.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel;

public abstract class ToolbarAddonChatBinding extends ViewDataBinding {
    @NonNull
    public final CardView imageCardView;
    @NonNull
    public final ConstraintLayout imageContentLayout;
    @NonNull
    public final TextView onlineStatusText;
    @NonNull
    public final View onlineView;
    @NonNull
    public final TextView otherUserNameText;
    @NonNull
    public final ImageView userProfileImage;
    /**
     * Written by the subclass setter and read back by getViewmodel.
     */
    @Bindable
    protected ChatViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots to keep. The six views are
     * stored exactly as passed.
     */
    protected ToolbarAddonChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView imageCardView, ConstraintLayout imageContentLayout,
            TextView onlineStatusText, View onlineView, TextView otherUserNameText,
            ImageView userProfileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCardView = imageCardView;
        this.imageContentLayout = imageContentLayout;
        this.onlineStatusText = onlineStatusText;
        this.onlineView = onlineView;
        this.otherUserNameText = otherUserNameText;
        this.userProfileImage = userProfileImage;
    }

    public abstract void setViewmodel(@Nullable ChatViewModel viewmodel);

    @Nullable
    public ChatViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ToolbarAddonChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarAddonChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates toolbar_addon_chat through inflateInternal; the cast assumes that layout's
        // binding is of this type.
        return (ToolbarAddonChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_addon_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarAddonChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarAddonChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ToolbarAddonChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_addon_chat, null, false, bindingComponent);
    }

    public static ToolbarAddonChatBinding bind(@NonNull View view) {
        // Binds an already inflated toolbar_addon_chat view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarAddonChatBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Passes the layout id so ViewDataBinding can choose the binding for it.
        return (ToolbarAddonChatBinding)bind(bindingComponent, view, R.layout.toolbar_addon_chat);
    }
}
