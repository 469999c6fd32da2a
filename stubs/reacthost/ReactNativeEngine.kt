// Stand-in for React Native's engine start (com.facebook.soloader.SoLoader,
// com.facebook.react.defaults.DefaultNewArchitectureEntryPoint and DefaultReactHost): they load the
// engine's native Android libraries (JSI, Hermes, Fabric), which the JVM cannot load. The host here
// keeps the packages and the lifecycle the app hands it and runs no JavaScript.
package reacthost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.react.MemoryPressureRouter
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.interfaces.TaskInterface
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.runtime.internal.bolts.Task
import com.facebook.soloader.ExternalSoMapping

object SoLoader {
    /** Native libraries are not loaded here; the mapping is kept for the record. */
    var mapping: ExternalSoMapping? = null
        private set

    @JvmStatic
    fun init(context: Context, mapping: ExternalSoMapping) {
        this.mapping = mapping
    }
}

object DefaultNewArchitectureEntryPoint {
    var loaded = false
        private set

    @JvmStatic
    fun load() {
        loaded = true
    }
}

object DefaultReactHost {
    @JvmStatic
    fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
        EngineLessReactHost(context.applicationContext, packageList)
}

class EngineLessReactHost(val context: Context, val packages: List<ReactPackage>) : ReactHost {
    override var lifecycleState: LifecycleState = LifecycleState.BEFORE_CREATE
        private set
    var started = false
        private set
    private val destroyListeners = mutableListOf<() -> Unit>()
    /**
     * These listeners are only kept. With no instance, they are never called, unlike React
     * Native's host, which calls them once its React context exists.
     */
    private val instanceListeners = mutableListOf<ReactInstanceEventListener>()

    override val currentReactContext: ReactContext? get() = null
    override val devSupportManager: DevSupportManager? get() = null
    override val reactQueueConfiguration: ReactQueueConfiguration? get() = null
    override val memoryPressureRouter: MemoryPressureRouter = MemoryPressureRouter(context)

    override fun start(): TaskInterface<Void> {
        started = true
        return Task.forResult(null)
    }

    override fun reload(reason: String): TaskInterface<Void> = Task.forResult(null)

    override fun destroy(reason: String, ex: Exception?): TaskInterface<Void> = destroy(reason, ex) {}

    /**
     * Runs the before-destroy listeners from a copy, so a listener may remove itself during the
     * loop, then resets the state and always reports success. Unlike React Native's host, there is
     * no instance here to tear down.
     */
    override fun destroy(reason: String, ex: Exception?, onDestroyFinished: (instanceDestroyedSuccessfully: Boolean) -> Unit): TaskInterface<Void> {
        destroyListeners.toList().forEach { it() }
        started = false
        lifecycleState = LifecycleState.BEFORE_CREATE
        onDestroyFinished(true)
        return Task.forResult(null)
    }

    override fun onBackPressed(): Boolean = false
    override fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) = onHostResume(activity)
    override fun onHostResume(activity: Activity?) { lifecycleState = LifecycleState.RESUMED }
    override fun onHostLeaveHint(activity: Activity?) = Unit
    override fun onHostPause(activity: Activity?) = onHostPause()
    override fun onHostPause() { lifecycleState = LifecycleState.BEFORE_RESUME }
    override fun onHostDestroy() { lifecycleState = LifecycleState.BEFORE_CREATE }
    override fun onHostDestroy(activity: Activity?) = onHostDestroy()

    /**
     * Always throws, whereas React Native's host returns a surface for the module.
     */
    override fun createSurface(context: Context, moduleName: String, initialProps: Bundle?): ReactSurface =
        throw UnsupportedOperationException("no React Native engine here to render $moduleName")

    override fun invalidate() = Unit
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = Unit
    override fun onWindowFocusChange(hasFocus: Boolean) = Unit
    override fun onNewIntent(intent: Intent) = Unit
    override fun onConfigurationChanged(context: Context) = Unit
    override fun addBeforeDestroyListener(onBeforeDestroy: () -> Unit) { destroyListeners += onBeforeDestroy }
    override fun removeBeforeDestroyListener(onBeforeDestroy: () -> Unit) { destroyListeners -= onBeforeDestroy }
    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) { instanceListeners += listener }
    override fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) { instanceListeners -= listener }
}
