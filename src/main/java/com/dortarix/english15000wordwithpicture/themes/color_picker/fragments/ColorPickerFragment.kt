/*
 * Turns the theme colour array into tappable square swatches in a grid and sends each tap to the
 * host activity. onAttach stores the host as a wallpaper-setting handler before any view exists,
 * and every swatch's click listener reads that field. onViewCreated builds one swatch per array
 * entry, in array order.
 */
package com.dortarix.english15000wordwithpicture.themes.color_picker.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.themes.common.contracts.WallpapersContracts

/**
 * The colours tab of NavigationThemesActivity: a grid of the theme colours. A tap opens the
 * wallpaper setting preview with that colour as the background (and no image), through the
 * host's handler, as a wallpaper tile does with its image.
 */
class ColorPickerFragment : Fragment() {

    /**
     * Stays null when the host doesn't implement the handler, and a tap then does nothing because
     * of the ?. call below.
     */
    private var onStartWallpaperSettingFragment: WallpapersContracts.OnStartWallpaperSettingFragmentHandler? =
        null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onStartWallpaperSettingFragment =
            context as? WallpapersContracts.OnStartWallpaperSettingFragmentHandler
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_color_picker_of_module_themes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val grid = view.findViewById<GridLayout>(R.id.glColors)
        // Swatch side in pixels. Each margin is an eighth of it, cut down by integer division, so
        // a 64-pixel swatch gets 8 pixels on each side and takes an 80-pixel cell.
        val size = resources.getDimensionPixelSize(R.dimen.color_picker_swatch_of_module_themes)
        for (color in resources.getIntArray(R.array.themeColors)) {
            grid.addView(View(requireContext()).apply {
                setBackgroundColor(color)
                // Gives each swatch a spoken label: its ARGB value as eight hex digits, so opaque
                // red 0xFFFF0000 becomes #FFFF0000.
                contentDescription = String.format("#%08X", color)
                layoutParams = GridLayout.LayoutParams().apply {
                    width = size
                    height = size
                    setMargins(size / 8, size / 8, size / 8, size / 8)
                }
                setOnClickListener {
                    onStartWallpaperSettingFragment?.onStartWallpaperSettingFragment(null, color)
                }
            })
        }
    }
}
