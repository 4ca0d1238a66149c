/*
 * Keeps its own copy of the items, which updateCards replaces whole before a full rebind, and
 * builds one square card per item. Each card's size is fixed when its holder is created, from the
 * parent's width and boardSize, so setBoardSize has to run before the first layout. Every bind
 * puts the card back in its hidden state, fills the word and translation from the item's type, and
 * loads the first edited image through SetImageView. The tap hands imgCheck and both text views to
 * the listener, so revealing them is the listener's job, and the next bind of that holder hides
 * them again.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.imageselector.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.databinding.ItemViewImageSelectorOfModuleImageSelectorBinding
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI

/**
 * The image selector's board: boardSize x boardSize picture cards of the topic's words (ObjectWordAPI or
 * LanguageDatasets); the word and translation stay hidden until the card is tapped, and a tap goes to the
 * listener with the card's views.
 */
class ImageSelectorAdapter(
    private val context: Context,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<ImageSelectorAdapter.ViewHolder>() {

    interface ItemClickListener {
        /**
         * imageView is the card's imgCheck overlay, not the picture, and position is read at the
         * moment of the tap.
         */
        fun onItemClickListener(item: Any, position: Int, imageView: ImageView, tvVocab: TextView, tvVocabTranslate: TextView)
    }

    private val dataList = ArrayList<Any>()
    /**
     * Read only when a holder is created, so holders made before a change keep their old size.
     */
    private var boardSize = 2

    fun setBoardSize(size: Int) {
        boardSize = size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCards(itemList: List<Any>) {
        dataList.clear()
        dataList.addAll(itemList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemViewImageSelectorOfModuleImageSelectorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewImageSelectorOfModuleImageSelectorBinding.inflate(LayoutInflater.from(context), parent, false)
        // Square cards that fill the row: the parent's width split by the board size.
        val side = parent.width / boardSize
        /**
         * While the parent is still unmeasured its width is 0, so side is 0 and the layout's own
         * params stay. Example: a parent 1080 px wide with boardSize 3 gives 360 x 360 cards.
         */
        if (side > 0) binding.root.layoutParams = ViewGroup.LayoutParams(side, side)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        val binding = holder.binding
        val (word, translate, image) = when (item) {
            is ObjectWordAPI -> Triple(item.word, item.extensionWord?.translate?.get(AppPreferences.codeLanguageSpeak),
                item.extensionWord?.imageEdited?.firstOrNull())
            is LanguageDatasets -> Triple(item.translate[AppPreferences.codeLanguageLearn],
                item.translate[AppPreferences.codeLanguageSpeak], item.imageEdited.firstOrNull())
            else -> Triple(null, null, null)
        }
        binding.tvVocab.text = word
        binding.tvVocabTranslate.text = translate
        // Hidden on every bind because holders are reused; otherwise a card revealed at one
        // position would still show its text after being rebound elsewhere.
        binding.tvVocab.visibility = View.INVISIBLE
        binding.tvVocabTranslate.visibility = View.INVISIBLE
        binding.imgCheck.setImageDrawable(null)
        // Cleared when there is no image, so a reused holder does not keep the last picture.
        if (image != null) SetImageView.sharedInstance.setImageView(image, binding.img)
        else binding.img.setImageDrawable(null)
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) if
            // the holder is no longer bound.
            onClickListener.onItemClickListener(item, holder.bindingAdapterPosition, binding.imgCheck, binding.tvVocab, binding.tvVocabTranslate)
        }
    }

    override fun getItemCount(): Int = dataList.size
}
