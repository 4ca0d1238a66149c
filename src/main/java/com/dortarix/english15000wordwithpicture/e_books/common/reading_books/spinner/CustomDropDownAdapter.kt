/*
 * Supplies a list of strings to an adapter view, one text row per string, with each item's id
 * equal to its list position. getView reuses a recycled row by reading back the binding stored in
 * its tag, so only brand-new rows are inflated.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dortarix.english15000wordwithpicture.e_books.common.databinding.ItemViewCustomSpinnerOfModuleEbookCommonBinding

class CustomDropDownAdapter(private val context: Context, private var dataList : List<String>) : BaseAdapter() {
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
        val binding: ItemViewCustomSpinnerOfModuleEbookCommonBinding
        if (convertView == null) {
            binding = ItemViewCustomSpinnerOfModuleEbookCommonBinding.inflate(inflater, parent, false)
            // Storing the binding as the tag lets a recycled convertView return it below without
            // inflating again.
            binding.root.tag = binding
        } else {
            // This cast expects every convertView to have been created by this method; a view
            // carrying any other tag would make the cast fail.
            binding = convertView.tag as ItemViewCustomSpinnerOfModuleEbookCommonBinding
        }
        binding.text.text = dataList[position]
        // Plain text rows never show the image that the shared row layout contains.
        binding.img.visibility = View.GONE
        return binding.root
    }
}
