/*
 * Feeds a ListView of languages, showing each language's native name and reusing rows through a
 * ViewHolder kept in the row's tag.
 */
package com.dortarix.english15000wordwithpicture.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.fetchlanguages.Language

class LanguagesListAdapter(
    context: Context,
    private val objects: MutableList<Language>?
) : BaseAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        objects?.let {
            return objects.size
        }
        return 0
    }

    /**
     * Returns the language code rather than the Language, so a selection yields the code directly;
     * a null list gives null.
     */
    override fun getItem(position: Int): String? {
        objects?.let {
            objects[position]?.let { return objects[position]?.code }
        }
        return null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView
        val viewHolderProductInCart: ViewHolder

        // A row is inflated only when no recycled view is passed in. Otherwise its stored holder
        // is reused, which relies on every row having been tagged here.
        if (convertView == null) {
            rowView =
                layoutInflater.inflate(R.layout.item_list_view_language, parent, false)

            viewHolderProductInCart = ViewHolder(rowView)
            rowView!!.tag = viewHolderProductInCart
        } else {
            viewHolderProductInCart = rowView!!.tag as ViewHolder
        }
        viewHolderProductInCart.titleLanguages.text = objects?.get(position)?.nativeName
        return rowView
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ViewHolder(view: View?) {
        /**
         * Throws if the row layout has no idtitleLanguages view.
         */
        val titleLanguages = view?.findViewById<TextView>(R.id.idtitleLanguages)!!
    }

}
