/*
 * Ties each game to its light-mode icon file; all thirteen names follow icon<Name>LightMode.png,
 * so each constant's exact casing, as in photoTouch or TrueOrfalse, carries into its file name.
 */
package com.dortarix.english15000wordwithpicture.games.helper

//Game icon file names
enum class EnumGamesIcon(val fileName:String) {
    QuizTime("iconQuizTimeLightMode.png"),
    WordQuizTime("iconWordQuizTimeLightMode.png"),
    ImageQuizTime("iconImageQuizTimeLightMode.png"),
    photoTouch("iconphotoTouchLightMode.png"),
    PopQuiz("iconPopQuizLightMode.png"),
    TrueOrfalse("iconTrueOrfalseLightMode.png"),
    MatchWord("iconMatchWordLightMode.png"),
    LetterWord("iconLetterWordLightMode.png"),
    MatchUp("iconMatchUpLightMode.png"),
    Spelling("iconSpellingLightMode.png"),
    MemoryCards("iconMemoryCardsLightMode.png"),
    WordSearch("iconWordSearchLightMode.png"),
    SlidingPuzzle("iconSlidingPuzzleLightMode.png"),
}
