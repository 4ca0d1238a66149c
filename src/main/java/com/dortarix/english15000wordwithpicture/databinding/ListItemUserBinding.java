/*
 * Base type for a user list row. It exposes the row's four views as final fields, holds the
 * bindable user and view model, and offers static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the list_item_user layout, and every bind overload ends in
 * ViewDataBinding.bind with that layout. The setters are abstract, and the getters return whatever
 * was last stored in the protected fields, which is null until a setter runs.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersViewModel;

public abstract class ListItemUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView displayNameText;
    @NonNull
    public final CardView imageCardView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView userProfileImage;
    /**
     * Written by the subclass setters and read back by getViewmodel and getUser.
     */
    @Bindable
    protected UsersViewModel mViewmodel;
    @Bindable
    protected User mUser;

    /**
     * _localFieldCount is how many observable slots the base class tracks. The view arguments are
     * stored in the order given.
     */
    protected ListItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView displayNameText, CardView imageCardView, TextView statusText,
            ImageView userProfileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.displayNameText = displayNameText;
        this.imageCardView = imageCardView;
        this.statusText = statusText;
        this.userProfileImage = userProfileImage;
    }

    public abstract void setViewmodel(@Nullable UsersViewModel viewmodel);

    @Nullable
    public UsersViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding made for list_item_user is of this type.
        return (ListItemUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the root view gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ListItemUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_user, null, false, bindingComponent);
    }

    public static ListItemUserBinding bind(@NonNull View view) {
        // Binds an already inflated list_item_user view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so ViewDataBinding can pick the binding for this layout.
        return (ListItemUserBinding)bind(bindingComponent, view, R.layout.list_item_user);
    }
}
