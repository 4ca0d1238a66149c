/*
 * Shows a paged list of collocation cards in a RecyclerView, with a spinner row at the end while
 * more data loads. A null entry in dataList marks the spinner row, and getItemViewType picks the
 * holder from that. A caller adds the spinner with addLoadingView, then removes it with
 * removeLoadingView before addData appends the next page. Each card shows the basis word,
 * collocation and relation, plus a nested vertical list of example sentences. That list's
 * ExampleAdapter shares the speech client, translator and spannable model given to this adapter.
 * Font and text colour are read from AppPreferences once, when the adapter is built.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewCollocationOfModuleWordsApiBinding as ItemCollocationBinding
import com.dortarix.english15000wordwithpicture.databinding.ProgressLoadingBinding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.model.Collocation
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.translate.Translate
import java.util.ArrayList
import kotlin.properties.Delegates

//context cần khởi tạo sau không có giá trị mặc định
@Suppress("PrivatePropertyName")
class CollocationAdapter(
    private val speechClient: TextToSpeechClient,
    private val translate: Translate,
    private val spannableStringDataModel: SpannableStringDataModel,
    private val dataList: ArrayList<Collocation?>
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, so it is only usable after the first holder exists.
     * onBindViewHolder relies on that order.
     */
    private lateinit var mContext: Context
    /**
     * Replaced by a new LinearLayoutManager on every bind, because one layout manager can serve
     * only one RecyclerView.
     */
    private lateinit var mVerticalSentenceLayoutManager: RecyclerView.LayoutManager
    private val checkGoogleTranslateContainLanguageCode: Boolean = AppPreferences.checkGoogleTranslateContainLanguageCode
    /**
     * fontStyle indexes this list to choose the font resource. Preference changes take effect only
     * in a new adapter.
     */
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig: Float = 0.0006f
    private val fontMedium: Float = 0.0005f
    private val fontSmall: Float = 0.0004f
    private val fontSmaller: Float = 0.0003f

    /**
     * Delegates.notNull throws if this is read before onCreateViewHolder first sets it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Holds the same values as the companion's view-type constants, so either set gives the same
     * row type.
     */
    internal object ConstantCollocationAdapter {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Empties the list only when it has entries, and then tells the list view that its rows changed.
     */
    fun clearData(){
        if(dataList.isNotEmpty()){
            dataList.clear()//lúc này dataList.size = 0
            notifyDataSetChanged()
        }
    }

    /**
     * Appends a page at the end of the list. The nullable element type means a page could also
     * carry spinner sentinels.
     */
    fun addData(data: ArrayList<Collocation?>){
        dataList.addAll(data)
        notifyItemRangeInserted(dataList.size - data.size, data.size)

    }

    /**
     * Returns null at the spinner row, and throws for a position outside the list.
     */
    fun getItemAtPosition(position: Int): Any? {
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Adds the null sentinel as the last row. With 10 cards, the size becomes 11 and insertion at
     * position 10 is reported.
     */
    fun addLoadingView(){
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last row on the assumption that it is the sentinel. With size 11, index 10 is
     * removed; the size is then 10, which is exactly the removed position. The size check prevents
     * removeAt(-1) on an empty list.
     */
    fun removeLoadingView(){
        if(dataList.size != 0){
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(dataList[position] != null){
            VIEW_TYPE_ITEM
        }else{
            VIEW_TYPE_LOADING
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.mContext = parent.context
        // Recomputed from the parent each time a holder is created.
        closeFrameSizeView = parent.bestFrameSizeView()
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                // setMargins takes raw pixels, giving 4 on the left and right and 20 on the top
                // and bottom.
                val binding = ItemCollocationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Modify the layout parameters here
                val layoutParams = binding.llOuter.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(MARGIN_SIZE_LEFT, MARGIN_SIZE_TOP, MARGIN_SIZE_RIGHT, MARGIN_SIZE_BOTTOM)
                // Typeface and colour are set once per holder, since recycled holders keep them
                // and binding only changes text.
                val font = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
                binding.tvTitleBasisWord.typeface = font
                binding.tvTitleCollocation.typeface = font
                binding.tvTitleRelation.typeface = font
                binding.tvTitleSentenceExample.typeface = font
                binding.tvDetailBasisWord.typeface = font
                binding.tvDetailCollocation.typeface = font
                binding.tvDetailRelation.typeface = font

                binding.tvDetailBasisWord.setTextColor(textColor)
                binding.tvDetailCollocation.setTextColor(textColor)
                binding.tvDetailRelation.setTextColor(textColor)
                ItemViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val binding = ProgressLoadingBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                // BlendModeColorFilter needs API 29. Older devices use the deprecated PorterDuff
                // overload instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.progressbar.indeterminateDrawable.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
                } else {
                    @Suppress("DEPRECATION") // On API < 29, use the old method
                    binding.progressbar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                }
                LoadingViewHolder(binding.root)
            }
            else -> {
                // Only the two types returned by getItemViewType can reach this point.
                throw IllegalStateException("No item ViewType found for the value of $viewType")
            }
        }

    }



    /**
     * Keeps its binding, although onBindViewHolder binds itemView again to reach the same views.
     */
    inner class ItemViewHolder(val binding: ItemCollocationBinding): RecyclerView.ViewHolder(binding.root)
    inner class LoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Spinner rows have nothing to bind.
         */
        if(holder.itemViewType == VIEW_TYPE_ITEM){
            dataList[position]?.let {
                holder.itemView.run {
                    val binding = ItemCollocationBinding.bind(this)
                    binding.tvDetailBasisWord.text = it.basisWord
                    binding.tvDetailCollocation.text = it.collocation
                    binding.tvDetailRelation.text = it.relation
                    // A fresh ExampleAdapter is built on each bind, holding only this
                    // collocation's examples.
                    val exampleAdapter = ExampleAdapter(speechClient, translate, spannableStringDataModel, ArrayList<ExampleModel?>(it.examples))
                    binding.rvVerticalSentence.adapter = exampleAdapter
                    mVerticalSentenceLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    binding.rvVerticalSentence.run {
                        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                        layoutAnimation = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_fall_bottom)
                        layoutManager = mVerticalSentenceLayoutManager
                        // Tells the nested list that its own size does not change when its
                        // adapter's contents do.
                        setHasFixedSize(true)
                    }
                }
            }
        }
    }

    /**
     * The id equals the row's position, so it shifts when rows are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object{
        private const val TAG = "CollocationAdapter"
        /**
         * These margins are pixel values passed straight to setMargins.
         */
        private const val MARGIN_SIZE_TOP = 20
        private const val MARGIN_SIZE_BOTTOM = 20
        private const val MARGIN_SIZE_LEFT = 4
        private const val MARGIN_SIZE_RIGHT = 4
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

}
