/*
 * Shows a full-screen list of DictionaryModel entries through DictionaryConfigurationAdapter and
 * removes itself from the host activity when its finish button is tapped. The list must be
 * supplied through newInstance before the view is created, because onViewCreated hands it directly
 * to the adapter.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionaryconfiguration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.FragmentDictionaryConfigurationBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.DictionaryModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionaryconfiguration.adapters.DictionaryConfigurationAdapter

class DictionaryConfigurationFragment : Fragment(){

    private lateinit var mBinding: FragmentDictionaryConfigurationBinding
    private var mDictionaryModelList: ArrayList<DictionaryModel> = ArrayList()

    companion object{
        // The field ends up holding the caller's own ArrayList, not a copy, so the adapter shows
        // the same list object that the caller holds.
        fun newInstance(data: ArrayList<DictionaryModel>) = DictionaryConfigurationFragment().apply {
            mDictionaryModelList = ArrayList()
            mDictionaryModelList = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDictionaryConfigurationBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is checked first because requireActivity throws once the fragment is
        // detached. The removal plays the slide_out and fade_out animations.
        mBinding.imbFinish.setOnClickListener {
            if (activity != null){
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_out,
                    R.anim.fade_out
                ).remove(this).commit()
            }
        }
        // A vertical WrapContentLinearLayoutManager stacks the rows top to bottom.
        val layoutManager = WrapContentLinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvDictionaryConfiguration.layoutManager = layoutManager
        // No ClickListener is set on this adapter, so its holders are built without click handlers
        // on rows or switches.
        val mAdapter = DictionaryConfigurationAdapter(mDictionaryModelList)
        mBinding.rvDictionaryConfiguration.adapter = mAdapter
    }
}
