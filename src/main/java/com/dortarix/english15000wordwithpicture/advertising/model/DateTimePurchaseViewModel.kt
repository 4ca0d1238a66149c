package com.dortarix.english15000wordwithpicture.advertising.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Counts the seconds spent in the app since [setupData], for the purchase offer's timing; written
 * from NavigationActivity, its only caller (setupData, then startTimer).
 */
class DateTimePurchaseViewModel : ViewModel() {
    private val _timeCount = MutableLiveData<Long>()
    val timeCount: LiveData<Long> get() = _timeCount
    private var timer: Timer? = null

    fun setupData() {
        _timeCount.value = 0L
    }

    fun startTimer() {
        timer?.cancel()
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    _timeCount.postValue((_timeCount.value ?: 0L) + 1L)
                }
            }, 1000L, 1000L)
        }
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
