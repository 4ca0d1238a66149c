package callbacks

import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.commons.data.viewmodel.LoadingStateGrammarExercisesViewModel
import com.google.android.material.exercises.activity.GrammarExercisesActivity

/**
 * The exercise screen's callbacks: the loading states its view model posts (logged, as the
 * grammar module's own state handler does) and the success of a value stored under [key].
 */
class GrammarExercisesCallback(private val activity: GrammarExercisesActivity, private val key: Any) :
    Observer<LoadingStateGrammarExercisesViewModel>, OnSuccessListener<Void?> {

    override fun onChanged(value: LoadingStateGrammarExercisesViewModel) {
        Log.d("LoadingStateGrammarExercisesViewModel", value.name)
    }

    override fun onSuccess(result: Void?) {
        Log.i("GrammarExercisesActivity", "Stored under key $key")
    }
}
