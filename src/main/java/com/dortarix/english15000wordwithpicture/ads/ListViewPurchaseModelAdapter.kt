package com.dortarix.english15000wordwithpicture.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Shows each product of the purchase list with its price, and its description or, once owned,
 * that it is subscribed.
 */
class ListViewPurchaseModelAdapter(context: Context, private val items: List<PurchaseModel>) :
    ArrayAdapter<PurchaseModel>(context, android.R.layout.simple_list_item_2, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val item = items[position]
        view.findViewById<TextView>(android.R.id.text1).text = "${item.title}  ${item.price}"
        view.findViewById<TextView>(android.R.id.text2).text = if (item.isSub) "Subscribed" else item.description
        return view
    }
}
