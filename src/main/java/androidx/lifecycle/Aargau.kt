/*
 * The app's names for the coroutine scopes it launches in: f(owner) is the owner's lifecycle
 * scope and h(viewModel) the view model's scope.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object Aargau {
    @JvmStatic
    fun f(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
