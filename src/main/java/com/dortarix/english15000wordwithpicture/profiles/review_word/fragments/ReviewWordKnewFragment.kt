/*
 * Shows the words the user marked as already known, taken from the arrAlreadyKnewElementWord lists
 * of two activity-scoped view models. The word-of-the-day list is added first and the
 * topic-vocabulary list after it, into one ArrayList that a ReviewWordAdapter displays. Tapping a
 * row opens DetailFragment for that word inside container_review_word. The close button removes
 * this fragment and the upgrade button starts PurchaseActivity. The list is copied once each time
 * the view is created, not observed.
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
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.databinding.FragmentReviewWordBinding
import com.dortarix.english15000wordwithpicture.profiles.review_word.adapters.ReviewWordAdapter
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel

class ReviewWordKnewFragment : Fragment() {
    companion object {
       fun newInstance(): ReviewWordKnewFragment = ReviewWordKnewFragment()
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var mBinding: FragmentReviewWordBinding

    // create viewModel
    private val viewModelFlashCard: WordOfTheDayViewModel by activityViewModels()
    /**
     * activityViewModels returns the host activity's instances, so these lists hold whatever other
     * screens of that activity stored in them.
     */
    private val viewModelTopicVocabulary: TopicVocabularyViewModel by activityViewModels()

    /**
     * This same list object is handed to the adapter, so a row position indexes it directly.
     */
    private lateinit var mAlreadyKnewElementWordList: ArrayList<ElementWord>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentReviewWordBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // close this fragment
        mBinding.imbFinish.setOnClickListener {
            // The guard skips the transaction when the fragment is no longer attached; the removal
            // plays slide_out/fade_out.
            if (activity != null)
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(this).commit()
        }
        // open purchase screen
        mBinding.btnUpgrade.setOnClickListener {
            val intent = Intent(requireContext() as Activity, PurchaseActivity::class.java)
            requireContext().startActivity(intent)
        }


        // Making a new list for each view keeps a recreated view from adding the view models'
        // words a second time.
        mAlreadyKnewElementWordList = arrayListOf()

        // update status menu
        mBinding.tvStatus.text = "Review word knew"

        // receive data
        setUpObservationFlashCard()
        // Entries from both sources are simply concatenated, so a word present in both shows up as
        // two rows.
        setupObservationTopicVocabulary()


        // list already knew
        mBinding.rvReviewWordKnew.layoutManager = WrapContentLinearLayoutManager(context)
            .apply { orientation = LinearLayoutManager.VERTICAL }
        // The list is already filled before the adapter is attached, so no change notification is
        // needed.
        val adapter = ReviewWordAdapter(mAlreadyKnewElementWordList)
        mBinding.rvReviewWordKnew.adapter = adapter
        // Registered right after the adapter is attached, in the same call and before the
        // RecyclerView lays out rows, so every holder sees a non-null listener when it is
        // constructed.
        adapter.setOnItemClickListener(object : ReviewWordAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The position comes from the adapter's layoutPosition and maps into this same
                // list.
                val data = mAlreadyKnewElementWordList[position]
                (context as FragmentActivity).supportFragmentManager.beginTransaction().run {
                    this.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                    // add rather than replace keeps this fragment underneath the detail screen;
                    // the tag string is used as it stands.
                    this.add(
                        R.id.container_review_word,
                        DetailFragment.newInstance(null, data),
                        "SettingsFragment"
                    )
                    this.commit()
                }
            }
        })
    }

    private fun setUpObservationFlashCard() {
            // addAll copies the current references only, so later changes to the view model's list
            // do not reach this screen.
            mAlreadyKnewElementWordList.addAll(viewModelFlashCard.arrAlreadyKnewElementWord)
    }

    private fun setupObservationTopicVocabulary() {

            mAlreadyKnewElementWordList.addAll(viewModelTopicVocabulary.arrAlreadyKnewElementWord)

    }

}
