package adlisteners

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** The ads SDK's start; the screen waits for nothing from it. */
class InitializationListener(private val code: Int) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
