/*
 * Implements many single-method interfaces in one class. The type fixed at construction decides
 * the behaviour in the methods that branch on it, while the other methods act the same for every
 * type. apply_2 writes its input into a byte array, b maps progress through a bounce curve, f
 * reads a registration reply bundle, and g builds a new empty container. The secondary constructor
 * fixes type 20.
 */
package app.coroutines2

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.n1_2
import com.facebook.react.bridge.NativeMap
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIConstantsProviderBinding
import com.google.android.gms.tasks.Task
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import app.dispatch3.ResultListener

// Implements several single-method callbacks; type selects the behaviour where they share a method.
class MultiTypeProvider(
    val type: Int
) : t.a_2,
    androidx.core.view.r_2,
    b30.q_2,
    c1.w_2,
    co.d_2,
    com.soltefen.mobile.event.process.q_2,
    com.soltefen.mobile.service.communication.h_2.a_2,
    UIConstantsProviderBinding.DefaultEventTypesProvider,
    am.a_2,
    sp.a_2,
    vj.e_2,
    com.google.gson.internal.n_2 {
    constructor(listener: ResultListener?) : this(20)

  /**
   * Returns the collection's size for every type.
   */
  override fun a(collection: Collection<*>): Int {
    return collection.size
  }

  override fun apply_2(t: Any?): Any? {
    // Type 4 returns null, and every other type returns the bytes that p_2.a's l wrote for the
    // input.
    if (type != 4) {
      val callback = t as bq.e_2?
      val field = com.google.firebase.messaging.p_2.a
      val byteArrayOutputStream = ByteArrayOutputStream()
      try {
        field.l(callback, byteArrayOutputStream)
      } catch (e: IOException) {
      }
      return byteArrayOutputStream.toByteArray()
    }
    t as List<*>?
    return null
  }

  // Bounce-out easing curve.
  override fun b(t: Float): Float {
    // Every type except 7 returns t unchanged.
    if (type != 7) {
      return t
    }
    val result: Float
    // Four parabolas meet at 1/2.75, 2/2.75 and 2.5/2.75. For example, t=0.2 gives
    // 7.5625*0.04=0.3025, and t=1 gives 7.5625*0.04545²+0.984375≈1.
    if (t < 0.36363637f) {
      result = 7.5625f * t * t
    } else {
      if (t < 0.72727275f) {
        val shifted = t - 0.54545456f
        result = 7.5625f * shifted * shifted + 0.75f
      } else {
        if (t < 0.90909094f) {
          val shifted = t - 0.8181818f
          result = 7.5625f * shifted * shifted + 0.9375f
        } else {
          val shifted = t - 0.95454544f
          result = 7.5625f * shifted * shifted + 0.984375f
        }
      }
    }
    return result
  }

  @Throws(IOException::class)
  override fun f(attr: Task<*>?): Any {
    // Type 17 returns 403 and type 18 returns -1 without reading the task, while other types read
    // the task's Bundle.
    if (type != 17) {
      if (type != 18) {
        val bundle = attr!!.i(IOException::class.java) as Bundle?
        if (bundle != null) {
          // A registration_id is returned first, otherwise the unregistered value. With neither,
          // the error "RST" becomes INSTANCE_ID_RESET and any other error text is thrown as is. A
          // missing error or a null bundle gives SERVICE_NOT_AVAILABLE.
          var parameterResult = bundle.getString("registration_id")
          if (parameterResult == null) {
            parameterResult = bundle.getString("unregistered")
            if (parameterResult == null) {
              val error = bundle.getString("error")
              if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
              }
              if (error != null) {
                throw IOException(error)
              }
              bundle.toString()
              Throwable()
              throw IOException("SERVICE_NOT_AVAILABLE")
            }
          }
          return parameterResult
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
      }
      return -1
    }
    return 403
  }

  override fun g(): Any {
    // Each call returns a new instance. Types 23 to 28 give insertion-ordered, sorted and
    // concurrent maps, a list and an ordered set; any other type gives a TreeSet.
    return when (type) {
      22 -> com.google.gson.internal.m(true)
      23 -> LinkedHashMap<Any?, Any?>()
      24 -> TreeMap<Any?, Any?>()
      25 -> ConcurrentHashMap<Any, Any>()
      26 -> ConcurrentSkipListMap<Any, Any>()
      27 -> ArrayList<Any?>()
      28 -> LinkedHashSet<Any?>()
      else -> TreeSet<Any>()
    }
  }

  override fun get(): Any {
    // Throws for every type.
    throw IllegalStateException()
  }

  override fun getDefaultEventTypes(): NativeMap? {
    return ReactInstance.b()
  }

  override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val insets = windowInsets.e(n1_2.g())
    // Pads the view by the insets of n1_2.g(), then returns WindowInsetsCompat.b instead of the
    // incoming insets.
    view.setPadding(insets.a, insets.b, insets.c, insets.d)
    return WindowInsetsCompat.b
  }

  @Throws(MalformedURLException::class)
  override fun a(spec: String?): URL {
    return URL(spec)
  }

  override fun a(code: Int, map: LinkedHashMap<*, *>?, name: String?): Any {
    return Unit
  }
}
