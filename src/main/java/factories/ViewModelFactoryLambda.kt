package factories

import androidx.fragment.app.Fragment

/**
 * What a fragment's view-model lazy asks for, from the fragment itself: part 0 its view-model
 * store, 1 its default creation extras, 2 its default view-model factory.
 */
class ViewModelFactoryLambda<T>(private val fragment: Fragment, private val part: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (part) {
        0 -> fragment.viewModelStore
        1 -> fragment.defaultViewModelCreationExtras
        else -> fragment.defaultViewModelProviderFactory
    } as T
}
