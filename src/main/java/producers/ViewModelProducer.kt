package producers

import androidx.fragment.app.Fragment

/**
 * What a fragment's activity-scoped view-model lazy asks for, from the fragment's activity (the
 * view models the host made itself): parts 0 and 3 its view-model store, 1 and 4 its default
 * creation extras, 2 and 5 its default view-model factory.
 */
class ViewModelProducer<T>(private val fragment: Fragment, private val part: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (part % 3) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    } as T
}
