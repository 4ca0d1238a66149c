package com.google.android.youtube.helpers.fragments.game_result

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

class GameResultDialogFragment : DialogFragment() {

    private var _binding: ActivityYouTubeCaptionBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView. Reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Optional receiver for the two buttons. It is a plain property, so it is not restored when
     * the fragment is recreated and must be set again by the host.
     */
    var listener: Listener? = null


    /**
     * These six counters are filled from the arguments bundle in onCreateDialog, which overwrites
     * any value set directly when arguments exist.
     */
    var score: Int by CloseFrameSizeDelegate()
    var hintUsed: Int by CloseFrameSizeDelegate()
    var skipUsed: Int by CloseFrameSizeDelegate()
    var wrongMove: Int by CloseFrameSizeDelegate()
    var rightMove: Int by CloseFrameSizeDelegate()
    var totalNumberSentencesLearn: Int by CloseFrameSizeDelegate()

    /**
     * Read only once, while the dialog is built. It must be set before the dialog is created, and
     * later changes do not hide or show rows. The score row stays visible in both cases.
     */
    var hideStats: Boolean = false

    // The caption screen's names for the counters, its flag and its listener.
    fun setCorrectCount(count: Int) { rightMove = count }
    fun setWrongCount(count: Int) { wrongMove = count }
    fun setSkippedCount(count: Int) { skipUsed = count }
    fun setTotalCount(count: Int) { totalNumberSentencesLearn = count }
    var streak: Int = 0
        private set
    fun setStreakCount(count: Int) { streak = count }
    @JvmName("setScoreCount")
    fun setScore(value: Int) { score = value }
    // The caption screen keeps no move counts, so only its score row shows.
    var isCaptionGame: Boolean
        get() = hideStats
        set(value) { hideStats = value }
    var onResultListener: Listener?
        get() = listener
        set(value) { listener = value }
    // The gap-filling screen's names for its hint count, best streak and listener.
    fun setHintCount(count: Int) { hintUsed = count }
    fun setBestStreak(count: Int) { streak = count }
    var resultListener: Listener?
        get() = listener
        set(value) { listener = value }
    // The drill screen's names: it keeps no move counts either, and no time is shown.
    fun setTimeSpent(seconds: Int) {}
    var isDrillMode: Boolean
        get() = hideStats
        set(value) { hideStats = value }


    /**
     * Builds the whole dialog: it inflates the layout, reads the counters from the arguments,
     * picks a random headline, fills the stat rows and wires both buttons to the listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated without a parent because it becomes the AlertDialog's content
        // view below. No root layout params are applied.
        _binding = ActivityYouTubeCaptionBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        // Missing arguments leave the six counters as they were before this call. A present bundle
        // without one of these keys makes getInt yield 0 for that counter.
        arguments?.apply {
            score = getInt("score")
            hintUsed = getInt("hintUsed")
            skipUsed = getInt("skipUsed")
            wrongMove = getInt("wrongMove")
            rightMove = getInt("rightMove")
            totalNumberSentencesLearn = getInt("totalNumberSentencesLearn")
        }

        // Candidate headlines; each falls back to the bundled string when no translation is available.
        val languageBeforeTitles = LanguageSettings.currentLanguage
        // Every candidate falls back to a bundled resource string, so no entry in the headline
        // list is null.
        var activityErrorConnection =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAME_SUMMARY.getFileName())
                ?: getString(2132017745)

        var activityDialogErrorConnection_0 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.RESULTS_COMPILATION.getFileName())
                ?: getString(2132018811)

        var activityDialogErrorConnection_1 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PERFORMANCE_OVERVIEW.getFileName())
                ?: getString(2132018277)

        var activityDialogErrorConnection_2 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_RESULTS.getFileName())
                ?: getString(2132017714)

        var activityDialogErrorConnection_3 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SESSION_SUMMARY.getFileName())
                ?: getString(2132018474)

        // This uses the same key as activityDialogErrorConnection_2 but a different fallback
        // resource. When a translation exists, both entries show the same text, which doubles its
        // chance of being picked.
        var activityDialogErrorConnection_4 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_RESULTS.getFileName())
                ?: getString(2132017717)

        var activityDialogErrorConnection_5 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ACHIEVEMENT_REPORT.getFileName())
                ?: getString(2132017270)


        var activityDialogErrorConnection_8 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.OVERALL_PERFORMANCE.getFileName())
                ?: getString(2132018254)

        var activityDialogErrorConnection_9 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SCORE_BREAKDOWN.getFileName())
                ?: getString(2132018442)

        var activityDialogErrorConnection_10 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.DETAILED_EVALUATION.getFileName())
                ?: getString(2132017619)

        var activityDialogErrorConnection_11 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_MILESTONE_REACHED.getFileName())
                ?: getString(2132017875)

        var activityDialogErrorConnection_12 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_PERFORMANCE_SUMMARY.getFileName())
                ?: getString(2132018673)

        var activityDialogErrorConnection_13 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILL_IMPROVEMENT_REPORT.getFileName())
                ?: getString(2132018526)

        var activityDialogErrorConnection_14 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LESSON_COMPLETION_SUMMARY.getFileName())
                ?: getString(2132017885)

        var activityDialogErrorConnection_15 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TOTAL_PROGRESS_OVERVIEW.getFileName())
                ?: getString(2132018667)

        var activityDialogErrorConnection_16 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PROGRESS_STATUS.getFileName())
                ?: getString(2132018347)

        var activityDialogErrorConnection_17 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_PERFORMANCE_REVIEW.getFileName())
                ?: getString(2132017712)

        var activityDialogErrorConnection_18 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TASK_SUMMARY.getFileName())
                ?: getString(2132018604)

        var activityDialogErrorConnection_19 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STATISTICS_REPORT.getFileName())
                ?: getString(2132018562)

        // Shares its key with activityDialogErrorConnection_0, so a translated value appears twice
        // in the pool while the fallback strings differ.
        var activityDialogErrorConnection_20 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.RESULTS_COMPILATION.getFileName())
                ?: getString(2132018408)

        var activityDialogErrorConnection_21 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILL_TRACKING_REPORT.getFileName())
                ?: getString(2132018528)

        var activityDialogErrorConnection_22 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SESSION_ANALYSIS.getFileName())
                ?: getString(2132018471)

        var activityDialogErrorConnection_23 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_RESULT_BREAKDOWN.getFileName())
                ?: getString(2132017879)

        var activityDialogErrorConnection_24 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_SCORE_SHEET.getFileName())
                ?: getString(2132017719)

        var activityDialogErrorConnection_25 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUMMARY_REPORT.getFileName())
                ?: getString(2132018591)

        var activityDialogErrorConnection_26 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KNOWLEDGE_ASSESSMENT.getFileName())
                ?: getString(2132017856)

        var activityDialogErrorConnection_27 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TOTAL_ATTEMPTS_REVIEW.getFileName())
                ?: getString(2132018664)

        var activityDialogErrorConnection_28 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_STATISTICS.getFileName())
                ?: getString(2132018675)

        var activityDialogErrorConnection_29 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.REPORT_SUMMARY.getFileName())
                ?: getString(2132018403)

        var activityDialogErrorConnection_30 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ACHIEVEMENT_SUMMARY.getFileName())
                ?: getString(2132017272)

        var activityDialogErrorConnection_31 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILLS_ACQUIRED.getFileName())
                ?: getString(2132018529)

        var activityDialogErrorConnection_32 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_INSIGHTS.getFileName())
                ?: getString(2132017874)

        var activityDialogErrorConnection_33 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TASK_COMPLETION_REPORT.getFileName())
                ?: getString(2132018603)

        var activityDialogErrorConnection_34 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEARNING_RECORD.getFileName())
                ?: getString(2132017878)

        var activityDialogErrorConnection_35 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PROGRESS_SNAPSHOT.getFileName())
                ?: getString(2132018346)

        var activityDialogErrorConnection_36 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.COMPLETION_SUMMARY.getFileName())
                ?: getString(2132017501)

        var activityDialogErrorConnection_37 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SESSION_PROGRESS_REPORT.getFileName())
                ?: getString(2132018472)

        var activityDialogErrorConnection_38 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FEEDBACK_REPORT.getFileName())
                ?: getString(2132017704)

        var activityDialogErrorConnection_39 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ASSESSMENT_RESULT.getFileName())
                ?: getString(2132017304)

        var activityDialogErrorConnection_40 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GREAT_JOB_HERES_HOW_YOU_DID.getFileName())
                ?: getString(2132017766)

        var activityDialogErrorConnection_41 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.MISSION_COMPLETE.getFileName())
                ?: getString(2132018076)

        var activityDialogErrorConnection_42 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAME_OVER__HERES_YOUR_SCORE.getFileName())
                ?: getString(2132017742)

        var activityDialogErrorConnection_43 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEVEL_SUMMARY.getFileName())
                ?: getString(2132017891)

        var activityErrorConnection_44 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.CHALLENGE_COMPLETE.getFileName())
                ?: getString(2132017431)

        var activityDialogErrorConnection_45 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.WELL_DONE__PLAYER.getFileName())
                ?: getString(2132018764)

        var activityDialogErrorConnection_46 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GREAT_RUN.getFileName())
                ?: getString(2132017769)

        var activityDialogErrorConnection_47 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.THAT_WAS_FUN.getFileName())
                ?: getString(2132018618)

        var activityErrorConnection_48 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.ANOTHER_ONE_DONE.getFileName())
                ?: getString(2132017294)

        var activityDialogErrorConnection_49 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_CRUSHED_IT.getFileName())
                ?: getString(2132018786)

        var activityDialogErrorConnection_50 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_PASSED_THE_CHALLENGE.getFileName())
                ?: getString(2132018795)

        var activityDialogErrorConnection_51 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_COMPLETE__HERO.getFileName())
                ?: getString(2132018672)

        val languageBeforeCheers = LanguageSettings.currentLanguage
        var activityDialogErrorConnection_52 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_DID_AMAZING.getFileName())
                ?: getString(2132018787)

        var activityDialogErrorConnection_53 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEW_HIGH_SCORE.getFileName())
                ?: getString(2132018187)

        var activityDialogErrorConnection_54 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GREAT_ENERGY_DISPLAYED.getFileName())
                ?: getString(2132017764)

        var activityDialogErrorConnection_55 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BOSS_MODE_ENABLED.getFileName())
                ?: getString(2132017355)

        var activityDialogErrorConnection_56 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_SUCCESS.getFileName())
                ?: getString(2132018676)

        var activityErrorConnection_57 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NAILED_IT.getFileName())
                ?: getString(2132018172)

        var activityErrorConnection_58 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_SOLVED_IT.getFileName())
                ?: getString(2132018801)

        var activityDialogErrorConnection_59 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PUZZLE_COMPLETED.getFileName())
                ?: getString(2132018351)

        var activityDialogErrorConnection_60 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEXT_STAGE_READY.getFileName())
                ?: getString(2132018199)

        var activityDialogErrorConnection_61 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.TRAINING_STAGE_CLEARED.getFileName())
                ?: getString(2132018674)

        var activityDialogErrorConnection_62 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUPER_RUN.getFileName())
                ?: getString(2132018592)

        var activityDialogErrorConnection_63 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.EXCELLENT_JOB.getFileName())
                ?: getString(2132017679)

        // Shares its key with activityDialogErrorConnection_45. A translated value occurs twice in
        // the random pool.
        var activityDialogErrorConnection_64 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.WELL_DONE__PLAYER.getFileName())
                ?: getString(2132018762)


        var activityDialogErrorConnection_65 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUCCESS_ACHIEVED.getFileName())
                ?: getString(2132018587)

        var activityDialogErrorConnection_66 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STAGE_VICTORY.getFileName())
                ?: getString(2132018556)

        var activityErrorConnection_67 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAME_FINISHED.getFileName())
                ?: getString(2132017740)

        var activityDialogErrorConnection_68 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEW_RECORD_SET.getFileName())
                ?: getString(2132018188)

        var activityDialogErrorConnection_69 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STAR_PLAYER.getFileName())
                ?: getString(2132018557)

        var activityDialogErrorConnection_70 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_WINNING_THIS.getFileName())
                ?: getString(2132018821)

        var activityDialogErrorConnection_71 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GAMEPLAY_COMPLETE.getFileName())
                ?: getString(2132017747)

        var activityDialogErrorConnection_72 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.WINNING_MOMENT.getFileName())
                ?: getString(2132018771)

        var activityDialogErrorConnection_73 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.MISSION_FINISHED.getFileName())
                ?: getString(2132018078)

        var activityDialogErrorConnection_74 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FINAL_BATTLE_WON.getFileName())
                ?: getString(2132017711)

        var activityDialogErrorConnection_75 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUCCESSFULLY_DONE.getFileName())
                ?: getString(2132018589)

        var activityDialogErrorConnection_76 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.COMPLETED_WITH_HONOR.getFileName())
                ?: getString(2132017498)

        var activityDialogErrorConnection_77 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEGEND_IN_THE_MAKING.getFileName())
                ?: getString(2132017884)

        var activityDialogErrorConnection_78 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_MASTERED_THIS.getFileName())
                ?: getString(2132018794)

        var activityDialogErrorConnection_79 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_DID_IT.getFileName()) ?: getString(2132018789)

        var activityErrorConnection_80 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.AWESOME_EFFORT.getFileName()) ?: getString(2132017313)

        var activityDialogErrorConnection_81 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_GOING__HERO.getFileName())
                ?: getString(2132017848)

        var activityErrorConnection_82 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_CRUSHING_IT.getFileName())
                ?: getString(2132018815)

        var activityErrorConnection_83 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.IMPRESSIVE_SKILLS.getFileName())
                ?: getString(2132017821)

        // Shares its key with activityDialogErrorConnection_77. A translated value occurs twice in
        // the random pool.
        var activityErrorConnection_84 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.LEGEND_IN_THE_MAKING.getFileName())
                ?: getString(2132017882)

        var activityErrorConnection_85 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_ON_FIRE.getFileName())
                ?: getString(2132018819)

        var activityErrorConnection_86 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BRILLIANT_EFFORT.getFileName())
                ?: getString(2132017362)

        var activityErrorConnection_87 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.UNSTOPPABLE.getFileName())
                ?: getString(2132018716)

        var activityErrorConnection_88 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.NEVER_STOP_TRYING.getFileName())
                ?: getString(2132018185)

        var activityErrorConnection_89 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOUR_PERSISTENCE_PAYS_OFF.getFileName())
                ?: getString(2132018809)

        var activityErrorConnection_90 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GROWTH_IN_EVERY_ATTEMPT.getFileName())
                ?: getString(2132017775)

        var activityErrorConnection_91 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOUR_BEST_IS_GETTING_BETTER.getFileName())
                ?: getString(2132018805)

        var activityErrorConnection_92 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BIG_IMPROVEMENT_DETECTED.getFileName())
                ?: getString(2132017347)

        var activityErrorConnection_93 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_RISING.getFileName()) ?: getString(2132017851)

        var activityErrorConnection_94 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_GOING_STRONG.getFileName())
                ?: getString(2132018817)

        var activityErrorConnection_95 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.MOMENTUM_IS_YOURS.getFileName())
                ?: getString(2132018079)

        var activityErrorConnection_96 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SKILL_LEVEL_UP.getFileName())
                ?: getString(2132018527)

        var activityErrorConnection_97 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.DAILY_PROGRESS_MADE.getFileName())
                ?: getString(2132017529)

        var activityErrorConnection_98 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_IMPROVING_DAILY.getFileName())
                ?: getString(2132017850)

        var activityErrorConnection_99 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PRACTICE_PAYS_OFF.getFileName())
                ?: getString(2132018324)

        var activityErrorConnection_100 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.FORWARD_MOTION.getFileName())
                ?: getString(2132017738)

        var activityErrorConnection_101 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SUCCESS_BEGINS_HERE.getFileName())
                ?: getString(2132018588)

        var activityErrorConnection_102 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.KEEP_UP_THE_MOMENTUM.getFileName())
                ?: getString(2132017852)

        val languageBeforeMotivation = LanguageSettings.currentLanguage
        var activityErrorConnection_103 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.POWER_THROUGH_LEARNING.getFileName())
                ?: getString(2132018323)

        var activityErrorConnection_104 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.THE_JOURNEY_IS_PROGRESS.getFileName())
                ?: getString(2132018625)

        var activityErrorConnection_105 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOURE_BECOMING_BETTER_EVERY_DAY.getFileName())
                ?: getString(2132018813)

        var activityErrorConnection_106 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.SLOW_AND_STEADY_WINS.getFileName())
                ?: getString(2132018539)

        var activityErrorConnection_107 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.IMPROVEMENT_IN_ACTION.getFileName())
                ?: getString(2132017823)

        var activityErrorConnection_108 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GROWTH_MODE_ON.getFileName())
                ?: getString(2132017776)

        var activityErrorConnection_109 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.A_STEP_FORWARD.getFileName()) ?: getString(2132017233)

        var activityErrorConnection_110 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.STAY_FOCUSED_AND_STRONG.getFileName())
                ?: getString(2132018564)

        var activityErrorConnection_111 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.CONSISTENT_EFFORT_PAYS.getFileName())
                ?: getString(2132017509)

        var activityErrorConnection_112 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.EVERY_MISTAKE_TEACHES.getFileName())
                ?: getString(2132017675)

        var activityErrorConnection_113 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.BE_PROUD_OF_YOUR_PROGRESS.getFileName())
                ?: getString(2132017344)

        var activityErrorConnection_114 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.GOOD_THINGS_TAKE_TIME.getFileName())
                ?: getString(2132017755)

        var activityErrorConnection_115 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOUR_EFFORT_MATTERS.getFileName())
                ?: getString(2132018807)

        var activityErrorConnection_116 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.PROGRESS__NOT_PERFECTION.getFileName())
                ?: getString(2132018343)

        var activityErrorConnection_117 =
            TranslatedText.of(FileNameTranslatorOfModuleYoutube.YOU_HAVE_THE_POWER_TO_LEARN.getFileName())
                ?: getString(2132018792)

        // One of the headlines is picked at random for this result.
        val resultHeadline = listOf(
            activityErrorConnection,
            activityDialogErrorConnection_0,
            activityDialogErrorConnection_1,
            activityDialogErrorConnection_2,
            activityDialogErrorConnection_3,
            activityDialogErrorConnection_4,
            activityDialogErrorConnection_5,
            activityDialogErrorConnection_8,
            activityDialogErrorConnection_9,
            activityDialogErrorConnection_10,
            activityDialogErrorConnection_11,
            activityDialogErrorConnection_12,
            activityDialogErrorConnection_13,
            activityDialogErrorConnection_14,
            activityDialogErrorConnection_15,
            activityDialogErrorConnection_16,
            activityDialogErrorConnection_17,
            activityDialogErrorConnection_18,
            activityDialogErrorConnection_19,
            activityDialogErrorConnection_20,
            activityDialogErrorConnection_21,
            activityDialogErrorConnection_22,
            activityDialogErrorConnection_23,
            activityDialogErrorConnection_24,
            activityDialogErrorConnection_25,
            activityDialogErrorConnection_26,
            activityDialogErrorConnection_27,
            activityDialogErrorConnection_28,
            activityDialogErrorConnection_29,
            activityDialogErrorConnection_30,
            activityDialogErrorConnection_31,
            activityDialogErrorConnection_32,
            activityDialogErrorConnection_33,
            activityDialogErrorConnection_34,
            activityDialogErrorConnection_35,
            activityDialogErrorConnection_36,
            activityDialogErrorConnection_37,
            activityDialogErrorConnection_38,
            activityDialogErrorConnection_39,
            activityDialogErrorConnection_40,
            activityDialogErrorConnection_41,
            activityDialogErrorConnection_42,
            activityDialogErrorConnection_43,
            activityErrorConnection_44,
            activityDialogErrorConnection_45,
            activityDialogErrorConnection_46,
            activityDialogErrorConnection_47,
            activityErrorConnection_48,
            activityDialogErrorConnection_49,
            activityDialogErrorConnection_50,
            activityDialogErrorConnection_51,
            activityDialogErrorConnection_52,
            activityDialogErrorConnection_53,
            activityDialogErrorConnection_54,
            activityDialogErrorConnection_55,
            activityDialogErrorConnection_56,
            activityErrorConnection_57,
            activityErrorConnection_58,
            activityDialogErrorConnection_59,
            activityDialogErrorConnection_60,
            activityDialogErrorConnection_61,
            activityDialogErrorConnection_62,
            activityDialogErrorConnection_63,
            activityDialogErrorConnection_64,
            activityDialogErrorConnection_65,
            activityDialogErrorConnection_66,
            activityErrorConnection_67,
            activityDialogErrorConnection_68,
            activityDialogErrorConnection_69,
            activityDialogErrorConnection_70,
            activityDialogErrorConnection_71,
            activityDialogErrorConnection_72,
            activityDialogErrorConnection_73,
            activityDialogErrorConnection_74,
            activityDialogErrorConnection_75,
            activityDialogErrorConnection_76,
            activityDialogErrorConnection_77,
            activityDialogErrorConnection_78,
            activityDialogErrorConnection_79,
            activityErrorConnection_80,
            activityDialogErrorConnection_81,
            activityErrorConnection_82,
            activityErrorConnection_83,
            activityErrorConnection_84,
            activityErrorConnection_85,
            activityErrorConnection_86,
            activityErrorConnection_87,
            activityErrorConnection_88,
            activityErrorConnection_89,
            activityErrorConnection_90,
            activityErrorConnection_91,
            activityErrorConnection_92,
            activityErrorConnection_93,
            activityErrorConnection_94,
            activityErrorConnection_95,
            activityErrorConnection_96,
            activityErrorConnection_97,
            activityErrorConnection_98,
            activityErrorConnection_99,
            activityErrorConnection_100,
            activityErrorConnection_101,
            activityErrorConnection_102,
            activityErrorConnection_103,
            activityErrorConnection_104,
            activityErrorConnection_105,
            activityErrorConnection_106,
            activityErrorConnection_107,
            activityErrorConnection_108,
            activityErrorConnection_109,
            activityErrorConnection_110,
            activityErrorConnection_111,
            activityErrorConnection_112,
            activityErrorConnection_113,
            activityErrorConnection_114,
            activityErrorConnection_115,
            activityErrorConnection_116,
            activityErrorConnection_117,
        ).random()


        // Runs later on the fragment's lifecycle scope, possibly after onCreateDialog has
        // returned. The binding must still be set when this body runs, so it relies on
        // onDestroyView not having cleared it first.
        lifecycleScope.launch {
            binding.titleText.text = resultHeadline
        }


        // Each stat row pairs a fallback resource id with its counter and translation key, so a
        // changed key or id only affects its own row.
        binding.scoreText.text =
            formatStatLabel(2132018445, score, FileNameTranslatorOfModuleYoutube.SCORE.getFileName())

        binding.hintsUsedText.text =
            formatStatLabel(2132017799, hintUsed, FileNameTranslatorOfModuleYoutube.HINTS_USED.getFileName())

        binding.skipsUsedText.text =
            formatStatLabel(2132018538, skipUsed, FileNameTranslatorOfModuleYoutube.SKIPS_USED.getFileName())

        binding.wrongMovesText.text =
            formatStatLabel(2132018785, wrongMove, FileNameTranslatorOfModuleYoutube.WRONG_MOVES.getFileName())

        binding.rightMovesText.text =
            formatStatLabel(2132018424, rightMove, FileNameTranslatorOfModuleYoutube.CORRECT_MOVES.getFileName())

        // Counts sentences learned in this result. It uses the same formatting rule as the other
        // rows.
        binding.totalSentencesText.text = formatStatLabel(
            2132018669,
            totalNumberSentencesLearn,
            FileNameTranslatorOfModuleYoutube.TOTAL_SENTENCES_LEARNED.getFileName()
        )


        // Only the five detail rows are hidden here. The score text is still set and shown.
        if (hideStats) {
            with(binding) {
                hintsFrame.visibility = View.GONE
                skipsFrame.visibility = View.GONE
                wrongMovesFrame.visibility = View.GONE
                rightMovesFrame.visibility = View.GONE
                totalSentencesFrame.visibility = View.GONE
            }
        }


        binding.continueButton.apply {

            // When no translation exists, the button falls back to a hard-coded English label
            // rather than a resource string.
            var continuee = TranslatedText.of(FileNameTranslatorOfModuleYoutube.CONTINUE.getFileName()) ?: "Continue"
            text = continuee


            // The click only forwards to the listener and does not dismiss the dialog itself. With
            // no listener set, tapping does nothing.
            setOnClickListener {
                listener?.onContinueClicked()
            }
        }

        binding.exitButton.apply {
            // Falls back to the hard-coded English "Exit" when no translation exists.
            var exit = TranslatedText.of(FileNameTranslatorOfModuleYoutube.EXIT.getFileName()) ?: "Exit"
            text = exit

            // Like the continue button, this leaves dismissal to whoever implements the listener.
            setOnClickListener {
                listener?.onExitClicked()
            }
        }


        // requireActivity() throws if the fragment is not attached to an activity when the dialog
        // is created.
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }


    // Uses the translated label when there is one; a label without a placeholder gets ": <value>" appended.
    fun formatStatLabel(default_R_id: Int, value: Int, key_name_string: String): String {
        val language = LanguageSettings.currentLanguage
        // requireContext() throws IllegalStateException when the fragment is not attached. This
        // method is therefore only usable while the dialog is alive, not from a detached instance.
        val template = TranslatedText.of(key_name_string) ?: requireContext().getString(default_R_id)
        // A template that already contains "%" is passed to String.format as it is, so it must
        // hold exactly one integer conversion. For example "Score %d" with 12 gives "Score 12". A
        // "%" that is not a valid format specifier makes String.format throw.
        val finalText =
            if (template.contains("%")) template else "$template: %1\$d"
        // A template without a placeholder becomes "<label>: %1$d", so "Hints" with 3 gives
        // "Hints: 3". String.format uses the default locale, so digits may be localized.
        return String.format(
            finalText,
            value
        )
    }


    @Keep
    interface Listener {
        /**
         * Called when the continue button is tapped.
         */
        fun onContinueClicked()
        /**
         * Called when the exit button is tapped.
         */
        fun onExitClicked()
    }


    /**
     * Releases the binding so the view tree is not held after the view is destroyed. Any later use
     * of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}
