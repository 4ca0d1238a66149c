/*
 * The further-topics list of the "in progress" category: the same rows and clicks as
 * LoadMoreAdapter, filled from the saved in-progress file by LoadMoreTopicFragment.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

import android.content.Context
import androidx.fragment.app.Fragment

class LoadMoreAdapterInProgress(mContext: Context, mFragment: Fragment, title: String? = null) :
    LoadMoreAdapter(mContext, mFragment, title)
