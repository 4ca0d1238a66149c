/*
 * Shows one elapsed-time value from the activity-scoped DateTimeViewModel as an
 * hours:minutes:seconds label. The binding is inflated in onCreateView, and the observer is
 * attached in onViewCreated against the view lifecycle, so updates stop when the view is destroyed
 * and resume with the next view.
 */
package com.dortarix.english15000wordwithpicture.profiles.progress.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.profiles.databinding.FragmentProgressDayOfModuleProfilesBinding
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeViewModel

class ProgressDayFragment : Fragment() {
    private lateinit var binding: FragmentProgressDayOfModuleProfilesBinding
    /**
     * Shared with the host activity, so the weekly page reads the same instance.
     */
    private val dateTimeViewModel: DateTimeViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProgressDayOfModuleProfilesBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservation()

    }

    companion object {
        fun newInstance(
        ) = ProgressDayFragment()
    }

    /**
     * Drops the fractional part, then splits the seconds: 3725.9 becomes 3725, giving 1 h, 2 min,
     * 5 s and "01:02:05"; hours past 99 print with more digits.
     */
    private fun getFormattedTime(timeInSeconds: Float): String {
        val totalSeconds = timeInSeconds.toInt()
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun setupObservation() {
        dateTimeViewModel.timeCount.observe(viewLifecycleOwner)
        {
            binding.tvTimerDate.text = getFormattedTime(it)
        }
    }
}
