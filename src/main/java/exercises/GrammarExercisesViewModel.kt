package exercises

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.commons.data.viewmodel.DataExercisesType
import com.google.android.material.commons.data.viewmodel.LoadingStateGrammarExercisesViewModel
import java.io.File

/**
 * The exercise screen's state: the question type, the exercise's JSON files and the loading state
 * the activity posts and watches.
 */
class GrammarExercisesViewModel : ViewModel() {
    var dataExercisesType: DataExercisesType = DataExercisesType.MULTIPLE_CHOICE
    val localDataFiles: MutableList<File> = ArrayList()
    val loadingStateConfigurator = MutableLiveData<LoadingStateGrammarExercisesViewModel>()
}
