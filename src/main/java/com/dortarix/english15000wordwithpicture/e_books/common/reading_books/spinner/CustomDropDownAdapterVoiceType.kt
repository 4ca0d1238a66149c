/*
 * Shows voice configurations as rows that hold a character name, that character's icon and a
 * gender badge, with each item's id equal to its list position. Rows are recycled through the
 * binding kept in each view's tag. getView picks the badge from the config's ssmlGender: MALE and
 * FEMALE each get their own drawable, and any other value falls back to the unknown-gender
 * drawable.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dortarix.english15000wordwithpicture.e_books.common.R
import com.dortarix.english15000wordwithpicture.e_books.common.databinding.ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.SsmlVoiceGender

class CustomDropDownAdapterVoiceType(private val context: Context, private var dataList : List<ModelTextToSpeechConfig>) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding
        if (convertView == null) {
            binding = ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding.inflate(inflater, parent, false)
            // Kept as the tag so that a recycled row can be rebound without inflating it again.
            binding.root.tag = binding
        } else {
            binding = convertView.tag as ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding
        }
        val obj = dataList[position]
        binding.text.text = obj.characterName
        // iconDrawable is used as a drawable resource id and is set as the view's background, not
        // its image source.
        binding.img.setBackgroundResource(obj.iconDrawable)
        val ssmlVoiceGender = obj.ssmlGender
        // The else branch takes every gender other than MALE and FEMALE, so a new SsmlVoiceGender
        // value shows the unknown icon unless a branch is added for it.
        val drawable = when(ssmlVoiceGender){
            SsmlVoiceGender.MALE -> {R.drawable.ic_male_gender}
            SsmlVoiceGender.FEMALE -> {R.drawable.ic_female_gender}
            else -> {R.drawable.ic_unknown_gender}
        }
        // The badge is set on every bind, so a recycled row never keeps the badge of the voice it
        // showed before.
        binding.imgSsmlVoiceGender.setBackgroundResource(drawable)
        return binding.root
    }
}
