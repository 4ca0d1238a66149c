/*
 * Shows a vertical list of words the user should learn, gathered once from two activity-scoped
 * view models when the view is created. The list is filled before the adapter is built, and the
 * two sources' elements are copied into it, so the adapter shows a snapshot from that moment.
 * Tapping a row opens a detail screen on top of this one. The close button removes this fragment
 * with an exit animation, and the upgrade button opens the purchase screen.
 */
package com.dortarix.english15000wordwithpicture.profiles.review_word.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.databinding.FragmentReviewWordBinding
import com.dortarix.english15000wordwithpicture.profiles.review_word.adapters.ReviewWordAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel

class ReviewWordToLearnFragment : Fragment() {

    private lateinit var mBinding: FragmentReviewWordBinding
    /**
     * Both view models belong to the host activity, so the words read here are whatever other
     * screens of that activity left in them.
     */
    private val mWordOfTheDayViewModel: WordOfTheDayViewModel by activityViewModels()
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()

    companion object {

        fun newInstance(): ReviewWordToLearnFragment {
            return ReviewWordToLearnFragment()
        }
    }

    /**
     * Holds the word-of-the-day words first, then the topic words; a word present in both sources
     * appears twice.
     */
    private lateinit var mShouldLearnElementWordList: ArrayList<ElementWord>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentReviewWordBinding.inflate(inflater)
        return mBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.imbFinish.setOnClickListener {
            val transaction: FragmentTransaction =  requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_out,R.anim.fade_out)
            // Only this fragment is removed, so whatever sits beneath it in the container shows
            // again.
            transaction.remove(this)
            transaction.commit()
        }
        mBinding.btnUpgrade.setOnClickListener {
            val intent = Intent(requireContext() as Activity, PurchaseActivity::class.java)
            requireContext().startActivity(intent)
        }

        // A fresh list on every onViewCreated keeps a rebuilt view from appending a second copy of
        // the words.
        mShouldLearnElementWordList = ArrayList<ElementWord>()
        mBinding.tvStatus.text = "Review Word To Learn"
        setUpObservationFlashCard()
        setupObservationTopicVocabulary()

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvReviewWordKnew.layoutManager = layoutManager
        val adapter = ReviewWordAdapter(mShouldLearnElementWordList)
        mBinding.rvReviewWordKnew.adapter = adapter
        adapter.setOnItemClickListener(object : ReviewWordAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Position indexes the list the adapter was given, so with 3 word-of-the-day words
                // and 2 topic words, position 3 is the first topic word.
                val elementWord: ElementWord = mShouldLearnElementWordList[position]
                (context as FragmentActivity).supportFragmentManager.commit {
                    setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                    // Adding rather than replacing keeps this list underneath the detail screen.
                    add(
                        R.id.container_review_word,
                        DetailFragment.newInstance(null, elementWord),
                        "SettingsFragment"
                    )
                }
            }
        })
    }

    private fun setUpObservationFlashCard() {
        // Copies the current elements once; no observer is registered, so later changes are not
        // picked up.
        mShouldLearnElementWordList.addAll(mWordOfTheDayViewModel.arrShouldLearnElementWord)
    }

    private fun setupObservationTopicVocabulary() {
        mShouldLearnElementWordList.addAll(mTopicVocabularyViewModel.getArrShouldLearnElementWord())
    }
}
