/*
 * Shows one word's entry from one online dictionary in a WebView. newInstance stores the model on
 * the new fragment. onViewCreated builds the URL from the dictionary link and the word. It then
 * loads that URL with JavaScript, DOM storage and zoom turned on. If the model or its link is
 * null, it shows a small inline "URL Not Found" page instead.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.DictionaryModel
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.databinding.FragmentDictionaryOfModuleDictionaryBinding

class DictionaryFragment : Fragment() {
    private var _binding: FragmentDictionaryOfModuleDictionaryBinding? = null
    private val binding get() = _binding!!
    /**
     * Lives only on this instance, not in the arguments Bundle. After the system recreates the
     * fragment it is null, and the fallback page is shown.
     */
    private var dictionaryModel: DictionaryModel? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        val webView = binding.webView

        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser app.
        webView.webViewClient = WebViewClient()

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden.
        webSettings.displayZoomControls = false
        webSettings.domStorageEnabled = true
        // Together with useWideViewPort, this zooms out so a wide page fits the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        webView.loadUrl(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDictionaryOfModuleDictionaryBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() { 
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dictionary link carries an "&vocab" placeholder for the looked-up word
        val url = dictionaryModel?.dictionary?.link?.replace("&vocab", Uri.encode(dictionaryModel?.word ?: ""))
        if (url != null) setupWebView(url)
        else {
            // This path skips setupWebView, so the WebView keeps its default settings here.
            binding.webView.loadData("<html><body><h1>URL Not Found</h1></body></html>", "text/html", "UTF-8")
        }
    }

    companion object {
        fun newInstance(dictionaryModel: DictionaryModel): DictionaryFragment {
            val fragment = DictionaryFragment()
            fragment.apply {
                this.dictionaryModel = dictionaryModel
            }
            return fragment
        }
    }
}
