/*
 * Shows an end-of-round result dialog with a randomly chosen headline, six labelled counters, and
 * Continue and Exit buttons whose clicks go to a Listener. Callers fill the counters through the
 * property setters and their per-screen alias names, or through an arguments Bundle; when a Bundle
 * is present, it overrides the setters once onCreateDialog runs. onCreateDialog inflates the
 * layout and resolves every candidate headline through TranslatedText.of, falling back to a
 * bundled string. It then picks one headline, formats each counter row with formatStatLabel, hides
 * every row except the score when hideStats is set, and wraps the view in an AlertDialog. The view
 * binding exists from onCreateDialog until onDestroyView clears it.
 */
package com.google.android.youtube.helpers.fragments.game_result

import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.databinding.DialogGameResultBinding as ActivityYouTubeCaptionBinding

import delegates.CloseFrameSizeDelegate

import settings.LanguageSettings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.internal.mlkit_common.TranslatedText
import com.google.android.youtube.helpers.utils.FileNameTranslatorOfModuleYoutube

import kotlinx.coroutines.launch

/**
 * Holds the values set before the dialog is shown: six delegated counters, a streak, a flag that
 * hides the detail rows, and a listener. Each can be reached under the names used by the caption,
 * gap-filling and drill screens. The counters and the flag are read only in onCreateDialog, so a
 * change made after the dialog is built does not reach the rows. The listener is read at click
 * time instead.
 */
class GameResultDialogFragment : DialogFragment() {

    /**
     * Non-null only between inflation in onCreateDialog and onDestroyView. Keeping it nullable is
     * what lets onDestroyView drop the inflated views.
     */
    private var _binding: ActivityYouTubeCaptionBinding? = null
    /**
     * Throws NullPointerException when read while _binding is null, so it may only be read after
     * onCreateDialog has inflated the layout and before onDestroyView runs.
     */
    private val binding get() = _binding!!

    /**
     * Receives the button clicks and is null by default, in which case both buttons do nothing.
     * onResultListener and resultListener read and write this same field, so the last assignment
     * through any of the three names wins.
     */
    var listener: Listener? = null


    /**
     * Each counter's get and set go through its own CloseFrameSizeDelegate instance.
     * onCreateDialog assigns all six from the arguments Bundle when one exists, then reads them to
     * build the row texts.
     */
    var score: Int by CloseFrameSizeDelegate()
    var hintUsed: Int by CloseFrameSizeDelegate()
    var skipUsed: Int by CloseFrameSizeDelegate()
    var wrongMove: Int by CloseFrameSizeDelegate()
    var rightMove: Int by CloseFrameSizeDelegate()
    var totalNumberSentencesLearn: Int by CloseFrameSizeDelegate()

    /**
     * When true, onCreateDialog hides the hint, skip, wrong, right and total-sentence rows and
     * leaves only the score row. isCaptionGame and isDrillMode both read and write this one field,
     * so setting either to false also clears the other.
     */
    var hideStats: Boolean = false

    // The caption screen's names for the counters, its flag and its listener.
    fun setCorrectCount(count: Int) { rightMove = count }
    /**
     * Like the setters around it, this only stores the value. If the fragment has an arguments
     * Bundle, onCreateDialog overwrites the value with the Bundle's entry, and a missing key there
     * gives 0.
     */
    fun setWrongCount(count: Int) { wrongMove = count }
    fun setSkippedCount(count: Int) { skipUsed = count }
    fun setTotalCount(count: Int) { totalNumberSentencesLearn = count }
    /**
     * The setter is private, so setStreakCount and setBestStreak are the only ways to change this
     * from outside. Both write this field, so whichever is called last decides the value.
     */
    var streak: Int = 0
        private set
    fun setStreakCount(count: Int) { streak = count }
    /**
     * The score property already compiles to a JVM setter named setScore(int), so without this
     * renaming the function below would clash with it at the JVM level. Kotlin callers still write
     * setScore(value), while Java callers see setScoreCount.
     */
    @JvmName("setScoreCount")
    fun setScore(value: Int) { score = value }
    // The caption screen keeps no move counts, so only its score row shows.
    var isCaptionGame: Boolean
        get() = hideStats
        set(value) { hideStats = value }
    /**
     * An alias of listener with no storage of its own.
     */
    var onResultListener: Listener?
        get() = listener
        set(value) { listener = value }
    // The gap-filling screen's names for its hint count, best streak and listener.
    fun setHintCount(count: Int) { hintUsed = count }
    /**
     * Writes the same streak field as setStreakCount, so the two overwrite each other.
     */
    fun setBestStreak(count: Int) { streak = count }
    /**
     * Another alias of listener. Assigning null here also removes a listener that was set through
     * either of the other names.
     */
    var resultListener: Listener?
        get() = listener
        set(value) { listener = value }
    // The drill screen's names: it keeps no move counts either, and no time is shown.
    fun setTimeSpent(seconds: Int) {}
    /**
     * Setting this to true has exactly the same effect as setting isCaptionGame to true.
     */
    var isDrillMode: Boolean
        get() = hideStats
        set(value) { hideStats = value }


    /**
     * Each call inflates a fresh binding and draws a new random headline, so a dialog that is
     * built again may show a different title. The layout is inflated with a null parent and
     * attachToParent set to false because its root is handed to AlertDialog.Builder.setView at the
     * end rather than to a container.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = ActivityYouTubeCaptionBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        // Runs only when arguments is non-null. Bundle.getInt returns 0 for a missing key, so a
        // Bundle holding just score = 12 sets score to 12, resets the other five counters to 0,
        // and discards any values given through the setters.
        arguments?.apply {
            // These keys must match the ones the caller puts in the Bundle. A mismatch on either
            // side gives 0 with no error.
            score = getInt("score")
            hintUsed = getInt("hintUsed")
            skipUsed = getInt("skipUsed")
            wrongMove = getInt("wrongMove")
            rightMove = getInt("rightMove")
            totalNumberSentencesLearn = getInt("totalNumberSentencesLearn")
        }

        // Candidate headlines; each falls back to the bundled string when no translation is available.
        val languageBeforeTitles = LanguageSettings.currentLanguage
        // Fragment.getString resolves through requireContext, so this fallback and each one below
        // throws IllegalStateException if the fragment is not attached. Every candidate is
        // resolved here before the random pick, so one call of onCreateDialog performs all of
        // these lookups even though only one result is shown.
        var gameSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAME_SUMMARY.getFileName())
                ?: getString(R.string.youtube_game_summary)

        var resultsCompilation2 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.RESULTS_COMPILATION.getFileName())
                ?: getString(R.string.youtube_results_compilation_2)

        var performanceOverview =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PERFORMANCE_OVERVIEW.getFileName())
                ?: getString(R.string.youtube_performance_overview)

        var finalResults =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_RESULTS.getFileName())
                ?: getString(R.string.youtube_final_results)

        var sessionSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SESSION_SUMMARY.getFileName())
                ?: getString(R.string.youtube_session_summary)

        // This uses the same key as finalResults but a different fallback
        // resource. When a translation exists, both entries show the same text, which doubles its
        // chance of being picked.
        var finalResults2 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_RESULTS.getFileName())
                ?: getString(R.string.youtube_final_results_2)

        var achievementReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ACHIEVEMENT_REPORT.getFileName())
                ?: getString(R.string.youtube_achievement_report)


        var overallPerformance =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.OVERALL_PERFORMANCE.getFileName())
                ?: getString(R.string.youtube_overall_performance)

        var scoreBreakdown =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SCORE_BREAKDOWN.getFileName())
                ?: getString(R.string.youtube_score_breakdown)

        var detailedEvaluation =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.DETAILED_EVALUATION.getFileName())
                ?: getString(R.string.youtube_detailed_evaluation)

        var learningMilestoneReached =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_MILESTONE_REACHED.getFileName())
                ?: getString(R.string.youtube_learning_milestone_reached)

        var trainingPerformanceSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_PERFORMANCE_SUMMARY.getFileName())
                ?: getString(R.string.youtube_training_performance_summary)

        var skillImprovementReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILL_IMPROVEMENT_REPORT.getFileName())
                ?: getString(R.string.youtube_skill_improvement_report)

        var lessonCompletionSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LESSON_COMPLETION_SUMMARY.getFileName())
                ?: getString(R.string.youtube_lesson_completion_summary)

        var totalProgressOverview =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TOTAL_PROGRESS_OVERVIEW.getFileName())
                ?: getString(R.string.youtube_total_progress_overview)

        var progressStatus =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PROGRESS_STATUS.getFileName())
                ?: getString(R.string.youtube_progress_status)

        var finalPerformanceReview =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_PERFORMANCE_REVIEW.getFileName())
                ?: getString(R.string.youtube_final_performance_review)

        var taskSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TASK_SUMMARY.getFileName())
                ?: getString(R.string.youtube_task_summary)

        var statisticsReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STATISTICS_REPORT.getFileName())
                ?: getString(R.string.youtube_statistics_report)

        // Shares its key with resultsCompilation2, so a translated value appears twice
        // in the pool while the fallback strings differ.
        var resultsCompilation =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.RESULTS_COMPILATION.getFileName())
                ?: getString(R.string.youtube_results_compilation)

        var skillTrackingReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILL_TRACKING_REPORT.getFileName())
                ?: getString(R.string.youtube_skill_tracking_report)

        var sessionAnalysis =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SESSION_ANALYSIS.getFileName())
                ?: getString(R.string.youtube_session_analysis)

        var learningResultBreakdown =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_RESULT_BREAKDOWN.getFileName())
                ?: getString(R.string.youtube_learning_result_breakdown)

        var finalScoreSheet =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_SCORE_SHEET.getFileName())
                ?: getString(R.string.youtube_final_score_sheet)

        var summaryReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUMMARY_REPORT.getFileName())
                ?: getString(R.string.youtube_summary_report)

        var knowledgeAssessment =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KNOWLEDGE_ASSESSMENT.getFileName())
                ?: getString(R.string.youtube_knowledge_assessment)

        var totalAttemptsReview =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TOTAL_ATTEMPTS_REVIEW.getFileName())
                ?: getString(R.string.youtube_total_attempts_review)

        var trainingStatistics =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_STATISTICS.getFileName())
                ?: getString(R.string.youtube_training_statistics)

        var reportSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.REPORT_SUMMARY.getFileName())
                ?: getString(R.string.youtube_report_summary)

        var achievementSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ACHIEVEMENT_SUMMARY.getFileName())
                ?: getString(R.string.youtube_achievement_summary)

        var skillsAcquired =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILLS_ACQUIRED.getFileName())
                ?: getString(R.string.youtube_skills_acquired)

        var learningInsights =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_INSIGHTS.getFileName())
                ?: getString(R.string.youtube_learning_insights)

        var taskCompletionReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TASK_COMPLETION_REPORT.getFileName())
                ?: getString(R.string.youtube_task_completion_report)

        var learningRecord =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_RECORD.getFileName())
                ?: getString(R.string.youtube_learning_record)

        var progressSnapshot =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PROGRESS_SNAPSHOT.getFileName())
                ?: getString(R.string.youtube_progress_snapshot)

        var completionSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.COMPLETION_SUMMARY.getFileName())
                ?: getString(R.string.youtube_completion_summary)

        var sessionProgressReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SESSION_PROGRESS_REPORT.getFileName())
                ?: getString(R.string.youtube_session_progress_report)

        var feedbackReport =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FEEDBACK_REPORT.getFileName())
                ?: getString(R.string.youtube_feedback_report)

        var assessmentResult =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ASSESSMENT_RESULT.getFileName())
                ?: getString(R.string.youtube_assessment_result)

        // From here on, the candidates change from report-style titles to congratulatory phrases.
        // They still go into the same pool as the report titles, with the same weight.
        var greatJobHeresHowYouDid =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GREAT_JOB_HERES_HOW_YOU_DID.getFileName())
                ?: getString(R.string.youtube_great_job_heres_how_you_did)

        var missionComplete =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.MISSION_COMPLETE.getFileName())
                ?: getString(R.string.youtube_mission_complete)

        var gameOverHeresYourScore =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAME_OVER__HERES_YOUR_SCORE.getFileName())
                ?: getString(R.string.youtube_game_over__heres_your_score)

        var levelSummary =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEVEL_SUMMARY.getFileName())
                ?: getString(R.string.youtube_level_summary)

        var challengeComplete =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.CHALLENGE_COMPLETE.getFileName())
                ?: getString(R.string.youtube_challenge_complete)

        var wellDonePlayer2 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.WELL_DONE__PLAYER.getFileName())
                ?: getString(R.string.youtube_well_done__player_2)

        var greatRun =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GREAT_RUN.getFileName())
                ?: getString(R.string.youtube_great_run)

        var thatWasFun =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.THAT_WAS_FUN.getFileName())
                ?: getString(R.string.youtube_that_was_fun)

        var anotherOneDone =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ANOTHER_ONE_DONE.getFileName())
                ?: getString(R.string.youtube_another_one_done)

        var youCrushedIt =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_CRUSHED_IT.getFileName())
                ?: getString(R.string.youtube_you_crushed_it)

        var youPassedTheChallenge =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_PASSED_THE_CHALLENGE.getFileName())
                ?: getString(R.string.youtube_you_passed_the_challenge)

        var trainingCompleteHero =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_COMPLETE__HERO.getFileName())
                ?: getString(R.string.youtube_training_complete__hero)

        val languageBeforeCheers = LanguageSettings.currentLanguage
        var youDidAmazing =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_DID_AMAZING.getFileName())
                ?: getString(R.string.youtube_you_did_amazing)

        var newHighScore =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEW_HIGH_SCORE.getFileName())
                ?: getString(R.string.youtube_new_high_score)

        var greatEnergyDisplayed =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GREAT_ENERGY_DISPLAYED.getFileName())
                ?: getString(R.string.youtube_great_energy_displayed)

        var bossModeEnabled =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BOSS_MODE_ENABLED.getFileName())
                ?: getString(R.string.youtube_boss_mode_enabled)

        var trainingSuccess =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_SUCCESS.getFileName())
                ?: getString(R.string.youtube_training_success)

        var nailedIt =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NAILED_IT.getFileName())
                ?: getString(R.string.youtube_nailed_it)

        var youSolvedIt =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_SOLVED_IT.getFileName())
                ?: getString(R.string.youtube_you_solved_it)

        var puzzleCompleted =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PUZZLE_COMPLETED.getFileName())
                ?: getString(R.string.youtube_puzzle_completed)

        var nextStageReady =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEXT_STAGE_READY.getFileName())
                ?: getString(R.string.youtube_next_stage_ready)

        var trainingStageCleared =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_STAGE_CLEARED.getFileName())
                ?: getString(R.string.youtube_training_stage_cleared)

        var superRun =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUPER_RUN.getFileName())
                ?: getString(R.string.youtube_super_run)

        var excellentJob =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.EXCELLENT_JOB.getFileName())
                ?: getString(R.string.youtube_excellent_job)

        // Shares its key with wellDonePlayer2. A translated value occurs twice in
        // the random pool.
        var wellDonePlayer =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.WELL_DONE__PLAYER.getFileName())
                ?: getString(R.string.youtube_well_done__player)


        var successAchieved =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUCCESS_ACHIEVED.getFileName())
                ?: getString(R.string.youtube_success_achieved)

        var stageVictory =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STAGE_VICTORY.getFileName())
                ?: getString(R.string.youtube_stage_victory)

        var gameFinished =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAME_FINISHED.getFileName())
                ?: getString(R.string.youtube_game_finished)

        var newRecordSet =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEW_RECORD_SET.getFileName())
                ?: getString(R.string.youtube_new_record_set)

        var starPlayer =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STAR_PLAYER.getFileName())
                ?: getString(R.string.youtube_star_player)

        var youreWinningThis =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_WINNING_THIS.getFileName())
                ?: getString(R.string.youtube_youre_winning_this)

        var gameplayComplete =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAMEPLAY_COMPLETE.getFileName())
                ?: getString(R.string.youtube_gameplay_complete)

        var winningMoment =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.WINNING_MOMENT.getFileName())
                ?: getString(R.string.youtube_winning_moment)

        var missionFinished =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.MISSION_FINISHED.getFileName())
                ?: getString(R.string.youtube_mission_finished)

        var finalBattleWon =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_BATTLE_WON.getFileName())
                ?: getString(R.string.youtube_final_battle_won)

        var successfullyDone =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUCCESSFULLY_DONE.getFileName())
                ?: getString(R.string.youtube_successfully_done)

        var completedWithHonor =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.COMPLETED_WITH_HONOR.getFileName())
                ?: getString(R.string.youtube_completed_with_honor)

        var legendInTheMaking2 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEGEND_IN_THE_MAKING.getFileName())
                ?: getString(R.string.youtube_legend_in_the_making_2)

        var youMasteredThis =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_MASTERED_THIS.getFileName())
                ?: getString(R.string.youtube_you_mastered_this)

        var youDidIt =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_DID_IT.getFileName()) ?: getString(R.string.youtube_you_did_it)

        var awesomeEffort =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.AWESOME_EFFORT.getFileName()) ?: getString(R.string.youtube_awesome_effort)

        var keepGoingHero =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_GOING__HERO.getFileName())
                ?: getString(R.string.youtube_keep_going__hero)

        var youreCrushingIt =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_CRUSHING_IT.getFileName())
                ?: getString(R.string.youtube_youre_crushing_it)

        var impressiveSkills =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.IMPRESSIVE_SKILLS.getFileName())
                ?: getString(R.string.youtube_impressive_skills)

        // Shares its key with legendInTheMaking2. A translated value occurs twice in
        // the random pool.
        var legendInTheMaking =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEGEND_IN_THE_MAKING.getFileName())
                ?: getString(R.string.youtube_legend_in_the_making)

        var youreOnFire =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_ON_FIRE.getFileName())
                ?: getString(R.string.youtube_youre_on_fire)

        var brilliantEffort =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BRILLIANT_EFFORT.getFileName())
                ?: getString(R.string.youtube_brilliant_effort)

        var unstoppable =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.UNSTOPPABLE.getFileName())
                ?: getString(R.string.youtube_unstoppable)

        var neverStopTrying =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEVER_STOP_TRYING.getFileName())
                ?: getString(R.string.youtube_never_stop_trying)

        var yourPersistencePaysOff =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOUR_PERSISTENCE_PAYS_OFF.getFileName())
                ?: getString(R.string.youtube_your_persistence_pays_off)

        var growthInEveryAttempt =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GROWTH_IN_EVERY_ATTEMPT.getFileName())
                ?: getString(R.string.youtube_growth_in_every_attempt)

        var yourBestIsGettingBetter =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOUR_BEST_IS_GETTING_BETTER.getFileName())
                ?: getString(R.string.youtube_your_best_is_getting_better)

        var bigImprovementDetected =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BIG_IMPROVEMENT_DETECTED.getFileName())
                ?: getString(R.string.youtube_big_improvement_detected)

        var keepRising =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_RISING.getFileName()) ?: getString(R.string.youtube_keep_rising)

        var youreGoingStrong =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_GOING_STRONG.getFileName())
                ?: getString(R.string.youtube_youre_going_strong)

        var momentumIsYours =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.MOMENTUM_IS_YOURS.getFileName())
                ?: getString(R.string.youtube_momentum_is_yours)

        var skillLevelUp =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILL_LEVEL_UP.getFileName())
                ?: getString(R.string.youtube_skill_level_up)

        var dailyProgressMade =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.DAILY_PROGRESS_MADE.getFileName())
                ?: getString(R.string.youtube_daily_progress_made)

        var keepImprovingDaily =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_IMPROVING_DAILY.getFileName())
                ?: getString(R.string.youtube_keep_improving_daily)

        var practicePaysOff =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PRACTICE_PAYS_OFF.getFileName())
                ?: getString(R.string.youtube_practice_pays_off)

        var forwardMotion =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FORWARD_MOTION.getFileName())
                ?: getString(R.string.youtube_forward_motion)

        var successBeginsHere =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUCCESS_BEGINS_HERE.getFileName())
                ?: getString(R.string.youtube_success_begins_here)

        var keepUpTheMomentum =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_UP_THE_MOMENTUM.getFileName())
                ?: getString(R.string.youtube_keep_up_the_momentum)

        val languageBeforeMotivation = LanguageSettings.currentLanguage
        var powerThroughLearning =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.POWER_THROUGH_LEARNING.getFileName())
                ?: getString(R.string.youtube_power_through_learning)

        var theJourneyIsProgress =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.THE_JOURNEY_IS_PROGRESS.getFileName())
                ?: getString(R.string.youtube_the_journey_is_progress)

        var youreBecomingBetterEveryDay =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_BECOMING_BETTER_EVERY_DAY.getFileName())
                ?: getString(R.string.youtube_youre_becoming_better_every_day)

        var slowAndSteadyWins =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SLOW_AND_STEADY_WINS.getFileName())
                ?: getString(R.string.youtube_slow_and_steady_wins)

        var improvementInAction =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.IMPROVEMENT_IN_ACTION.getFileName())
                ?: getString(R.string.youtube_improvement_in_action)

        var growthModeOn =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GROWTH_MODE_ON.getFileName())
                ?: getString(R.string.youtube_growth_mode_on)

        var aStepForward =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.A_STEP_FORWARD.getFileName()) ?: getString(R.string.youtube_a_step_forward)

        var stayFocusedAndStrong =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STAY_FOCUSED_AND_STRONG.getFileName())
                ?: getString(R.string.youtube_stay_focused_and_strong)

        var consistentEffortPays =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.CONSISTENT_EFFORT_PAYS.getFileName())
                ?: getString(R.string.youtube_consistent_effort_pays)

        var everyMistakeTeaches =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.EVERY_MISTAKE_TEACHES.getFileName())
                ?: getString(R.string.youtube_every_mistake_teaches)

        var beProudOfYourProgress =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BE_PROUD_OF_YOUR_PROGRESS.getFileName())
                ?: getString(R.string.youtube_be_proud_of_your_progress)

        var goodThingsTakeTime =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GOOD_THINGS_TAKE_TIME.getFileName())
                ?: getString(R.string.youtube_good_things_take_time)

        var yourEffortMatters =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOUR_EFFORT_MATTERS.getFileName())
                ?: getString(R.string.youtube_your_effort_matters)

        var progressNotPerfection =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PROGRESS__NOT_PERFECTION.getFileName())
                ?: getString(R.string.youtube_progress__not_perfection)

        // This is the last of the 117 entries passed to listOf below. random() picks each entry
        // with equal chance, so when all translations exist, a single key appears with chance 1 in
        // 117, while each of the four keys that back two entries appears with chance 2 in 117.
        var youHaveThePowerToLearn =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_HAVE_THE_POWER_TO_LEARN.getFileName())
                ?: getString(R.string.youtube_you_have_the_power_to_learn)

        // One of the headlines is picked at random for this result.
        val resultHeadline = listOf(
            gameSummary,
            resultsCompilation2,
            performanceOverview,
            finalResults,
            sessionSummary,
            finalResults2,
            achievementReport,
            overallPerformance,
            scoreBreakdown,
            detailedEvaluation,
            learningMilestoneReached,
            trainingPerformanceSummary,
            skillImprovementReport,
            lessonCompletionSummary,
            totalProgressOverview,
            progressStatus,
            finalPerformanceReview,
            taskSummary,
            statisticsReport,
            resultsCompilation,
            skillTrackingReport,
            sessionAnalysis,
            learningResultBreakdown,
            finalScoreSheet,
            summaryReport,
            knowledgeAssessment,
            totalAttemptsReview,
            trainingStatistics,
            reportSummary,
            achievementSummary,
            skillsAcquired,
            learningInsights,
            taskCompletionReport,
            learningRecord,
            progressSnapshot,
            completionSummary,
            sessionProgressReport,
            feedbackReport,
            assessmentResult,
            greatJobHeresHowYouDid,
            missionComplete,
            gameOverHeresYourScore,
            levelSummary,
            challengeComplete,
            wellDonePlayer2,
            greatRun,
            thatWasFun,
            anotherOneDone,
            youCrushedIt,
            youPassedTheChallenge,
            trainingCompleteHero,
            youDidAmazing,
            newHighScore,
            greatEnergyDisplayed,
            bossModeEnabled,
            trainingSuccess,
            nailedIt,
            youSolvedIt,
            puzzleCompleted,
            nextStageReady,
            trainingStageCleared,
            superRun,
            excellentJob,
            wellDonePlayer,
            successAchieved,
            stageVictory,
            gameFinished,
            newRecordSet,
            starPlayer,
            youreWinningThis,
            gameplayComplete,
            winningMoment,
            missionFinished,
            finalBattleWon,
            successfullyDone,
            completedWithHonor,
            legendInTheMaking2,
            youMasteredThis,
            youDidIt,
            awesomeEffort,
            keepGoingHero,
            youreCrushingIt,
            impressiveSkills,
            legendInTheMaking,
            youreOnFire,
            brilliantEffort,
            unstoppable,
            neverStopTrying,
            yourPersistencePaysOff,
            growthInEveryAttempt,
            yourBestIsGettingBetter,
            bigImprovementDetected,
            keepRising,
            youreGoingStrong,
            momentumIsYours,
            skillLevelUp,
            dailyProgressMade,
            keepImprovingDaily,
            practicePaysOff,
            forwardMotion,
            successBeginsHere,
            keepUpTheMomentum,
            powerThroughLearning,
            theJourneyIsProgress,
            youreBecomingBetterEveryDay,
            slowAndSteadyWins,
            improvementInAction,
            growthModeOn,
            aStepForward,
            stayFocusedAndStrong,
            consistentEffortPays,
            everyMistakeTeaches,
            beProudOfYourProgress,
            goodThingsTakeTime,
            yourEffortMatters,
            progressNotPerfection,
            youHaveThePowerToLearn,
        ).random()


        // lifecycleScope dispatches on Dispatchers.Main.immediate, so when onCreateDialog runs on
        // the main thread, this block sets the title straight away. The scope is cancelled when
        // the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            binding.titleText.text = resultHeadline
        }


        // The score row is never hidden. The FileNameTranslatorOfModuleYoutube entry supplies the
        // translation key, and the R.string id is used only when TranslatedText.of finds nothing.
        // If the resolved label is Score and score is 12, the text becomes Score: 12.
        binding.scoreText.text =
            formatStatLabel(R.string.youtube_score, score, FileNameTranslatorOfModuleYoutube.SCORE.getFileName())

        // This row and the four after it are filled even when hideStats is set. Hiding acts
        // afterwards on their enclosing frames, not on these text views.
        binding.hintsUsedText.text =
            formatStatLabel(R.string.youtube_hints_used, hintUsed, FileNameTranslatorOfModuleYoutube.HINTS_USED.getFileName())

        binding.skipsUsedText.text =
            formatStatLabel(R.string.youtube_skips_used, skipUsed, FileNameTranslatorOfModuleYoutube.SKIPS_USED.getFileName())

        // wrongMove and rightMove feed separate rows. Nothing here checks them against
        // totalNumberSentencesLearn, so any combination, including negative numbers, is shown as
        // given.
        binding.wrongMovesText.text =
            formatStatLabel(R.string.youtube_wrong_moves, wrongMove, FileNameTranslatorOfModuleYoutube.WRONG_MOVES.getFileName())

        binding.rightMovesText.text =
            formatStatLabel(R.string.youtube_correct_moves, rightMove, FileNameTranslatorOfModuleYoutube.CORRECT_MOVES.getFileName())

        binding.totalSentencesText.text = formatStatLabel(
            R.string.youtube_total_sentences_learned,
            totalNumberSentencesLearn,
            FileNameTranslatorOfModuleYoutube.TOTAL_SENTENCES_LEARNED.getFileName()
        )


        // GONE removes the frames from the layout, so the dialog shrinks around the score row;
        // INVISIBLE would keep their space. The check happens once, so changing hideStats after
        // creation does not affect a dialog that is already built.
        if (hideStats) {
            with(binding) {
                hintsFrame.visibility = View.GONE
                skipsFrame.visibility = View.GONE
                wrongMovesFrame.visibility = View.GONE
                rightMovesFrame.visibility = View.GONE
                totalSentencesFrame.visibility = View.GONE
            }
        }


        // Both buttons belong to the inflated layout rather than to AlertDialog.Builder, so this
        // code does not dismiss the dialog when either is clicked.
        binding.continueButton.apply {

            // The fallback is a fixed English literal rather than a string resource, so when
            // TranslatedText.of returns null, the label stays the same whatever the device
            // language.
            var continuee = TranslatedText.of(FileNameTranslatorOfModuleYoutube.CONTINUE.getFileName()) ?: "Continue"
            text = continuee


            // listener is read at click time, so a listener assigned after onCreateDialog is still
            // called. When no listener is set, the click is ignored.
            setOnClickListener {
                listener?.onContinueClicked()
            }
        }

        binding.exitButton.apply {
            // Uses the same lookup with a literal fallback as the Continue label.
            var exit = TranslatedText.of(FileNameTranslatorOfModuleYoutube.EXIT.getFileName()) ?: "Exit"
            text = exit

            // Calls only onExitClicked. As with Continue, the click does not close the dialog
            // here.
            setOnClickListener {
                listener?.onExitClicked()
            }
        }


        // requireActivity throws IllegalStateException if the fragment is detached. Only the
        // custom view is set, so the title and both buttons come from the layout. DialogFragment
        // shows and manages the dialog returned here.
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }


    // Uses the translated label when there is one; a label without a placeholder gets ": <value>" appended.
    fun formatStatLabel(default_R_id: Int, value: Int, key_name_string: String): String {
        val language = LanguageSettings.currentLanguage
        // A translated template takes precedence. Otherwise the caller's string resource is used,
        // which needs an attached context and throws IllegalStateException without one.
        val template = TranslatedText.of(key_name_string) ?: requireContext().getString(default_R_id)
        // A template containing any percent sign is taken to hold its own format specifier, and
        // one without gets ": %1$d" appended. For example, the template Score with value 12
        // becomes "Score: %1$d" and then Score: 12, while the template "Hints %d" with value 3 is
        // kept as it is and gives Hints 3.
        val finalText =
            if (template.contains("%")) template else "$template: %1\$d"
        // String.format uses the default locale, so the digits follow the device locale. Because
        // every template passes through the formatter, a literal percent sign in a template must
        // be written as %%. An unknown conversion after % makes String.format throw.
        return String.format(
            finalText,
            value
        )
    }


    @Keep
    interface Listener {
        /**
         * Called from the Continue button's click handler that onCreateDialog sets up.
         */
        fun onContinueClicked()
        /**
         * Called from the Exit button's click handler that onCreateDialog sets up.
         */
        fun onExitClicked()
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the field lets the inflated views be released. Any read of binding after this
        // throws until onCreateDialog inflates a new one.
        _binding = null
    }
}
