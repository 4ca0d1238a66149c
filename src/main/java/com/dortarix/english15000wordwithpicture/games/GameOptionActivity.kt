/*
 * Lets the player choose between a question-count mode and a time-limit mode for a game, set the
 * amount on one seek bar, and start the game named in the launching intent. Choices are saved in
 * the GAME_OPTION preferences through one editor shared by all the listeners.
 * switchChallengeQuestion decides which field and key the seek bar edits, and setupView is called
 * after each change so the bar and label show the matching value. Defaults are 20 questions and 5
 * minutes.
 */
package com.dortarix.english15000wordwithpicture.games

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.games.helper.BackGroundThemeMode
import com.dortarix.english15000wordwithpicture.translate.Translator

class GameOptionActivity : AppCompatActivity() {

    /**
     * These hold the current amount for each mode; only the one matching switchChallengeQuestion
     * is shown or edited at a time.
     */
    private var numberQuestionsPlay: Int = 0
    private var numberMinutesPlay: Int = 0
    private var switchChallengeQuestion: Boolean = true
    /**
     * The number shown in the label, set by setupView and by every seek bar move.
     */
    private var valueSeekBar: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_option)
        try {
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }

        //----------ADD BACKGROUND IMAGE HERE-------------

        BackGroundThemeMode.instance.setImagesViewBackGround(findViewById<ImageView>(R.id.backgroundImageView))
        //---------------END------------------

        val sharedPref: SharedPreferences = getSharedPreferences("GAME_OPTION", Context.MODE_PRIVATE)
        // This single editor is reused for every write below, and puts from the seek bar stay
        // pending in it until a later apply() commits them.
        val editorGameOption: SharedPreferences.Editor = sharedPref.edit()
        switchChallengeQuestion = sharedPref.getBoolean("idSwitchQuestionsChallenge", true)
        numberMinutesPlay = sharedPref.getInt("numberMinutesPlay", 5)
        numberQuestionsPlay = sharedPref.getInt("numberQuestionsPlay", 20)
        // The switches are set before their listeners are attached, so restoring the saved mode
        // fires no callback and writes nothing.
        findViewById<Switch>(R.id.idSwitchQuestionsChallenge).isChecked = switchChallengeQuestion
        findViewById<Switch>(R.id.idSwitchTimeChallenge).isChecked = !switchChallengeQuestion

        setupView()

        // time challenge switch, kept opposite to the questions switch
        findViewById<Switch>(R.id.idSwitchTimeChallenge).setOnCheckedChangeListener { _, isChecked ->

            findViewById<Switch>(R.id.idSwitchQuestionsChallenge).isChecked = !isChecked

            // Checking the other switch fires its listener too when its state changes. For
            // example, turning time on unchecks questions, whose listener sets
            // switchChallengeQuestion false and checks time again; time is already on, so nothing
            // more fires and both paths agree.
            switchChallengeQuestion = !isChecked
            //STORE VALUE INTO SHAREPREFRENCES HERE
            editorGameOption.putBoolean("idSwitchTimeChallenge", isChecked)
            editorGameOption.putBoolean("idSwitchQuestionsChallenge", !isChecked)
            editorGameOption.apply()
            setupView()
        }

        // questions challenge switch, kept opposite to the time switch
        findViewById<Switch>(R.id.idSwitchQuestionsChallenge).setOnCheckedChangeListener { _, isChecked ->
            findViewById<Switch>(R.id.idSwitchTimeChallenge).isChecked = !isChecked
            switchChallengeQuestion = isChecked
            //STORE VALUE INTO SHAREPREFRENCES HERE
            editorGameOption.putBoolean("idSwitchTimeChallenge", !isChecked)
            editorGameOption.putBoolean("idSwitchQuestionsChallenge", isChecked)
            editorGameOption.apply()
            setupView()
        }

        //SEEK BAR HERE
        findViewById<SeekBar>(R.id.idSeekBarGame).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress in code also calls this, with fromUser false, so setupView's
                // writes to the bar land here too and update the active mode's field.
                if (switchChallengeQuestion) {
                    editorGameOption.putInt("numberQuestionsPlay", progress)
                    numberQuestionsPlay = progress
                } else {
                    editorGameOption.putInt("numberMinutesPlay", progress)
                    numberMinutesPlay = progress
                }
                valueSeekBar = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Edits are committed only when the finger lifts, not on every progress step.
                editorGameOption.apply()
                setupView()
            }
        })



        //PLAY GAME
        findViewById<ImageView>(R.id.idPLayGame).setOnClickListener {
            //HANDLE START GAME HERE
            //RETRIEVE THE GAME NAME FROM THE INTENT EXTRAS
            val value = intent.extras!!.get("game") as String
            // Expects a string extra named game; an unknown name starts nothing, but this screen
            // still finishes.
            when (value) {
                "GamePopQuiz" -> {
                    startActivity(Intent(this@GameOptionActivity, GamePopQuizActivity::class.java))
                }
                "GameTrueFalse" -> {
                    startActivity(
                            Intent(
                                    this@GameOptionActivity,
                                    GameTrueOrFalseActivity::class.java
                            )
                    )

                }

                "GamePhotoTouch" -> {
                    startActivity(
                            Intent(
                                    this@GameOptionActivity,
                                    GamePhotoTouchActivity::class.java
                            )
                    )

                }
            }
            // Finishing here means that going back from the started game does not return to this
            // screen.
            finish()

        }

        // Close leaves without starting a game, and saved options stay as last applied.
        findViewById<ImageButton>(R.id.idBtnClose).setOnClickListener { finish() }
    }

    private fun setupView() {
        // Loads the active mode's amount into valueSeekBar and the seek bar, then builds the label
        // from it.
        if (switchChallengeQuestion) {
            valueSeekBar = numberQuestionsPlay
            if (numberQuestionsPlay < 10) {
                findViewById<SeekBar>(R.id.idSeekBarGame).progress = 10
            }
            if (numberQuestionsPlay > 150) {
                findViewById<SeekBar>(R.id.idSeekBarGame).progress = 150
            }
            findViewById<SeekBar>(R.id.idSeekBarGame).progress = numberQuestionsPlay
        } else {
            valueSeekBar = numberMinutesPlay
            if (numberMinutesPlay < 2) {
                findViewById<SeekBar>(R.id.idSeekBarGame).progress = 2
            }
            if (numberMinutesPlay > 15) {
                findViewById<SeekBar>(R.id.idSeekBarGame).progress = 15
            }
            findViewById<SeekBar>(R.id.idSeekBarGame).progress = numberMinutesPlay
        }

        // The label is the amount plus the translated unit, falling back to English. For example,
        // 20 questions with no translation gives "20 Questions".
        if (switchChallengeQuestion) {
            val questionsLabel = Translator.getTranslator(FileNameTranslator.Questions.fileName)
            if (questionsLabel != null) {
                findViewById<TextView>(R.id.idIsTimeOrQuestion).text = valueSeekBar.toString() + " " + questionsLabel
            } else {
                findViewById<TextView>(R.id.idIsTimeOrQuestion).text = valueSeekBar.toString() + " Questions"
            }
        } else {
            val minutesLabel = Translator.getTranslator(FileNameTranslator.Minutes.fileName)
            if (minutesLabel != null) {
                findViewById<TextView>(R.id.idIsTimeOrQuestion).text = valueSeekBar.toString() + " " + minutesLabel
            } else {
                findViewById<TextView>(R.id.idIsTimeOrQuestion).text = valueSeekBar.toString() + " Minutes"
            }
        }
        // languages
        Translator.getTranslator(FileNameTranslator.ChooseWayToPlay.fileName)
                ?.let {
                    // Each static label is overwritten only when a translation exists, and these
                    // labels are refreshed on every setupView call even though they do not depend
                    // on the mode.
                    findViewById<TextView>(R.id.idTextChooseWayToPlay).text = it
                }
        Translator.getTranslator(FileNameTranslator.TimeChallenge.fileName)
                ?.let {
                    findViewById<TextView>(R.id.idTextTimeChallenge).text = it
                }
        Translator.getTranslator(FileNameTranslator.ChallengeQuestions.fileName)
                ?.let {
                    findViewById<TextView>(R.id.idTextQuestionChallenge).text = it
                }
        Translator.getTranslator(FileNameTranslator.Play.fileName)
                ?.let {
                    findViewById<TextView>(R.id.idIsStart).text = it
                }
    }
}
