/*
 * Shows a vertical list of dictionaries, each row with a click action and a switch, plus a finish
 * button that goes back and a background taken from app preferences. The list reaches the fragment
 * through newInstance and is handed to the adapter in onViewCreated. The row callbacks use the
 * adapter position to index that same list, and for now they only log the dictionary name. All
 * view work goes through the binding, which exists only between onCreateView and onDestroyView.
 * onViewCreated sets up the finish button, then the list, then the background.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.configuration.fragments

import logging.LogHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.DictionaryModel
import com.dortarix.english15000wordwithpicture.dictionaries.configuration.adapters.DictionaryConfigurationAdapter
import com.dortarix.english15000wordwithpicture.dictionaries.configuration.databinding.FragmentDictionaryConfigurationOfModuleConfigurationBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

class DictionaryConfigurationFragment : Fragment() {
    private var _binding: FragmentDictionaryConfigurationOfModuleConfigurationBinding? = null
    /**
     * Non-null view of _binding: it throws NullPointerException if used before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set only through newInstance; if the system recreates this fragment with the no-argument
     * constructor, it stays empty.
     */
    private var dictionaryModelList: List<DictionaryModel> = emptyList()
    /**
     * Both values are read once, when the fragment object is built, so a preference changed later
     * is not seen by this instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private fun onItemClicked(view: View, position: Int) {
        // position comes from the adapter, which was built on this same list, so it must be a
        // valid index into it.
        LogHelper.logDebug("Item clicked: ", dictionaryModelList[position].dictionary.name, "DictionaryConfig")
    }

    private fun onFinishClicked(view: View) {
        // Closing relies on the activity's own back handling, so what the user lands on is decided
        // by the activity.
        requireActivity().onBackPressed()
    }

    private fun onItemSwitchToggled(view: View, position: Int) {
        LogHelper.logDebug("Switch toggled: ", dictionaryModelList[position].dictionary.name, "DictionaryConfig")
    }

    private fun setupBackground() {
        // A solid color has priority. Any non-null value other than -1 is painted on the root, and
        // -1 counts as "no color". Only when there is no color is a non-empty image path set as
        // the wallpaper. For example, color -1 with a saved image shows the image. If both are
        // unset, the layout's own background stays.
        if (colorBackground != null && colorBackground != -1) binding.clRoot.setBackgroundColor(
            colorBackground
        )
        else if (!imageBackground.isNullOrEmpty()) SetImageViewWallpaper.sharedInstance
            .setImageViewWallpaper(imageBackground, binding.ivBackGround)
    }

    private fun setupRecyclerView() {
        val layoutManager = WrapContentLinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvDictionaryConfiguration.layoutManager = layoutManager
        // The adapter gets the list and the two method references, and it reports every row click
        // or switch toggle as a position into dictionaryModelList.
        binding.rvDictionaryConfiguration.adapter = DictionaryConfigurationAdapter(
            dictionaryModelList,
            onItemClick = ::onItemClicked,
            onSwitchClick = ::onItemSwitchToggled
        )
    }

    private fun setupUI() {
        binding.imbFinish.setOnClickListener {
            onFinishClicked(
                it
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding =
            FragmentDictionaryConfigurationOfModuleConfigurationBinding.inflate(
                inflater, container, false
            )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views, since the fragment object can outlive its
        // view, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the binding is set for all three setup steps.
        setupUI()
        setupRecyclerView()
        setupBackground()
    }

    companion object {
        fun newInstance(data: List<DictionaryModel>): DictionaryConfigurationFragment {
            val fragment = DictionaryConfigurationFragment()
            fragment.dictionaryModelList = data
            return fragment
        }
    }
}
