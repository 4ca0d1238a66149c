package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.Intro
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewCategoriesIntroConversationOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewConversation
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

/**
 * Shows exactly one item built from the single intro, so the data set never grows or shrinks and
 * no notify calls are needed.
 */
class IntroDialogueAdapter(private val intro: Intro) :
    RecyclerView.Adapter<IntroDialogueAdapter.ViewHolder>() {

    // Properties to hold user preferences and configurations
    private lateinit var mContext: Context // Parent context, initialized when the ViewHolder is created.
    private val modelFont: List<ModelFont> = ModelFont.modes // List of available font models, one per font style.
    /**
     * Set only in onCreateViewHolder; reading it before a holder is created throws
     * IllegalStateException from the notNull delegate.
     */
    private var closeFrameSizeView: Int by Delegates.notNull() // To be initialized when ViewHolder is created. Represents the closest available frame size for a set of views.
    /**
     * Read once when the adapter is built, so a later preference change shows only in a new
     * adapter.
     */
    private var fontStyle: Int = AppPreferences.fontStyle // User's preferred font style, fetched from shared preferences.
    private var fontSize: Float = AppPreferences.fontSize // User's preferred font size, fetched from shared preferences.
    private var textColor: Int = AppPreferences.textColor // User's preferred text color, fetched from shared preferences.

    // Font size constants for dynamic font size scaling.
    private val fontBig = 0.0003f
    /**
     * Unused here; only fontBig and fontSmall feed the text size.
     */
    private val fontMedium = 0.00025f
    private val fontSmall = 0.0002f

    /**
     * ViewHolder class that includes a binding property to directly reference the layout of each item.
     */
    class ViewHolder(val binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This method is called by RecyclerView when it needs a new ViewHolder of the given type to represent an item.
     * It inflates the item layout and initializes other properties that are needed for each ViewHolder.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Set the context and calculate the closest frame size view for dynamic scaling.
        mContext = parent.context
        /**
         * Recomputed on every holder creation, so sizing follows the most recently created parent.
         */
        closeFrameSizeView = parent.bestFrameSizeView()
        // Inflate the layout using the binding class corresponding to the item layout, then return a new ViewHolder.
        val binding = ItemViewCategoriesIntroConversationOfModuleCommonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * This method is called by RecyclerView to display the data at the specified position.
     * It updates the contents of the ViewHolder's layout to reflect the item at the given position.
     * This is where you bind the data from the 'intro' object to the appropriate views in your item layout.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding runs after creation, so mContext and closeFrameSizeView are already set when the
        // apply helpers read them.
        val binding = holder.binding

        // Set the image using the SetImageViewConversation class
        SetImageViewConversation.sharedInstance.setImageView(intro.image, binding.ivItem)

        // Set text for the title and description TextViews
        binding.tvTitle.text = intro.title
        binding.tvDescription.text = intro.description


        // This block is where you can apply custom formatting or styles to your views.
        // It calls several private functions to apply font style, size, and color.
        holder.binding.also {
            applyFontAndSize(it)
            applyTypeface(it)
            applyTextColor(it)
        }
    }

    private fun applyFontAndSize(binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) {
        // Title size scales with preference and frame size; with fontSize 20 and a frame of 1000
        // it is 20 × 0.0003 × 1000 = 6 sp.
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
        // Description uses the smaller factor; the same inputs give 20 × 0.0002 × 1000 = 4 sp.
        binding.tvDescription.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontSmall * closeFrameSizeView
        )
    }


    private fun applyTextColor(binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) {
        binding.tvTitle.setTextColor(textColor)
        binding.tvDescription.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) {
        val typeface =
            ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvTitle.typeface = typeface
        binding.tvDescription.typeface = typeface
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter. This adapter will always return 1 as it is
     *         designed to handle a single 'Intro' object that does not change.
     */
    override fun getItemCount(): Int {
        // return 1 because we only have one intro object.
        return 1
    }

}
