/*
 * Shows one web page per dictionary entry, loading that entry's English link with the vocabulary
 * word appended. Each item inflates page_layout, and its WebView is configured and reloaded on
 * every bind.
 */
package com.dortarix.english15000wordwithpicture.managerdictionary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.managerdictionary.helper.WordsDictionary

class PagerAdapter(
    private val context: Context,
    private val wordsDictionary: List<WordsDictionary>,
    private val vocabulary: String
) : RecyclerView.Adapter<PagerAdapter.PageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.page_layout, parent, false)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // JavaScript is enabled, and a plain WebViewClient keeps followed links inside this
        // WebView instead of handing them to another app.
        holder.webView.settings.javaScriptEnabled = true
        holder.webView.webViewClient = WebViewClient()
        //Where the page loads
        val linkWebsite = wordsDictionary[position].links["en"]
        // A link "X/" with vocabulary "apple" loads "X/apple"; if the "en" key is missing, the
        // template inserts "null", giving "nullapple".
        val url = "$linkWebsite$vocabulary"
        holder.webView.loadUrl(url)
    }
    fun getItem(position: Int): WordsDictionary {
        return wordsDictionary[position]
    }
    override fun getItemCount(): Int {
        return wordsDictionary.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every item its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val webView: WebView = view.findViewById(R.id.webView)

    }
}
