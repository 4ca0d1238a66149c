/*
 * Concrete binding for one listen-later row. The constructor maps the row's views into an 8-slot
 * array and passes five of them to the parent. It keeps the card, a RelativeLayout and a
 * LinearLayout as private fields and creates two click callbacks, tagged 1 and 2, that route back
 * to _internalCallbackOnClick. setBook and setClickListener each set a dirty bit, notify observers
 * and request a rebind. executeBindings then pushes the book into four row views through the
 * BindingUtilsKt helpers and attaches the click callbacks only on a full rebind.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature.book_details.BR;
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R;

@SuppressWarnings({"unchecked","deprecation"})
public class LayoutListenLaterItemBindingImpl extends LayoutListenLaterItemBinding implements com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the options view is located by id, at slot 7; mapBindings fills slots 0 to 6 from
        // the layout's other bound views.
        sViewsWithIds.put(R.id.ListenLaterItemOptions, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutListenLaterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutListenLaterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 7 options, 6 author, 3 duration, 2 image and 5 title. A wrong index would
        // fail the cast, or, among the TextViews, silently swap fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.itemAuthor.setTag(null);
        this.itemDuration.setTag(null);
        this.itemImage.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 2);
        // Sets 0x4 so that the first executeBindings both fills the row and attaches the click
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both checks in executeBindings, because 0x4 & 0x6 is
                // nonzero.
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
        boolean variableSet = true;
        // The ids are checked in this order, and an id that matches neither returns false without
        // changing any state.
        if (BR.clickListener == variableId) {
            setClickListener((com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.recyclerView.ItemClickedListener) variable);
        }
        else if (BR.book == variableId) {
            setBook((com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.recyclerView.ItemClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORs in its own bit so that a pending book change (0x2) is kept. executeBindings
            // never tests 0x1, because the listener is read at click time and storing the field is
            // enough.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rewrite the four row views; a null book is
            // passed to the helpers unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags under the lock, so a setter that runs during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field into a local once, so all four helpers see the same book even if
        // setBook runs during the pass.
        com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.recyclerView.ItemClickedListener clickListener = mClickListener;
        com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel book = mBook;

        // The mask 0x6 means a book change (0x2) or a full rebind (0x4). For example, after
        // setClickListener alone dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so no view is written.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.utils.BindingUtilsKt.setBookAuthor(this.itemAuthor, book);
            com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.utils.BindingUtilsKt.setBookDuration(this.itemDuration, book);
            com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.utils.BindingUtilsKt.setImageUrl(this.itemImage, book);
            com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.utils.BindingUtilsKt.setBookTitle(this.itemTitle, book);
        }
        // Only a full rebind attaches the callbacks. Later setter calls do not reattach them,
        // since each callback looks up the current fields on every click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Read at click time, so the listener and book are whatever was last set, even if no
        // rebind has run since.
        com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.recyclerView.ItemClickedListener clickListener = mClickListener;
        com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel book = mBook;


        // Case 1 comes from the RelativeLayout and case 2 from the LinearLayout, and both make the
        // same onItemClicked(book) call. Any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // A null listener turns the click into a no-op, but the book is not checked and
                // may be passed as null.
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onItemClicked(book);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onItemClicked(book);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): book
        flag 2 (0x4L): null
    flag mapping end*/
}
