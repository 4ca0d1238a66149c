/*
 * Fills a vertical RecyclerView in which each row is a wallpaper category: a title in the learned
 * language, an optional translation in the spoken language, an optional "see more" button, and a
 * nested horizontal list of wallpapers. A null entry in dataList stands for a loading-spinner row.
 * Callers append rows with addData and wrap page loads in addLoadingView and removeLoadingView,
 * which rely on the spinner being the last element. Font, size and colour are read once when the
 * adapter is built and applied to each row holder at creation. Taps add a fragment into the
 * hosting activity's container.
 */
package com.dortarix.english15000wordwithpicture.wallpapers.adapters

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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.ItemVerticalWallpaperBinding
import com.dortarix.english15000wordwithpicture.databinding.ProgressLoadingBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.wallpapers.data_classes.ElementCategoryWallpaper
import com.dortarix.english15000wordwithpicture.wallpapers.fragments.WallpaperLoadMoreFragment
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperSettingFragment

import kotlin.properties.Delegates

class VerticalWallpaperAdapter(
    var mContext: Context,
    private var dataList: ArrayList<ElementCategoryWallpaper?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always appends and notifies the last index; if a loading null is still at the end, the new
     * row lands after the spinner.
     */
    fun addData(data: ElementCategoryWallpaper?) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Returns null for the loading row and throws IndexOutOfBoundsException for a position outside
     * dataList.
     */
    fun getItemAtPosition(position: Int): ElementCategoryWallpaper? {
        return dataList[position]
    }

    /**
     * The null marker maps to VIEW_TYPE_LOADING in getItemViewType; add one per load, because
     * removeLoadingView takes off only one trailing element.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last element whatever it is, so it must only follow addLoadingView; an empty
     * list is left untouched.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            // After removal the size equals the old last index: with 5 entries, index 4 is removed
            // and notifyItemRemoved(4) is sent.
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Returned by getItemViewType and tested in onCreateViewHolder to pick the holder type.
     */
    object ConstantVerticalWallpaper {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * These values are copied when the adapter is constructed, so later preference changes take
     * effect only in a new adapter; both codes are keys into each row's translate map.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private var codeLanguageLearn = AppPreferences.codeLanguageLearn
    /**
     * May be null, in which case btnMore keeps the text from its layout (see onBindViewHolder).
     */
    private val textSeeMore = Translator.getTranslator(FileNameTranslator.SeeMore.fileName)

    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Text size in sp is fontSize × factor × closeFrameSizeView; for example, fontSize 100 and a
     * frame of 1080 give 21.6 sp for the title, 16.2 sp for the translation and 10.8 sp for the
     * button.
     */
    private var fontBig = 0.0002f
    private val fontMedium = 0.00015f
    private val fontSmall = 0.0001f
    /**
     * The notNull delegate throws IllegalStateException if read before it is set;
     * onCreateViewHolder sets it before any ItemViewHolder is built.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    private var indexPathRowTopicContentLocked =
        FirebaseConfigPreferences.indexPathRowTopicContentLocked

    inner class ItemViewHolder(val binding: ItemVerticalWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Styling is applied once per holder rather than on every bind, because the values it uses
         * are fixed for the adapter's lifetime.
         */
        init {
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
            // fontStyle is used directly as an index into modelFont, so a stored value out of
            // range throws here.
            val raw = modelFont[fontStyle].raw
            val font = ResourcesCompat.getFont(mContext, raw)
            binding.tvTitle.typeface = font
            binding.tvTitleTranslate.typeface = font
            binding.btnMore.typeface = font

            binding.tvTitle.setTextColor(textColor)
            binding.tvTitleTranslate.setTextColor(textColor)
            binding.btnMore.setTextColor(textColor)
        }

        override fun onClick(v: View?) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Measured on every create call, so holders created after the parent's size changes are
        // sized differently from older, recycled ones.
        closeFrameSizeView = bestFrameSizeView(parent)
        return if (viewType == ConstantVerticalWallpaper.VIEW_TYPE_ITEM) {
            val binding = ItemVerticalWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else {
            LoadingViewHolder(
                ProgressLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // API 29 and above take a BlendModeColorFilter; older versions use the
                    // PorterDuff overload; both tint the spinner white.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) progressbar.indeterminateDrawable.colorFilter =
                        BlendModeColorFilter(
                            Color.WHITE,
                            BlendMode.SRC_ATOP
                        )
                    else progressbar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                }.root)

        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null)
            ConstantVerticalWallpaper.VIEW_TYPE_LOADING
        else
            ConstantVerticalWallpaper.VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind.
        if (dataList[position] != null) {
            // The binding is rebuilt from itemView rather than read from the holder, so this works
            // for any holder whose view is an item layout.
            val binding = ItemVerticalWallpaperBinding.bind(holder.itemView)
            val wallpaper = dataList[position]!!
            binding.tvTitle.text = wallpaper.translate[codeLanguageLearn]
            // The translation is shown only when the map has an entry for the spoken language.
            if (wallpaper.translate[codeLanguageSpeak] != null) {
                binding.tvTitleTranslate.visibility = View.VISIBLE
                binding.tvTitleTranslate.text = wallpaper.translate[codeLanguageSpeak]
            } else {
                binding.tvTitleTranslate.visibility = View.GONE
            }

            if (wallpaper.wallpaperElementLoadMore != null) {
                binding.btnMore.visibility = View.VISIBLE
                textSeeMore?.let { binding.btnMore.text = it }
                // The listener is replaced on each bind, so it always opens the load-more data of
                // the row now shown.
                binding.btnMore.setOnClickListener {
                    // mContext must be a FragmentActivity or this cast throws ClassCastException;
                    // add() places the new fragment over the list instead of replacing it.
                    val transaction =
                        (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                    transaction.add(
                        www.sanju.motiontoast.R.id.container,
                        WallpaperLoadMoreFragment.newInstance(wallpaper.wallpaperElementLoadMore)
                    )
                    transaction.commit()
                }
            } else {
                binding.btnMore.visibility = View.GONE
            }

            // A fresh layout manager is made on every bind; it is created vertical and then
            // switched to horizontal, and the scroll to position 0 makes a recycled row start at
            // its first thumbnail.
            binding.horizontalRv.layoutManager =
                WrapContentLinearLayoutManager(
                    binding.horizontalRv.context,
                    RecyclerView.VERTICAL,
                    false
                )
                    .apply {
                        scrollToPositionWithOffset(0, 0)
                        orientation = RecyclerView.HORIZONTAL
                    }
            // A copy is made so that the trailing null does not alter wallpaper.wallpaper itself.
            val list = arrayListOf<String?>().apply { addAll(wallpaper.wallpaper) }
            // A trailing null item acts as the "load more" cell
            if (wallpaper.wallpaperElementLoadMore != null) {
                list.add(null)
            }
            // When load-more exists, the list handed over is one entry longer than
            // wallpaper.wallpaper because of the trailing null.
            val adapter = HorizontalWallpaperAdapter(wallpaper.wallpaperCount, list)
            binding.horizontalRv.adapter = adapter
            adapter.setOnItemClickListener(object : HorizontalWallpaperAdapter.ClickListener {
                override fun onItemClick(v: View, position: Int) {
                    // s is null only for the trailing load-more cell; any other entry opens the
                    // settings screen for that wallpaper.
                    val s = list[position]
                    if (s != null) {
                        val transaction =
                            (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                        transaction.add(
                            www.sanju.motiontoast.R.id.container,
                            WallpaperSettingFragment.newInstance(s, null)
                        )
                        transaction.commit()
                    } else {
                        if (wallpaper.wallpaperElementLoadMore != null) {
                            val transaction =
                                (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                            transaction.add(
                                www.sanju.motiontoast.R.id.container,
                                WallpaperLoadMoreFragment.newInstance(wallpaper.wallpaperElementLoadMore)
                            )
                            transaction.commit()
                        }
                    }
                }
            })

        }
    }

    /**
     * Holds only the spinner view; nothing is bound to it.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
