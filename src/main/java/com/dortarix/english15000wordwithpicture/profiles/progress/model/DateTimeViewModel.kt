/*
 * Counts seconds of use per day and keeps each day's total in a JSON file named by its date.
 * startTimer schedules a one-second tick on a java.util.Timer thread, and each tick adds one to
 * timeCount. On every thirtieth second the tick overwrites today's file. setupCurrentDay loads or
 * zeroes today's entry and has to run before the first save, because saving writes into the
 * lateinit dateTimeProcess. loadListDateTimeProcess reads every stored day for display.
 */
package com.dortarix.english15000wordwithpicture.profiles.progress.model

import util.ErrorLogger
import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

class DateTimeViewModel() : ViewModel() {
    private val _listDateTimeProcess = MutableLiveData<ArrayList<DateTimeProcess>>()
    val listDateTimeProcess: LiveData<ArrayList<DateTimeProcess>> get() = _listDateTimeProcess
    private var timer : Timer = Timer()
    private var pausedTime = 0F
    private var isPaused = false
    private val timerTask = { timerTaskCompleted() }
    private val _timerState = MutableLiveData<TimerState>(TimerState.Stop)
    private val _timeCount = MutableLiveData<Float>()
    val timeCount: LiveData<Float> get() = _timeCount
    val timerState: LiveData<TimerState> get() = _timerState
    private lateinit var dateTimeProcess: DateTimeProcess

    /**
     * Files that fail to parse are left out. If the folder does not exist, listFiles gives null
     * and an empty list is posted.
     */
    fun loadListDateTimeProcess() {
        val arrayList = arrayListOf<DateTimeProcess>()

        getProgressDirectory().listFiles()?.forEach {
            Log.d("progress_datetime",it.toString())
            try {
                it.let { file ->
                    DateTimeProcess.fromJson(file)?.let { dateTimeProcess ->
                        arrayList.add(dateTimeProcess)
                    }
                }
            } catch (ex: Exception) {
                ErrorLogger.logError("Error processing file: ", ex.message, "Exception")
            }
        }

        _listDateTimeProcess.postValue(arrayList)
    }

    private fun timerTaskCompleted() {
        // The Timer thread does not set LiveData values directly; viewModelScope dispatches this
        // update to the main thread.
        viewModelScope.launch {
            // A null count is taken as zero, so the first tick gives 1. At 30, 60 and so on, the
            // check below saves the progress.
            _timeCount.value = (_timeCount.value ?: 0F) + 1F
            // Persist the progress every 30 seconds
            if (_timeCount.value != null && _timeCount.value!! % 30f == 0f && _timeCount.value != 0f) {
                saveProgressToFile()
            }
        }
    }


    private fun getCurrentDateString(): String {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    private fun getFileForDate(dateString: String): File {
        return File(getProgressDirectory(), "$dateString.json")
    }

    private fun getProgressDirectory(): File {
        return File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/progress_datetime/")
    }

    private fun initializeNewDay(dateTimeString: String) {
        dateTimeProcess = DateTimeProcess(0.0f, dateTimeString)
        _timeCount.postValue(0.00f)
    }

    /**
     * Copies the current count into the shared dateTimeProcess and replaces the whole file for the
     * date computed at save time.
     */
    private fun saveProgressToFile() {
        val dateTimeString = getCurrentDateString()
        val file = getFileForDate(dateTimeString)
        val fileWriter = FileWriter(file)
        try {
            dateTimeProcess.let {
                it.timer = _timeCount.value ?: 0F
                it.date = dateTimeString
                fileWriter.write(DateTimeProcess.toJson(it))
            }
        } catch (ex: Exception) {
            Log.d("FileWriteError", "Error writing file: ${ex.message}")
        } finally {
            fileWriter.flush()
            fileWriter.close()
        }
    }

    fun pauseTime() {
        // A cancelled Timer cannot be rescheduled, which is why startTimer builds a new one.
        timer.cancel()
        // pausedTime keeps the count so that startTimer can put it back on resume.
        pausedTime = _timeCount.value ?: 0F
        isPaused = true
        _timerState.postValue(TimerState.Paused)
    }


    fun startTimer() {
        // Resuming from pause restores the count before a new timer is scheduled.
        if (isPaused) {
            _timeCount.value = pausedTime
            isPaused = false
        }
        _timerState.postValue(TimerState.Start)
        // Cancelling first stops two timers from ticking at once. The zero delay makes the first
        // tick, and so the first increment, happen immediately.
        timer.cancel()
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                timerTask.invoke()
            }
        }, 0L , 1000L)
    }

    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    /**
     * Stopping keeps the current count and writes nothing to disk, so a later startTimer goes on
     * from that count.
     */
    fun stopTimer() {
        _timerState.value = TimerState.Stop
        timer.cancel()
    }

    /**
     * Only the count and the pause flag are cleared. A running timer keeps ticking, now counting
     * up from zero.
     */
    fun resetTimer() {
        _timeCount.value = 0f
        pausedTime = 0f
        isPaused = false
    }

    /**
     * A file that parses to null also falls back to a zero count for today, and any exception ends
     * in initializeNewDay.
     */
    fun setupCurrentDay() {
        val dateTimeString = getCurrentDateString()
        val file = getFileForDate(dateTimeString)
        if (file.exists()) {
            try {
                dateTimeProcess = DateTimeProcess.fromJson(file) ?: DateTimeProcess(0.0f, dateTimeString)
                _timeCount.postValue(dateTimeProcess.timer)
            } catch (ex: Exception) {
                ErrorLogger.logError("Error reading file: ", ex.message, "DateTimeProcess")
                initializeNewDay(dateTimeString)
            }
        } else {
            initializeNewDay(dateTimeString)
        }
    }
}
