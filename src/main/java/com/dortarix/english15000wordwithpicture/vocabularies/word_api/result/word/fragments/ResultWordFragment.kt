/*
 * The word page of the word detail pager: one row per non-empty field of the word's Result, in the
 * order of the results page of the words_api module (WordResultsFragment), shown by
 * ResultWordListViewAdapter. The speech and translation clients are built from the credentials
 * file the same way as in ResultExampleFragment, on first use; the speech client is shut down in
 * onDestroy.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.fragments

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.databinding.FragmentResultWordBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.Result
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter.ResultWordListViewAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordListModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.TextToSpeechSettings
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import java.io.File
import java.io.FileInputStream

/**
 * The pager model is set only through newInstance and is not stored in arguments. A fragment
 * recreated by the system therefore has no model and shows no rows.
 */
class ResultWordFragment : Fragment() {
    private lateinit var mBinding: FragmentResultWordBinding
    private var mResultWordFragmentPagerModel: ResultWordFragmentPagerModel? = null

    /**
     * This is a getter, so the path is built again each time a client is created.
     */
    private val credentialFile
        get() = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/google_credentials", "credential.json")

    /**
     * Kept as a Lazy object and not only as a delegate, so onDestroy can check isInitialized
     * instead of creating a client just to shut it down.
     */
    private val mTextToSpeechClientLazy = lazy {
        // The credentials stream is closed once it has been read. The provider lambda then returns
        // the same credentials object each time it is asked.
        val credentials = FileInputStream(credentialFile).use { GoogleCredentials.fromStream(it) }
        TextToSpeechClient.create(
            TextToSpeechSettings.newBuilder().setCredentialsProvider { credentials }.build()
        )
    }
    private val mTextToSpeechClient by mTextToSpeechClientLazy

    /**
     * Built on first access; it reads the credentials file separately from the speech client.
     */
    private val mTranslate: Translate by lazy {
        TranslateOptions.newBuilder().setCredentials(FileInputStream(credentialFile).use { GoogleCredentials.fromStream(it) }).build().service
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentResultWordBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null pager model or null results gives an empty list of rows.
        val rows = mResultWordFragmentPagerModel?.results?.let { resultRows(it) } ?: arrayListOf()
        // The clients are only touched when a row is shown, so a word without rows needs no credentials.
        if (rows.isEmpty()) return
        // Reading mTextToSpeechClient and mTranslate here creates both clients during this call.
        // Each one opens credential.json, so a missing file makes FileInputStream throw at this
        // point.
        val adapter = ResultWordListViewAdapter(
            mTextToSpeechClient, mTranslate, ViewModelProvider(this)[SpannableStringDataModel::class.java]
        )
        mBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
        adapter.addData(rows)
    }

    override fun onDestroy() {
        // Checking isInitialized first means a page that showed no rows never builds a client
        // here.
        if (mTextToSpeechClientLazy.isInitialized()) mTextToSpeechClient.shutdown()
        super.onDestroy()
    }

    companion object {
        /** Empty values get no row; for example synonyms ["big", "large"] give "Synonyms:" → "big ; large". */
        fun resultRows(result: Result): ArrayList<ResultWordListModel> {
            // A null list gives null, and empty strings are dropped before joining. An all-empty
            // list joins to "", which the filter below removes. For example, ["", "a"] gives "a".
            fun List<String>?.joined(separator: String = " ; ") = this?.filter { it.isNotEmpty() }?.joinToString(separator)
            val fields = listOf(
                "Part of speech:" to result.partOfSpeech, "Definition:" to result.definition,
                "Synonyms:" to result.synonyms.joined(), "Antonyms:" to result.antonyms.joined(),
                "Examples:" to result.examples.joined("\n"), "Hypernyms:" to result.typeOf.joined(),
                "Hyponyms:" to result.hasTypes.joined(), "Meronyms:" to result.hasParts.joined(),
                "Instance of:" to result.instanceOf.joined(), "hasInstances:" to result.hasInstances.joined(),
                "Similar to:" to result.similarTo.joined(), "Also:" to result.also.joined(),
                "Entails:" to result.entails.joined(), "Member of:" to result.memberOf.joined(),
                "Has members:" to result.hasMembers.joined(), "Substance of:" to result.substanceOf.joined(),
                "Has substances:" to result.hasSubstances.joined(), "In Category:" to result.inCategory.joined(),
                "Has Categories:" to result.hasCategories.joined(), "Usage Of:" to result.usageOf.joined(),
                "Has Usages" to result.hasUsages.joined(), "In region:" to result.inRegion.joined(),
                "Region of:" to result.regionOf.joined(), "Pertains to:" to result.pertainsTo.joined(),
                "Holonyms:" to result.partOf.joined(), "Derivation:" to result.derivation.joined()
            )
            // partOfSpeech and definition are used as they are and are dropped the same way when
            // null or empty. For example, a Result with only a definition gives a single
            // "Definition:" row.
            return fields.filter { !it.second.isNullOrEmpty() }.mapTo(arrayListOf()) { ResultWordListModel(it.first, it.second) }
        }

        /**
         * The model is set directly on the new instance before it is attached.
         */
        fun newInstance(resultWordFragmentPagerModel: ResultWordFragmentPagerModel?) = ResultWordFragment().apply {
            mResultWordFragmentPagerModel = resultWordFragmentPagerModel
        }
    }
}
