package com.dortarix.english15000wordwithpicture

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test, clears the view models of the activities that the last test left open. Robolectric
 * never destroys them, so their view models' timers (NavigationActivity's study timer) and coroutines
 * would go on writing the app's files in the next test; and ends their AppCompat delegates, so a night-mode switch
 * in the next test doesn't recreate them (on that test's looper) as if they were the app's own open screens.
 */
class ClearActivitiesOfLastTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val monitor = try { ActivityLifecycleMonitorRegistry.getInstance() } catch (e: IllegalStateException) { return }
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
            .filterIsInstance<ComponentActivity>().forEach { it.viewModelStore.clear(); (it as? AppCompatActivity)?.delegate?.onDestroy() }
    }
}
