package com.evdarex.diy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): launches MainActivity under Robolectric through the manifest's
 * application, as the phone would, prints the text the screen shows and saves a PNG screenshot.
 * Not part of the test run: surefire runs it only when asked for by name.
 */
class StartProgram {
    @Test
    fun start() {
        val missing = listOf("com.evdarex.diy.app.EvdarexApplication", "com.evdarex.diy.app.MainActivity")
            .filter { runCatching { Class.forName(it) }.isFailure }
        if (missing.isNotEmpty()) {
            println("Not in the build yet (see build/excluded-sources.txt): ${missing.joinToString()}; nothing to start.")
            return
        }
        val result = JUnitCore.runClasses(Launch::class.java)
        result.failures.forEach { println(it.trace) }
        assertTrue("the program did not start", result.wasSuccessful())
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launchMainActivity() {
        // The app's backend stand-in on this machine (stubs/backend); the app's base URLs point at it.
        backend.BackendServer.start()
        // A returning user unless -Dstart.firstRun=true: onboarding is done (the preference the app
        // keeps once the user has been through it), so the app opens on home.
        if (!java.lang.Boolean.getBoolean("start.firstRun")) {
            org.koin.core.context.GlobalContext.get().get<vouchers.VoucherRepository>().enabled.set(true)
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("com.evdarex.diy.app.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        // The screens read the colour tables off the main thread: give them a moment.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        layOut(activity.window.decorView)
        val decor = activity.window.decorView
        println("Screen text:")
        visibleText(decor).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/screenshot.png"))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /** Lays out the composed screens (a device does that when it draws). */
    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    private fun visibleText(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = when {
            view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) } else emptyList()
        return own + children
    }
}
