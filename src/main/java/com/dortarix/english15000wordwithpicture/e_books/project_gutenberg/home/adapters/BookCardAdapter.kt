/*
 * Feeds a RecyclerView of book cards from a mutable list in which a null entry stands for a
 * trailing loading row; getItemViewType picks the row kind from that null check and
 * onCreateViewHolder inflates either a card or a progress spinner. Callers page data in with
 * addLoadingView, then removeLoadingView and addData, and each of these edits the list and sends
 * the matching insert or remove notice. Binding fills the text, loads the cover with Glide, then
 * applies size, typeface and color from preference values copied when the adapter is built. Text
 * size also depends on closeFrameSizeView, which every onCreateViewHolder refreshes from the
 * parent before a bind reads it.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.adapters

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Book
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.ItemBookCardOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.ItemViewProgressLoadingOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book.BookUtils
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

class BookCardAdapter(
    private val mContext: Context,
    private var dataList: MutableList<Book?>,
    private val onBookCardClick: (Book) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * Preference values are copied once at construction and never reassigned here, so later
     * preference changes only take effect in a new adapter.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    /**
     * These factors are multiplied by fontSize and the frame size; for example, fontSize 100 and
     * frame size 1000 give a 20 sp title, 15 sp author and language, and 10 sp subjects.
     */
    private val fontBig: Float = 2e-4f
    private val fontMedium: Float = 1.5e-4f
    private val fontSmall: Float = 1e-4f
    /**
     * Reading this before the first onCreateViewHolder throws IllegalStateException; RecyclerView
     * creates a holder before binding it, so binds always see a value.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    object Constant {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only a null entry yields the loading row, so real books must never be stored as null.
        return if (dataList[position] == null) Constant.VIEW_TYPE_LOADING else Constant.VIEW_TYPE_ITEM
    }

    /* ViewHolder for item view */
    inner class ItemViewHolder(val binding: ItemBookCardOfModuleProjectGutenbergBinding) :
        RecyclerView.ViewHolder(binding.root)

    /* ViewHolder for loading view */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /* Add a single data item or a list of items to the adapter and notify about the change */
    fun addData(data: Any) {
        /**
         * Arguments that are neither a Book nor a List are ignored without any notification.
         */
        when (data) {
            is Book -> {
                dataList.add(data)
                notifyItemInserted(dataList.size - 1)
            }
            is List<*> -> {
                // A list holding any non-Book element, null included, is dropped whole; an empty
                // list passes the check and notifies a zero-length range.
                if (data.all { it is Book }) {
                    val startPosition = dataList.size
                    // The cast is unchecked, but the all-is-Book test above guarantees the element
                    // types.
                    dataList.addAll(data as List<Book?>) // Safe cast after check
                    notifyItemRangeInserted(startPosition, data.size)
                }
            }
        }
    }
    /* Add a loading item (null) to the list */
    fun addLoadingView() {
        // The null sentinel becomes a loading row at the end; onBindViewHolder skips it.
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /* Remove the loading item if it exists */
    fun removeLoadingView() {
        // Removal happens only when the last entry is the sentinel, so a second call or a call
        // with no loader does nothing.
        if (dataList.isNotEmpty() && dataList.last() == null) {
            dataList.removeAt(dataList.lastIndex)
            // After removeAt, the new size equals the index the loader occupied.
            notifyItemRemoved(dataList.size)
        }
    }

    /* Reset the adapter's data and refresh the view */
        fun resetData() {
            dataList.clear() // Clear the current list
            // A full refresh is used because every previous position has vanished at once.
            notifyDataSetChanged() // Notify the adapter that data has changed
        }

    /* Apply font size to the text views based on user preferences */
    private fun applyFontAndSize(binding: ItemBookCardOfModuleProjectGutenbergBinding) {
        // closeFrameSizeView holds the value from the latest onCreateViewHolder, so all rows use
        // the most recent frame size.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.languageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.subjectsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
    }

    /* Apply text color setting to the text views based on user preferences */
    private fun applyTextColor(binding: ItemBookCardOfModuleProjectGutenbergBinding) {
        val views = listOf(
            binding.titleText,
            binding.authorText,
            binding.languageText,
            binding.subjectsText,
        )
        views.forEach { view -> view.setTextColor(textColor) }
    }

    /* Apply font style to the text views based on user preferences  */
    private fun applyTypeface(binding: ItemBookCardOfModuleProjectGutenbergBinding) {
        // fontStyle indexes ModelFont.modes directly, and a stored value outside that list throws
        // IndexOutOfBoundsException on bind.
        val typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        val views = listOf(
            binding.titleText,
            binding.authorText,
            binding.languageText,
            binding.subjectsText,
        )
        views.forEach { view -> view.typeface = typeface }
    }


    /* Bind the data model to the views and set click listeners */
    private fun bindModelData(binding: ItemBookCardOfModuleProjectGutenbergBinding, item: Book, onClick: (Book) -> Unit) {
        binding.titleText.text = item.title
        binding.authorText.text = BookUtils.getAuthorsAsString(item.authors)
        binding.languageText.text = BookUtils.getLanguagesAsString(item.languages)
        binding.subjectsText.text = BookUtils.getSubjectsAsString(item.subjects, 3)

        // Load the book cover image using Glide
        Glide.with(mContext)
            .load(item.formats.imageJPEG)
            .placeholder(R.drawable.image_placeholder_loading)
            .error(R.drawable.image_placeholder_error)
            .into(binding.coverImage)

        // The listener is replaced on each bind, so a recycled card reports the book it currently
        // shows.
        binding.getRoot().setOnClickListener { onClick(item) }
    }

    /* Set indeterminate progress bar color setting */
    private fun setProgressBar(binding: ItemViewProgressLoadingOfModuleProjectGutenbergBinding) {
        // Get the indeterminateDrawable of the ProgressBar
        val indeterminateDrawable = binding.progressbar.indeterminateDrawable

        // Set the color filter to change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above, the color filter is built from a BlendMode.
            indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.LTGRAY, BlendMode.SRC_ATOP)
        } else { // For older versions, use PorterDuff
            // Below API 29 BlendModeColorFilter is not available, so the PorterDuff overload gives
            // the same light-gray tint.
            indeterminateDrawable.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The value is stored in a shared field, so the size for every row follows the parent
        // measured at the most recent holder creation.
        closeFrameSizeView = bestFrameSizeView(parent)

        return when (viewType) {
            Constant.VIEW_TYPE_ITEM -> {
                val binding = ItemBookCardOfModuleProjectGutenbergBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding)
            }

            Constant.VIEW_TYPE_LOADING -> {
                //Create progress circle only
                val binding =
                    ItemViewProgressLoadingOfModuleProjectGutenbergBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                setProgressBar(binding)
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("Invalid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = dataList[position]
        // Loading rows carry no data, so a null entry is left as the inflated spinner.
        if (currentItem != null) {
            // The cast holds because getItemViewType gives every non-null entry the card view
            // type.
            val itemViewHolder = holder as ItemViewHolder
            bindModelData(itemViewHolder.binding, currentItem, onBookCardClick)
            // Styling runs after the text is set and on every bind, so recycled views never keep
            // another row's settings.
            applyFontAndSize(itemViewHolder.binding)
            applyTypeface(itemViewHolder.binding)
            applyTextColor(itemViewHolder.binding)

        }
    }

    /**
     * The count includes the loading sentinel when one is present.
     */
    override fun getItemCount(): Int = dataList.size


    /* Retrieve an item at a specific position */
    fun getItemAtPosition(position: Int): Book? = dataList.getOrNull(position)

}
