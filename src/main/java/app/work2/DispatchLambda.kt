/*
 * Packs fifteen zero-argument actions into one Lambda class. Each instance keeps an integer tag
 * and one untyped argument. invoke casts that argument to whatever its branch needs and returns
 * that branch's result, which may be Unit, true, or a computed value such as an InputMethodManager
 * or a Float.
 */
package app.work2

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.work.WorkerParameters
import com.bumptech.glide.c_2
import java.io.File
import k50.o0_2
import kotlin.jvm.internal.Lambda
import m3.f_2
import n3.g1_2
import n3.y1_2
import t2.x_2
import app.util6.j_2
import app.util6.o_2
import app.text2.h_2
import app.text2.k_2
import app.counter.b0_2
import app.ui.lambda.m4_2

// Shared body for several small lambdas; the tag selects which one runs.
class DispatchLambda(
    val tag: Int,
    val arg: Any?,
) : Lambda<Any?>(0), y40.a_2 {

    /**
     * Fixes the tag at 12, so invoke calls the callback and returns true.
     */
    constructor(callback: g1_2, owner: y1_2) : this(12, callback)

    override fun invoke(): Any? {
        // An arg of the wrong type fails with ClassCastException at its cast, and any tag outside
        // 0 to 13 reaches the last branch.
        return when (tag) {
            0 -> c_2.o(arg as WorkerParameters)
            1 -> { (arg as x_2).x0(); Unit }
            2 -> ((arg as j_2).v0 as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            3 -> BaseInputConnection((arg as o_2).a, false)
            4 -> { val node = arg as h_2; node.J0 = null; h_2.w0(node); true }
            5 -> { val node = arg as k_2; node.F0 = null; k_2.w0(node); true }
            6 -> {
                val dispatcher = arg as v3.a_2
                dispatcher.g = null
                Trace.beginSection("OnPositionedDispatch")
                // Ending the section in finally keeps trace sections balanced even when a()
                // throws.
                try {
                    dispatcher.a()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            7 -> { val file = arg as File; synchronized(b0_2.e) { b0_2.d.remove(file.absolutePath) }; Unit }
            8 -> { (arg as o0_2).dispose(); Unit }
            // Toggles the Boolean held by D0, so false becomes true and true becomes false.
            9 -> { val state = (arg as y1.a_2).D0; state.value = !(state.value as Boolean); Unit }
            10 -> { f_2.m(arg as y1.b); Unit }
            11 -> ((arg as yc.h_2).value as Number).toFloat()
            12 -> { (arg as g1_2).invoke(); true }
            13 -> (arg as j4.c_2).W(125)
            else -> { val model = arg as m4_2; if (!(model.E0.value as Boolean)) model.v0?.invoke(); Unit }
        }
    }
}
