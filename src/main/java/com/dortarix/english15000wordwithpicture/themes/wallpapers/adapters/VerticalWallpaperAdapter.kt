/*
 * Displays a vertical list of wallpaper groups. Each row shows a title, an optional translation,
 * an optional "see more" button and a nested horizontal list of wallpapers. A null entry in
 * dataList is drawn as a white loading spinner row instead. onCreateViewHolder refreshes the frame
 * size and the font preferences before anything is bound, and onBindViewHolder then hands each
 * non-null model to bindData, which fills the row's text, button, nested list, sizes, font and
 * colours. Both "see more" paths add a WallpaperLoadMoreFragment on top of the wallpaper
 * container, so mContext has to be a FragmentActivity.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.adapters

import android.annotation.SuppressLint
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
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.themes.common.contracts.WallpapersContracts
import com.dortarix.english15000wordwithpicture.themes.wallpapers.R
import com.dortarix.english15000wordwithpicture.databinding.ItemVerticalWallpaperBinding as ItemVerticalWallpaperOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.ProgressLoadingOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperLoadMoreFragment
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.HorizontalModelWallpaper
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.VerticalModelWallpaper
import androidx.fragment.app.FragmentActivity
import kotlin.properties.Delegates

/**
 * The adapter keeps and mutates the dataList reference it is given, so addData, addLoadingView and
 * removeLoadingView change the caller's list too.
 */
class VerticalWallpaperAdapter(
    private var mContext: Context,
    private var dataList: MutableList<VerticalModelWallpaper?>,
    private var onStartWallpaperSettingFragment: WallpapersContracts.OnStartWallpaperSettingFragmentHandler? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null slot in dataList maps to VIEW_TYPE_LOADING and any model maps to VIEW_TYPE_ITEM;
     * getItemViewType relies on this pairing.
     */
    object ConstantVerticalWallpaper {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    inner class ItemViewHolder(val binding: ItemVerticalWallpaperOfModuleWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The literal "See More" is used when the translator returns null for the SeeMore file name.
     */
    private val textSeeMore = Translator.getTranslator(FileNameTranslator.SeeMore.fileName) ?: "See More"
    private val modelFont = ModelFont.modes

    /**
     * These notNull delegates throw if they are read before updateFontTextStyle has run;
     * onCreateViewHolder calls it before any bind can read them.
     */
    private var fontStyle by Delegates.notNull<Int>()
    private var fontSize by Delegates.notNull<Float>()
    private var textColor by Delegates.notNull<Int>()

    /**
     * Text size is fontSize times one of these factors times closeFrameSizeView. For fontSize 16
     * and a frame value of 1080, the title gets 16 × 0.0003 × 1080 = 5.184 sp, the translation
     * 4.32 sp and the button 3.456 sp.
     */
    private var fontBig = 0.0003f
    private val fontMedium = 0.00025f
    private val fontSmall = 0.0002f

    /**
     * Holds the value bestFrameSizeView returned for the parent at the latest onCreateViewHolder
     * call.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) {
            ConstantVerticalWallpaper.VIEW_TYPE_LOADING
        } else {
            ConstantVerticalWallpaper.VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both the size and the preferences are re-read each time a holder is created. Holders
        // that are only rebound keep using whatever values were stored last.
        closeFrameSizeView = bestFrameSizeView(parent)
        updateFontTextStyle()

        return when (viewType) {
            ConstantVerticalWallpaper.VIEW_TYPE_ITEM -> {
                val binding = ItemVerticalWallpaperOfModuleWallpaperBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding)
            }

            ConstantVerticalWallpaper.VIEW_TYPE_LOADING -> {
                val binding = ProgressLoadingOfModuleWallpaperBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Only spinner rows get the white tint; item rows never reach this call.
                customizeProgressBar(binding)
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("No ViewHolder found for view type $viewType")
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun customizeProgressBar(binding: ProgressLoadingOfModuleWallpaperBinding) {
        // BlendModeColorFilter needs API 29 (Q). Older devices fall back to the PorterDuff
        // overload with the same white SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.progressbar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            binding.progressbar.indeterminateDrawable.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Loading rows have nothing to bind. A non-null item always comes with an ItemViewHolder,
     * because getItemViewType chose the item view type for it, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = dataList[position]
        if (currentItem != null) {
            val itemViewHolder = holder as ItemViewHolder
            bindData(itemViewHolder.binding, currentItem)
        }
    }

    /**
     * Null input is ignored, so loading placeholders can only enter the list through
     * addLoadingView.
     */
    fun addData(data: VerticalModelWallpaper?) {
        if (data != null) {
            dataList.add(data)
            notifyItemInserted(dataList.size - 1)
        }
    }

    /**
     * Appends the null placeholder at the end, where removeLoadingView expects it to be.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last element whatever it is, so call it only while the loading placeholder is
     * last. After removal, dataList.size equals the old last index: with 5 entries, index 4 is
     * removed and notifyItemRemoved(4) is sent.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Returns null at a loading position; an index outside the list throws.
     */
    fun getItemAtPosition(position: Int): VerticalModelWallpaper? {
        return dataList[position]
    }

    private fun bindData(
        binding: ItemVerticalWallpaperOfModuleWallpaperBinding,
        model: VerticalModelWallpaper,
    ) {
        binding.tvTitle.text = model.title
        // The translation view is shown when translate is set and hidden otherwise, so a recycled
        // row never keeps stale text.
        if (model.translate != null) {
            binding.tvTitleTranslate.visibility = View.VISIBLE
            binding.tvTitleTranslate.text = model.translate
        } else {
            binding.tvTitleTranslate.visibility = View.GONE
        }
        handleSeeMoreButton(binding, model)
        setupHorizontalRecyclerView(binding, model)
        setTextSizeAndFont(binding)
    }

    private fun handleSeeMoreButton(
        binding: ItemVerticalWallpaperOfModuleWallpaperBinding,
        model: VerticalModelWallpaper,
    ) {
        // The button is shown only when the group has a load-more key, and it is hidden otherwise,
        // so a recycled row does not keep a stale button.
        if (model.wallpaperElementLoadMore != null) {
            binding.btnMore.visibility = View.VISIBLE
            binding.btnMore.text = textSeeMore ?: "more topic sets"
            // The fragment is added on top of R.id.container_wallpaper_fragment rather than
            // replacing what is there. If mContext is not a FragmentActivity, the cast throws when
            // the button is clicked.
            binding.btnMore.setOnClickListener {
                val fragmentManager = (mContext as FragmentActivity).supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_in)

                val loadMoreFragment = WallpaperLoadMoreFragment.newInstance(model.wallpaperElementLoadMore)
                fragmentTransaction.add(R.id.container_wallpaper_fragment, loadMoreFragment)
                fragmentTransaction.commit()
            }
        } else {
            binding.btnMore.visibility = View.GONE
        }
    }

    /**
     * Same transaction as the button's click handler, used when the trailing placeholder item of
     * the horizontal list is tapped.
     */
    private fun navigateToLoadMoreFragment(loadMoreLevel: String) {
        val fragmentManager = (mContext as FragmentActivity).supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_in)

        val loadMoreFragment = WallpaperLoadMoreFragment.newInstance(loadMoreLevel)
        fragmentTransaction.add(R.id.container_wallpaper_fragment, loadMoreFragment)
        fragmentTransaction.commit()
    }

    private fun setTextSizeAndFont(binding: ItemVerticalWallpaperOfModuleWallpaperBinding) {
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
        binding.tvTitleTranslate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
        binding.btnMore.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontSmall * closeFrameSizeView
        )

        // fontStyle is used as an index into ModelFont.modes, so a stored style outside that range
        // throws here.
        val font = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvTitle.typeface = font
        binding.tvTitleTranslate.typeface = font
        binding.btnMore.typeface = font

        binding.tvTitle.setTextColor(textColor)
        binding.tvTitleTranslate.setTextColor(textColor)
        binding.btnMore.setTextColor(textColor)
    }

    private fun setupHorizontalRecyclerView(
        binding: ItemVerticalWallpaperOfModuleWallpaperBinding,
        model: VerticalModelWallpaper,
    ) {
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row never shows the previous group's wallpapers.
        val layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.horizontalRv.layoutManager = layoutManager
        // toMutableList makes a new list, so appending the placeholder below leaves the model's
        // own list unchanged.
        val objectHorizontalModel: MutableList<HorizontalModelWallpaper?> =
            model.horizontalModelWallpaper.toMutableList()
        // A trailing null entry stands for the "load more" item
        if (model.wallpaperElementLoadMore != null) {
            objectHorizontalModel.add(null)
        }
        Log.d("VerticalWallpaperAdapter", objectHorizontalModel.toString())
        val horizontalWallpaperAdapter =
            HorizontalWallpaperAdapter(model.wallpaperCount, objectHorizontalModel)
        binding.horizontalRv.adapter = horizontalWallpaperAdapter

        horizontalWallpaperAdapter.setOnItemClickListener(object :
            HorizontalWallpaperAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // position indexes the same list that was handed to HorizontalWallpaperAdapter, so
                // the null placeholder at the end resolves to the load-more branch.
                val item = objectHorizontalModel[position]
                if (item != null) {
                    // Passes the tapped wallpaper's image and null as the second argument to the
                    // setting-fragment handler; nothing happens if no handler was supplied.
                    onStartWallpaperSettingFragment?.onStartWallpaperSettingFragment(item.image, null)
                } else {
                    model.wallpaperElementLoadMore?.let {
                        navigateToLoadMoreFragment(it)
                    }
                }
            }
        })
    }

    /**
     * Rows that are already bound keep their old size, font and colour until they are rebound
     * after this call.
     */
    fun updateFontTextStyle() {
        fontStyle = AppPreferences.fontStyle
        fontSize = AppPreferences.fontSize
        textColor = AppPreferences.textColor
    }
}
