/*
 * Binds a my-books row: it fills the image, title, author and chapters views from the current
 * LocalBookDomainModel and sends clicks on the whole card to the current ItemClickedListener.
 * Setters only store the value and set a dirty bit (0x1 for the listener, 0x2 for the book, 0x4
 * for everything) before asking for a rebind. executeBindings later reads and clears those bits
 * under the object's lock and runs only the steps they call for. Clicks pass through mCallback1
 * back to _internalCallbackOnClick, so the listener and the book are read at click time, not at
 * bind time.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.R;
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel;
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.recyclerView.ItemClickedListener;
import com.dortarix.english15000wordwithpicture.feature.book_details.BR;

/** The my_books_item_layout binding, written out as the data binding compiler would (the build runs none). */
public class MyBooksItemLayoutBindingImpl extends MyBooksItemLayoutBinding implements com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the options view is found by its id, at index 5 of the mapped array. The remaining
        // indices come from the layout's binding tags.
        sViewsWithIds.put(R.id.ItemOptions, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MyBooksItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 views, which the casts below read as 0 card, 1 image,
        // 2 title, 3 author, 4 chapters and 5 options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyBooksItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags once the views are mapped. ItemOptions, found by id, is left as
        // it is.
        this.itemAuthor.setTag(null);
        this.itemChapters.setTag(null);
        this.itemImage.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view back to this binding, so a later lookup from the view finds it.
        setRootTag(root);
        mCallback1 = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listener and
        // fills the book views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already falls inside both the 0x6
                // and 0x4 masks in executeBindings.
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
        // Returns false for a variable id this layout does not declare, for example viewModel, so
        // the caller can tell that the value was ignored.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((ItemClickedListener) variable);
        }
        else if (BR.book == variableId) {
            setBook((LocalBookDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable ItemClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so a new listener redraws nothing.
            // It still takes effect because _internalCallbackOnClick reads mClickListener on every
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setBook(@Nullable LocalBookDomainModel Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next executeBindings refills the image and
            // the three text views from the new book.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a change inside a book never marks it dirty. To
        // update the row, the book has to be set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters use, so a setter that races
        // with this pass still leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalBookDomainModel book = mBook;
        // Runs on a new book or on a full invalidate. With a null book, the adapters receive null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.BindingUtilKt.setImageUrl(this.itemImage, book);
            com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.BindingUtilKt.setBookAuthor(this.itemAuthor, book);
            com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.BindingUtilKt.setBookDuration(this.itemChapters, book);
            com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.BindingUtilKt.setBookTitle(this.itemTitle, book);
        }
        // The card's listener is attached only on a full invalidate, since mCallback1 never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ItemClickedListener clickListener = mClickListener;
        LocalBookDomainModel book = mBook;
        // A tap before both variables are set does nothing.
        if (clickListener != null && book != null) {
            clickListener.onItemClicked(book);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
