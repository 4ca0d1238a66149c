/*
 * Shows the lookup of one word in one dictionary inside a WebView. newInstance stores the model,
 * onCreateView inflates the binding, and onViewCreated picks the link for the learned language and
 * loads it with the word appended.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.dortarix.english15000wordwithpicture.databinding.FragmentDictionaryBinding
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.DictionaryModel

class DictionaryFragment : Fragment() {
    private lateinit var mBinding: FragmentDictionaryBinding
    private lateinit var mDictionaryModel: DictionaryModel
    /**
     * This value is read once, when the fragment object is built, and is never reassigned.
     */
    private var mCodeLanguageLearn = AppPreferences.codeLanguageLearn


    companion object {
        fun newInstance(dictionaryModel: DictionaryModel): DictionaryFragment {
            return DictionaryFragment().apply {
                // The model is set only here, so the fragment must come from newInstance before
                // onViewCreated reads it.
                mDictionaryModel = dictionaryModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDictionaryBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.webView.apply {
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            // The dictionary's link for the learned language is a URL prefix; the word is appended to it
            mDictionaryModel.dictionary.links[mCodeLanguageLearn]?.let {
                // For a prefix ending in "search/" and the word "apple", the URL ends in
                // "search/apple"; if there is no link for the language, nothing loads.
                this.loadUrl("$it${Uri.encode(mDictionaryModel.word)}")
            }
            this.settings.let {
                it.javaScriptEnabled = true
                it.setSupportZoom(true)
            }
        }
    }
}
