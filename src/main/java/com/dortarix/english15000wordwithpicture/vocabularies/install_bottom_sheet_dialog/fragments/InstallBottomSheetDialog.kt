/*
 * Bottom sheet that offers an app install from the store, showing screenshots read from a bundled
 * JSON asset that can each be opened full-size. onViewCreated does all the work in order: it
 * prepares the screenshot directory, reads the spoken-language code and wires the cancel and
 * install buttons. It then parses the asset into a list of image references, configures the
 * horizontal RecyclerView, and attaches the adapter and its click listener. The same
 * screenshotList backs both the adapter and the click handler, so a clicked position indexes
 * straight into it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.FragmentInstallBottomSheetDialogBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory.DocumentDirectory
import com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory.DocumentDirectoryType
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.adapters.ScreenshotAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.model.ScreenShot
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InstallBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): InstallBottomSheetDialog {
            return InstallBottomSheetDialog()
        }
    }

    private lateinit var binding: FragmentInstallBottomSheetDialogBinding
    private lateinit var codeLanguageSpeak: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInstallBottomSheetDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any screenshot is bound to a view.
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.Screenshot)
        // toString turns a null preference into the text "null", which is then used as the lookup
        // key below.
        codeLanguageSpeak = AppPreferences.codeLanguageSpeak.toString()

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnInstall.setOnClickListener {
            // Passes the store page address to whichever activity handles ACTION_VIEW.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.tmobilesoft.beelinguapp")
                )
            )
        }

        // If the fragment has no activity, shot is null and the list stays empty; use closes the
        // reader once the text has been read.
        val shot: ScreenShot? = activity?.assets?.open("screenshot.json")?.bufferedReader(Charsets.UTF_8)
            .use { it?.readText() }?.let { ScreenShot.fromJson(it) }

        val screenshotList = ArrayList<String>()

        // Prefer the screenshot for the spoken language, fall back to English
        shot?.let { screenshot ->
            screenshot.screenshot?.forEach {
                // Example: an entry with keys en and fr gives the fr image when the code is fr,
                // and the en image when the code is de.
                if (it[codeLanguageSpeak] != null) {
                    screenshotList.add(it[codeLanguageSpeak]!!)
                } else {
                    screenshotList.add(it["en"]!!)
                }
            }
        }

        val wrapContentLinearLayoutManager =
            WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = wrapContentLinearLayoutManager
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_fall_bottom
        )
        binding.recyclerView.layoutAnimation = animation

        val adapter = ScreenshotAdapter(screenshotList)
        binding.recyclerView.adapter = adapter
        // Any negative argument would also resolve to 0, so the list always starts at the first
        // screenshot.
        scrollToPosition(0)
        adapter.setOnItemClickListener(object : ScreenshotAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // position comes from the holder's layoutPosition and indexes the same list that
                // the adapter shows.
                val imageShowFragment = ImageShowFragment.newInstance(image = screenshotList[position])
                imageShowFragment.show((context as AppCompatActivity).supportFragmentManager, "Dialog")
                Log.d("adapter click", screenshotList[position])
            }

        })
    }

    private fun scrollToPosition(scrollToPosition: Int) {
        if (scrollToPosition > -1) {
            binding.recyclerView.scrollToPosition(scrollToPosition)
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
