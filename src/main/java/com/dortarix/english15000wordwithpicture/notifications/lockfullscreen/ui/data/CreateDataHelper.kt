/*
 * Builds one vocabulary entry for the lock screen and rewrites one scheduled reminder from it, and
 * separately shows a reminder notification right away. createDataNotification picks a random file
 * in the JSON folder for the current study mode and wraps its name in an ElementWord. It hands
 * that to the matching download helper, whose listener passes the parsed word to two overloaded
 * pairs of private methods. One method of each pair stores a LockFullScreenData row and keeps the
 * table near 21 rows. The other rewrites a random administered reminder and reschedules its
 * alarms. sendNotification works on its own and reads reminders only.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data

import android.content.Context
import android.os.Environment
import android.util.Log
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif.ISingleNotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif.SingleNotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.MainModel
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif.AlarmScheduler
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif.NotificationCustomHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif.NotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.reminder.Model as ReminderModel
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.download.LanguageDatasetsDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.WordApiDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass.ElementWord
import java.io.File
import kotlin.random.Random

object CreateDataHelper {
    /**
     * Both language codes are read from AppPreferences on each access, so a later change to the
     * preferences is seen here.
     */
    private val codeLanguageLearn get() = AppPreferences.codeLanguageLearn.toString()
    private val codeLanguageSpeak get() = AppPreferences.codeLanguageSpeak.toString()

    /**
     * Does nothing unless the study mode is one of the two known strings, the folder exists and it
     * holds at least one file; results arrive later through the listener callbacks.
     */
    fun createDataNotification(context: Context) {
        var jsonFolder: File? = null
        // Any other value of typeOfDataTypeStudy leaves jsonFolder null, and the method then returns
        // without work.
        if (AppPreferences.typeOfDataTypeStudy == "LEARN_ENGLISH") {
            // With getDataDirectory() returning "/data", this becomes
            // "/data/data/com.dortarix.english15000wordwithpicture/data/json".
            val folder = Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/data/json"
            jsonFolder = File(folder)
        } else if (AppPreferences.typeOfDataTypeStudy == "LEARN_OTHER_LANGUAGES") {
            val folder = Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/data_languages/json"
            jsonFolder = File(folder)
        }
        if (jsonFolder != null && jsonFolder.exists()) {
            val files = jsonFolder.listFiles()
            if (files.isNotEmpty()) {
                // The choice is uniform over the folder's entries, so a three-file folder gives
                // each file a one-in-three chance.
                val randomFile: File = files.random()
                val mList = arrayListOf<ElementWord>()
                // Both fields get the file name, and the download helper gets a list of exactly
                // one element.
                mList.add(
                    ElementWord(
                        randomFile.name,
                        randomFile.name
                    )
                )

                Log.d("objectWordAPI", mList.toString())

                if (AppPreferences.typeOfDataTypeStudy == "LEARN_ENGLISH") {
                    // On success the lock screen row is written first and the reminder second;
                    // both use the same parsed word.
                    val listener: WordApiDownloadHelper.DownloadJsonFileWordApiListener =
                        object :
                            WordApiDownloadHelper.DownloadJsonFileWordApiListener {
                            override fun onComplete(objectWordAPI: ObjectWordAPI) {
                                Log.d("objectWordAPI", objectWordAPI.word)
                                createLockFullScreenData(objectWordAPI)
                                createReminderNotification(context, objectWordAPI)
                            }

                            // Failure is only logged, and no row or reminder is changed.
                            override fun onFail(errorInfo: String) {
                                Log.d("objectWordAPI errorInfo", errorInfo.toString())
                            }

                            override fun onProgress(progress: Int) {

                            }
                        }
                    WordApiDownloadHelper.downloadJsonFileWordApi(
                        mList,
                        listener
                    )
                } else if (AppPreferences.typeOfDataTypeStudy == "LEARN_OTHER_LANGUAGES") {

                    val listener: LanguageDatasetsDownloadHelper.DownloadJsonFileLanguageDatasetsListener =
                        object :
                            LanguageDatasetsDownloadHelper.DownloadJsonFileLanguageDatasetsListener {

                            override fun onComplete(languageDatasets: LanguageDatasets) {
                                createLockFullScreenData(languageDatasets)
                                createReminderNotification(context, languageDatasets)
                            }

                            // Failure here changes no data and logs nothing.
                            override fun onFail(errorInfo: String) {

                            }

                            override fun onProgress(progress: Int) {

                            }
                        }

                    LanguageDatasetsDownloadHelper.downloadJsonFileLanguageDatasets(
                        mList,
                        listener
                    )
                }
            }
        }
    }

    /**
     * Maps an ObjectWordAPI onto a LockFullScreenData, then applies the size rule and inserts the
     * row unless the same word is already stored.
     */
    private fun createLockFullScreenData(objectWordAPI: ObjectWordAPI) {
        val lockFullScreenData = LockFullScreenData()

        val extensionWord = objectWordAPI.extensionWord
        // Takes the learn-language translation when the extension carries one and falls back to
        // the base word otherwise.
        lockFullScreenData.word = extensionWord?.translate?.get(codeLanguageLearn)
            ?: objectWordAPI.word

        val results = objectWordAPI.results
        if (!results.isNullOrEmpty()) {
            // Picks one sense at random: with 3 results, the index is 0, 1 or 2, and part of
            // speech, definition and examples all come from that one result.
            val index = Random.nextInt(results.size)
            val result = results[index]
            lockFullScreenData.partOfSpeech = result.partOfSpeech
            lockFullScreenData.description = result.definition
            val resultExamples = result.examples
            if (resultExamples != null) {
                lockFullScreenData.examples = resultExamples.toTypedArray()
            }
        }

        if (extensionWord != null) {

            // Runs after the result examples, so extension examples replace them whenever both
            // exist.
            val examples = extensionWord.examples
            if (examples != null) {
                lockFullScreenData.examples = examples.toTypedArray()
            }

            val audios = extensionWord.audios
            if (audios != null) {
                lockFullScreenData.audioEnUs = audios.enUS?.fileName
                lockFullScreenData.audioEnUk = audios.enGB?.fileName
            }

            val ipa = extensionWord.ipa
            if (ipa != null) {
                lockFullScreenData.ipaEnUs = ipa.enUS
                lockFullScreenData.ipaEnUK = ipa.enGB
            }

            val translate = extensionWord.translate
            if (translate != null) {
                // Holds null when the translation map has no entry for the speak-language code.
                lockFullScreenData.translate = translate[codeLanguageSpeak]
            }

            val imageEdited = extensionWord.imageEdited
            if (imageEdited != null) {
                lockFullScreenData.images = imageEdited.toTypedArray()
            }
        }

        val lockFullScreenDbHelper = LockFullScreenDbHelper()
        val model = Model(lockFullScreenDbHelper)
        val allData = model.loadAllData()
        // With 0 to 20 stored rows, the word is inserted unless it is already present. With 21 or
        // more, the first row returned is deleted and this word is not saved. For example, 21 rows
        // shrink to 20, and the next call may insert again.
        if (allData.size <= 20) {
            var isCreate = true
            for (value in allData) {
                val word = value.word
                val newWord = lockFullScreenData.word
                // The comparison is case-sensitive string equality, so "Apple" and "apple" count
                // as different words.
                if (word != null && newWord != null && word.equals(newWord)) {
                    isCreate = false
                    break
                }
            }
            // An empty table already leaves isCreate true, so the second condition never changes
            // the outcome.
            if (isCreate || allData.isEmpty()) {
                model.createLockFullScreenData(lockFullScreenData)
            }
        } else {
            val firstRow = allData.first()
            model.deleteData(firstRow.id)
        }
    }

    /**
     * Overwrites the text, image and examples of one randomly chosen administered reminder with
     * this word, then reschedules that reminder's alarms.
     */
    private fun createReminderNotification(context: Context, objectWordAPI: ObjectWordAPI) {
        val reminderDbHelper = ReminderDbHelper()
        val mainModel = MainModel(reminderDbHelper)
        val reminders = mainModel.loadAdministeredReminders()
        val model = ReminderModel(reminderDbHelper)

        var headline = ""

        val extensionWord = objectWordAPI.extensionWord
        val translate = extensionWord?.translate?.get(codeLanguageSpeak)

        // If the learn code maps to "apple" and the speak code maps to "manzana", the headline is
        // "apple (manzana)". Without a speak-language translation, it is the plain word.
        headline = if (translate != null) {
            "${extensionWord?.translate?.get(codeLanguageLearn) ?: objectWordAPI.word} (${extensionWord?.translate?.get(codeLanguageSpeak)})"
        } else {
            objectWordAPI.word
        }
        var subtitle = ""
        val results = objectWordAPI.results

        if (!results.isNullOrEmpty()) {
            // Uses the definition of the first result, not the random one chosen for the lock
            // screen, so the two views may show different senses.
            subtitle = "-> ${results[0].definition}"
        }

        var pathImg: String? = null
        // Null when there is no extension or no edited images; otherwise it is the first image
        // path.
        pathImg = extensionWord?.imageEdited?.get(0)
        var varDescriptionTextNotify = ""

        if (extensionWord?.examples != null) {
            for (examples in objectWordAPI.extensionWord!!.examples!!) {
                varDescriptionTextNotify =
                    "${varDescriptionTextNotify}* ${
                        examples.replace("<b>", "")
                            .replace("</b>", "")
                    } \n "
            }
        } else if (!results.isNullOrEmpty() && results[0].examples != null) {
            val resultExamples = results[0].examples

            if (!resultExamples.isNullOrEmpty()) {
                for (examples in resultExamples) {
                    varDescriptionTextNotify =
                        "${varDescriptionTextNotify}* ${
                            examples.replace("<b>", "")
                                .replace("</b>", "")
                        } \n "
                }
            }
        }


        // With no administered reminder there is none to rewrite. The chosen reminder must have
        // non-null days.
        val admReminder = reminders.randomOrNull() ?: return
        // The reminder is assigned to the model before the time and the update are set, so
        // updateReminder applies to this reminder.
        model.reminderData = admReminder
        model.setHourAndMinute(admReminder.hour, admReminder.minute)
        model.updateReminder(
            headline,
            admReminder.type,
            pathImg,
            subtitle,
            varDescriptionTextNotify,
            admReminder.days!!,
            false
        )
        // The flag is cleared on the in-memory object after the update, and AlarmScheduler then
        // receives that object.
        admReminder.administered = false
        AlarmScheduler.updateAlarmsForReminder(context, admReminder)
    }

    /**
     * Reads every field from per-language maps, using the learn code for word, definition,
     * examples, audio and IPA, and the speak code for the translation. Learn-language audio and
     * IPA are written into the en-US fields.
     */
    private fun createLockFullScreenData(languageDatasets: LanguageDatasets) {
        val lockFullScreenData = LockFullScreenData()

        lockFullScreenData.word = languageDatasets.translate[codeLanguageLearn]

        lockFullScreenData.partOfSpeech = languageDatasets.partOfSpeech[codeLanguageLearn]

        lockFullScreenData.description = languageDatasets.definition[codeLanguageLearn]

        (languageDatasets.examples[codeLanguageLearn] as ArrayList<String>?)?.let {
            lockFullScreenData.examples = it.toTypedArray()
        }

        lockFullScreenData.audioEnUs = languageDatasets.audio[codeLanguageLearn]

        lockFullScreenData.ipaEnUs = languageDatasets.phoneticTranscription[codeLanguageLearn]

        lockFullScreenData.translate = languageDatasets.translate[codeLanguageSpeak]

        languageDatasets.imageEdited?.let {
            lockFullScreenData.images = it.toTypedArray()
        }

        val lockFullScreenDbHelper = LockFullScreenDbHelper()
        val model = Model(lockFullScreenDbHelper)
        val allData = model.loadAllData()
        if (allData.size <= 20) {
            var isCreate = true
            for (value in allData) {
                // return@let leaves only the inner lambda, so the scan goes on after a match. The
                // outcome is the same because isCreate only ever goes from true to false.
                value.word?.let {
                    lockFullScreenData.word?.let { newWord ->
                        if (it.equals(newWord)) {
                            isCreate = false
                            return@let
                        }
                    }
                }
            }
            if (isCreate || allData.isEmpty()) {
                model.createLockFullScreenData(lockFullScreenData)
            }
        } else {
            val firstRow = allData.first()
            model.deleteData(firstRow.id)
        }
    }

    /**
     * Same reminder rewrite as the ObjectWordAPI version, but the title is the learn-language
     * word, the subtitle is the definition, and a random edited image is used.
     */
    private fun createReminderNotification(context: Context, languageDatasets: LanguageDatasets) {
        val reminderDbHelper = ReminderDbHelper()
        val mainModel = MainModel(reminderDbHelper)
        val reminders = mainModel.loadAdministeredReminders()
        val model = ReminderModel(reminderDbHelper)

        var translate = ""
        languageDatasets.translate[codeLanguageLearn]?.let {
            translate = it
        }

        var description = ""
        languageDatasets.definition[codeLanguageLearn]?.let {
            description = it
        }


        // Unlike the other overload, this picks a random edited image instead of the first one.
        var image: String? = null

        languageDatasets.imageEdited?.let {
            image = it.random()
        }

        var varDescriptionTextNotify = ""
        (languageDatasets.examples[codeLanguageLearn] as ArrayList<String>?)?.let {
            for (examples in it) {
                varDescriptionTextNotify =
                    "${varDescriptionTextNotify}* ${
                        examples.replace("<b>", "")
                            .replace("</b>", "")
                    } \n "
            }
        }

        val admReminder = reminders.randomOrNull() ?: return
        model.reminderData = admReminder
        model.setHourAndMinute(admReminder.hour, admReminder.minute)
        // The reminder text is updated only when an image exists. The alarms below are still
        // rescheduled either way, leaving the old text in place when there is no image.
        image?.let { img ->
            model.updateReminder(
                translate,
                admReminder.type,
                img,
                description,
                varDescriptionTextNotify,
                admReminder.days!!,
                false
            )
        }

        admReminder.administered = false
        AlarmScheduler.updateAlarmsForReminder(context, admReminder)
    }

    /**
     * Shows one reminder notification at once under a fixed ID. It prefers reminders that have not
     * been administered and falls back to all reminders. Nothing happens when there are no
     * reminders at all.
     */
    fun sendNotification(context: Context) {
        // Cancel any existing lock screen message notification
        val singleNotificationHelper: ISingleNotificationHelper = SingleNotificationHelper()
        // The cancel uses the same ID that is given to the reminder below, so each call replaces
        // the notification from the previous call.
        singleNotificationHelper.cancelNotificationIfOnePresent(
            context,
            31031992
        )

        val reminderDbHelper = ReminderDbHelper()
        val mainModel = MainModel(reminderDbHelper)

        // Get reminders not yet administered
        val reminderAdministered = mainModel.loadUnAdministeredReminders()

        // Determine which reminders to use
        var reminders: Collection<ReminderData> = reminderAdministered
        // Once every reminder has been administered, the full set is used, so the notification
        // keeps appearing.
        if (reminders.isEmpty()) {
            reminders = mainModel.loadAllReminders()  // Fall back to all reminders if none are left
        }

        if (reminders.isNotEmpty()) {
            // Select a random reminder
            val randomReminder = reminders.random()

            // Set the ID for the notification
            randomReminder.id = 31031992

            // Any exception from the custom layout helper leads to one retry with the standard
            // helper using the same arguments. An exception from that retry is not caught.
            try {
                // Create the notification using the custom helper
                NotificationCustomHelper.createNotification(
                    context,
                    randomReminder,
                    false,
                    true
                )
            } catch (e: Exception) {
                // Fallback to the standard NotificationHelper in case of any exception
                NotificationHelper.createNotification(
                    context,
                    randomReminder,
                    false,
                    true
                )
            }
        }
    }
}
