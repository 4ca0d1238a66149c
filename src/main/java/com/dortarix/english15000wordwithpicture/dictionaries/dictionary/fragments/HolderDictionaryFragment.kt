package com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.Dictionaries
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.DictionaryModel
import com.dortarix.english15000wordwithpicture.dictionaries.configuration.fragments.DictionaryConfigurationFragment
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.R
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.adapters.DictionariesAdapter
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.databinding.FragmentDialogDictionaryOfModuleDictionaryBinding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.File
import java.lang.reflect.Field

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HolderDictionaryFragment : Fragment() {
    private lateinit var binding: FragmentDialogDictionaryOfModuleDictionaryBinding
    lateinit var dataDictionaryType: DataDictionaryType
    lateinit var word: String
    private var dictionaryModelList = mutableListOf<DictionaryModel>()
    /**
     * Read once when the fragment is created, so a purchase made while it is open is not
     * reflected.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()

    // Factory method to create new instances
    companion object {
        // The word and type are kept in fields, which callers may also set directly; the saved
        // state carries them to a fragment that the system recreates.
        fun newInstance(word: String, dataDictionaryType: DataDictionaryType): HolderDictionaryFragment {
            return HolderDictionaryFragment().apply {
                this.word = word
                this.dataDictionaryType = dataDictionaryType
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            word = it.getString("word")!!
            dataDictionaryType = it.getSerializable("dataDictionaryType") as DataDictionaryType
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("word", word)
        outState.putSerializable("dataDictionaryType", dataDictionaryType)
    }

    // Inflates the fragment layout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogDictionaryOfModuleDictionaryBinding.inflate(inflater,container,false)
        return binding.root
    }
    private fun loadData() {
        val fileResourceId = when (dataDictionaryType) {
            DataDictionaryType.EN_EN -> "dictionaries_en_en.json"
            DataDictionaryType.EN_VI -> "dictionaries_en_vi.json"
        }
        // The file is looked up under the app's data directory by fixed package name, not through
        // the context.
        val dictionaries = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/dictionaries/",fileResourceId)

        if (dictionaries.exists()) {
            // Parsing runs on the IO dispatcher; if the file is missing, nothing loads and the
            // pager never gets an adapter.
            lifecycleScope.launch(Dispatchers.IO) {
                val dictionaryModels = mutableListOf<DictionaryModel>()
                Dictionaries.fromJson(dictionaries)?.let{
                    it.dictionaries?.forEach {
                        // Every entry is paired with the same word, so each tab shows that word in
                        // a different dictionary.
                        dictionaryModels.add(DictionaryModel(word, it))
                    }
                }
                // The adapter and tab mediator touch views, so they must be set up on the main
                // thread after the list is filled; the list is handed over there too, so the
                // settings screen never reads it while it is being filled.
                launch(Dispatchers.Main){
                    dictionaryModelList = dictionaryModels
                    setupViewPager()


                }
            }
        }
    }
    private fun navigateToPurchaseActivity() {
        try {
            val intent = Intent()
            intent.setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
            )
            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("HolderDictionaryFragment", "Purchase activity class not found: ${e.message}")
            // Only ClassNotFoundException is caught here; other launch errors propagate.
            Toast.makeText(requireContext(), "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Raises the pager's touch slop so a horizontal swipe must travel further before the pager
     * takes it; with the default factor 4, a slop of 8 px becomes 32 px. It reads private fields
     * by reflection, so any failure is only logged and the pager keeps its normal sensitivity.
     */
    private fun reduceDragSensitivity(pager: ViewPager2, factor: Int = 4) {
        try {
            val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(pager) as RecyclerView

            val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, touchSlop * factor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Called after the view is created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // setupUI runs first so the drag sensitivity is lowered before the adapter is attached.
        loadData()
        Log.d("HolderDictionaryFragment", word)
    }

    // Setup UI elements and initial state
    private fun setupUI() {
        binding.imbFinish.setOnClickListener { onFinishClick(it) }
        binding.imbSettings.setOnClickListener { onSettingsClick(it) }
        binding.btnUpgrade.setOnClickListener { onUpgradeClick(it) }
        // Apply reduced drag sensitivity for the main ViewPager2 in this fragment
        binding.viewPager.let { reduceDragSensitivity(it) }

    }

    // Handle finish button click
    private fun onFinishClick(view: View) {
        // Only this fragment is removed; the settings fragment added to its container stays with
        // the parent manager.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
            .remove(this)
            .commit()
    }

    // Handle settings button click
    private fun onSettingsClick(view: View) {
        // The settings screen gets the list the holder has now, which is still empty if loading
        // has not finished.
        val settingsFragment = DictionaryConfigurationFragment.newInstance(dictionaryModelList)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_in)
            .add(R.id.container_holder_dictionary_fragment, settingsFragment, "SettingsFragment")
            .commit()
    }

    // Handle upgrade button click
    private fun onUpgradeClick(view: View) {
        // Pulse animation when the user taps the CTA
        view.pulse()
        // Navigate to the purchase screen
        navigateToPurchaseActivity()
    }

    // Set up ViewPager and TabLayout
    private fun setupViewPager() {
        binding.viewPager.adapter = DictionariesAdapter(requireActivity(), dictionaryModelList)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) {tab,position->
            // Configure tab titles
            configureTab(tab, position)
        }.attach()
    }

    // Configure individual tab properties
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Positions come from the adapter built on this list, so the index stays in range while
        // the list is not changed.
        tab.text = dictionaryModelList[position].dictionary.name
    }


}
