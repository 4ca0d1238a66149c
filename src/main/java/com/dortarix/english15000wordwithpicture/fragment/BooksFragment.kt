/*
 * Shows the books held in FetchDatabase's shared bookData as a vertical list. It also decides what
 * a tapped row does. A row opens ListElementBookFragment, passing the row's code as "topicCode",
 * when ads removal was bought or the row falls within the unlocked range. Otherwise, with topic
 * locking on, it shows the unlock dialog, and with locking off the tap does nothing. The purchase
 * flag and lock settings are read once when the fragment object is created, so later changes only
 * apply to a new instance. The lifecycle overrides just log under one shared tag.
 */
package com.dortarix.english15000wordwithpicture.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adapter.BookListAdapter
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.database.FetchDatabase

import unnamed.FirebaseConfigPreferences

class BooksFragment : Fragment(){

    companion object {
        fun newInstance() = BooksFragment()
    }

    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private val isTopicContentLocked = FirebaseConfigPreferences.isTopicContentLocked
    /**
     * Last row position that opens without a purchase. Positions are zero-based, so a value of 2
     * leaves rows 0, 1 and 2 open.
     */
    private val indexPathRowGeneralContentLocked = FirebaseConfigPreferences.indexPathRowGeneralContentLocked

    override fun onStart() {
        super.onStart()
        Log.d("16842961", "In the onStart() event")
    }

    override fun onResume() {
        super.onResume()
        Log.d("16842961", "In the onResume() event")
    }

    override fun onPause() {
        super.onPause()
        Log.d("16842961", "In the onPause() event")
    }

    override fun onStop() {
        super.onStop()
        Log.d("16842961", "In the onStop() event")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("16842961", "In the onDestroy() event")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflater.inflate(R.layout.fragment_books, container, false)
        return inflater.inflate(R.layout.fragment_books, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycleView = view.findViewById<RecyclerView>(R.id.recycleView)
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleView.layoutManager = mLayoutManager
        val adapter = BookListAdapter(FetchDatabase.sharedInstance.bookData)
        recycleView?.adapter = adapter
        adapter.setOnItemClickListener(object : BookListAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {

                // With the limit at 2 and no purchase, position 2 opens the topic and position 3
                // falls to the lock check.
                if (didAdsRemovalPurchased || position <= indexPathRowGeneralContentLocked){
                    // Clears any topic element left from an earlier selection before the new topic
                    // opens.
                    FetchDatabase.sharedInstance.topicElement = null
                    val fm = activity!!.supportFragmentManager

                    val newFragment = ListElementBookFragment()
                    val bundle = Bundle()
                    val item = adapter.getItem(position)
                    // If getItem returns null, the safe call makes this the text "null" rather
                    // than an empty argument.
                    bundle.putString("topicCode", item?.code.toString())
                    newFragment.arguments = bundle
                    val transaction = fm.beginTransaction()
                    // The arguments are enter and exit for moving forward, then enter and exit for
                    // popping back.
                    transaction.setCustomAnimations(
                        R.anim.enter_right_to_left,
                        R.anim.exit_right_to_left,
                        R.anim.enter_left_to_right,
                        R.anim.exit_left_to_right)
                    // Adding to the back stack lets Back return to the book list instead of
                    // leaving the activity.
                    transaction.replace(R.id.frame, newFragment).addToBackStack(null)
                    transaction.commit()

                }else if (isTopicContentLocked){
                    val newFragment = UnlockContentNoAdDialogFragment()
                    val fm = activity?.supportFragmentManager

                    // The dialog is shown only while the fragment is attached to an activity.
                    fm?.let { newFragment.show(it, "UnlockContentDialogFragment") }
                }
            }
            override fun onButtonClick(button: ImageButton, position: Int) {
                Log.d("onItemClick", "onItemClick " + position)
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(requireActivity(), "Clicked:buton image", 0).show()
            }
        }
        )
    }
}
