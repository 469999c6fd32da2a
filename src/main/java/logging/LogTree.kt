package logging

import android.util.Log
import app.build.BuildTypeChecker
import timber.log.Timber

/** The app's log output: every level in debug builds, info and above otherwise. */
class LogTree(private val buildTypeChecker: BuildTypeChecker) : Timber.DebugTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        buildTypeChecker.isDebugBuild() || priority >= Log.INFO
}
