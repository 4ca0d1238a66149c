package com.dortarix.english15000wordwithpicture.conversations.common.pages.adapters

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewPageOfModuleConversationCommonBinding
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewProgressLoadingOfModuleConversationCommonBinding
import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

/// RecyclerView.Adapter for displaying a list of pages.
/// This adapter supports two types of view items: a regular item view for pages and a loading indicator.

class PagesAdapter(
    private val dataList: MutableList<PagesModel?>,
    private val onClickListener: ItemClickListener
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /// Constants for the types of view items that this adapter can display.
    object ConstantSentenceExamples {
        // Constants to differentiate between the view types.
        const val VIEW_TYPE_ITEM = 0
        /**
         * Marks a null entry in dataList, which stands for the loading row rather than a page.
         */
        const val VIEW_TYPE_LOADING = 1
    }


    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor
    /**
     * Set in onCreateViewHolder; read before any holder is created it throws
     * IllegalStateException.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    // Font size constants for dynamic font size scaling.
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f

    private lateinit var mContext: Context

    interface ItemClickListener {
        fun onItemClickListener(item: PagesModel, position: Int)
    }

    /**
     * ViewHolder class for items in the RecyclerView. It includes a binding property to directly
     * reference each item's views.
     *
     * @param binding The ViewBinding for the item view.
     */
    inner class ItemViewHolder(val binding: ItemViewPageOfModuleConversationCommonBinding) :
        RecyclerView.ViewHolder(binding.root)

    /// ViewHolder class for the loading indicator item in the RecyclerView.
    inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Provides the item ID for the item at the specified position.
     *
     * @param position The position of the item within the data set.
     * @return The ID of the item at the specified position.
     */
    override fun getItemId(position: Int): Long {
        /**
         * Position-based IDs shift when rows are inserted or removed, so they do not follow a page
         * once the list changes.
         */
        return position.toLong() // Return position as the ID
    }

    /**
     * Returns the view type for the item at the specified position. It determines whether the item
     * is a regular page item or a loading indicator based on the data list content.
     *
     * @param position The position of the item within the data set.
     * @return The view type of the item at the specified position.
     */
    override fun getItemViewType(position: Int): Int {
        // A null entry is the loading placeholder, so null is the only test that separates the two
        // row types.
        return if (dataList[position] != null) ConstantSentenceExamples.VIEW_TYPE_ITEM else ConstantSentenceExamples.VIEW_TYPE_LOADING
    }

    /**
     * Binds the data from the model to the ViewHolder's views at the specified position.
     * This method is only called for items that are regular page items.
     *
     * @param holder The ViewHolder which should be updated with data from the model at the given position.
     * @param position The position of the item within the data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind, so only page rows pass this check.
        if (holder.itemViewType == ConstantSentenceExamples.VIEW_TYPE_ITEM) {
            val model = dataList[position]
            model?.let { pageModel ->
                val itemViewHolder = holder as ItemViewHolder
                itemViewHolder.binding.btnPage.text = pageModel.pageNumber.toString()
                // position is captured at bind time; if rows move without a rebind, the listener
                // reports the old position.
                itemViewHolder.binding.btnPage.setOnClickListener {
                    onClickListener.onItemClickListener(
                        pageModel,
                        position
                    )
                }
                // Text size is not set here, so buttons keep their layout size and
                // closeFrameSizeView goes unread in binding.
                itemViewHolder.binding.also {
                    applyTypeface(it)
                    applyTextColor(it)
                }
            }
        }
    }


    private fun applyFontAndSize(binding: ItemViewPageOfModuleConversationCommonBinding) {
        // Multiplies two scale constants rather than the fontSize preference; with a frame of 1000
        // it gives 0.0002 × 0.0004 × 1000 = 0.00008 sp.
        binding.btnPage.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSmall * fontBig * closeFrameSizeView
        )
    }

    /**
     * Creates and returns a ViewHolder for the item at the specified view type. It inflates the
     * appropriate layout for either a regular item or a loading indicator based on the view type.
     *
     * @param parent The parent ViewGroup into which the new view will be added.
     * @param viewType The view type of the new view.
     * @return A new ViewHolder that holds the view for the specified view type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Determine the best frame size for the current view based on its parent.
        closeFrameSizeView = parent.bestFrameSizeView()
        mContext = parent.context
        return when (viewType) {
            ConstantSentenceExamples.VIEW_TYPE_ITEM -> {
                // Inflate the regular item layout for the page items.
                val binding = ItemViewPageOfModuleConversationCommonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding)
            }

            ConstantSentenceExamples.VIEW_TYPE_LOADING -> {
                // Inflate the loading indicator layout for loading items.
                val binding = ItemViewProgressLoadingOfModuleConversationCommonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The filter is applied once at creation, since loading holders are not re-bound
                // with any data.
                applyProgressBarColorFilter(binding)

                LoadingViewHolder(
                    binding.root
                )
            }

            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * API 29 and above use BlendModeColorFilter; older devices fall back to the PorterDuff
     * setColorFilter call.
     */
    private fun applyProgressBarColorFilter(binding: ItemViewProgressLoadingOfModuleConversationCommonBinding) {
// Set the color of the circular progress indicator's indeterminate drawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Use a BlendModeColorFilter for API 29 and above
            binding.progressbar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            // Use a PorterDuffColorFilter for older APIs
            binding.progressbar.indeterminateDrawable.setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private fun applyTextColor(binding: ItemViewPageOfModuleConversationCommonBinding) {
        binding.btnPage.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewPageOfModuleConversationCommonBinding) {
        // fontStyle must be a valid index into ModelFont.modes or this throws
        // IndexOutOfBoundsException.
        binding.btnPage.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // Counts loading placeholders too, so the size can be one more than the number of pages.
        return dataList.size
    }

    /**
     * Adds a new data item to the adapter if it does not already exist based on the page id.
     *
     * @param data The new item to add to the list.
     */
    fun addData(data: PagesModel?) {
        if (data == null) {
            // If data is null, log an error and return early.
            Log.e("PagesAdapter", "Attempted to add null data to the list.")
            return
        }

        // A linear scan, so each add costs O(n); null loading entries never match because their id
        // reads as null.
        val existingData = dataList.find { it?.id == data.id }
        if (existingData == null) {

            // Appends after any existing loading row, so call removeLoadingView first to keep the
            // placeholder last.
            dataList.add(data)
            notifyItemInserted(dataList.size - 1)

        } else {
            // If the item already exists, log a warning and do not add it again.
            Log.w(
                "PagesAdapter",
                "Data with id ${data.id} already exists in the list. Not adding."
            )
        }
    }

    // Adds a loading indicator to the end of the list of items.
    fun addLoadingView() {
        // Directly notify the item insertion without using a handler for a post.
        dataList.add(null)
        // Each call appends another placeholder; nothing here stops two loading rows from being
        // present at once.
        notifyItemInserted(dataList.size - 1)

    }

    // Removes the loading indicator from the end of the list of items.
    fun removeLoadingView() {
        // Ensure the list is not empty before checking the last item.
        if (dataList.isNotEmpty() && dataList.last() == null) {
            // Only a trailing null is removed; a placeholder that is no longer last stays in the
            // list.
            val position = dataList.size - 1
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /// Returns the item at the specified position in the data list, if it exists.
    // Returns null if the item is not found or if it's a loading indicator.
    fun getItemAtPosition(position: Int): PagesModel? {
        // Returns null both for an out-of-range position and for a loading row, and callers cannot
        // tell which.
        return dataList.getOrNull(position)
    }

}
