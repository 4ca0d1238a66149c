/*
 * Replacement for the Kotlin Android Extensions (synthetic views, no longer served) of
 * activity_game_pop_quiz as games/GamePopQuizActivity uses them: each view by its id, looked up in
 * the activity's layout (tool_bar_game is included there).
 */
package kotlinx.android.synthetic.main.activity_game_pop_quiz

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R

val Activity.idButtonA: Button get() = findViewById(R.id.idButtonA)
val Activity.idButtonB: Button get() = findViewById(R.id.idButtonB)
val Activity.idButtonC: Button get() = findViewById(R.id.idButtonC)
val Activity.idButtonD: Button get() = findViewById(R.id.idButtonD)
val Activity.isCorrectImageViewA: ImageView get() = findViewById(R.id.isCorrectImageViewA)
val Activity.isCorrectImageViewB: ImageView get() = findViewById(R.id.isCorrectImageViewB)
val Activity.isCorrectImageViewC: ImageView get() = findViewById(R.id.isCorrectImageViewC)
val Activity.isCorrectImageViewD: ImageView get() = findViewById(R.id.isCorrectImageViewD)
val Activity.imageViewData: ImageView get() = findViewById(R.id.imageViewData)
val Activity.idMethodToplayLabel: TextView get() = findViewById(R.id.idMethodToplayLabel)
val Activity.idPointGame: TextView get() = findViewById(R.id.idPointGame)
val Activity.idTimerGame: TextView get() = findViewById(R.id.idTimerGame)
val Activity.btnFinnishGame: ImageButton get() = findViewById(R.id.btnFinnishGame)
