// Stand-in for the Glassbox SDK's reflection helpers (see com.soltefen.mobile.Glassbox).
package com.soltefen.mobile.utils

import java.lang.reflect.Method
import java.lang.reflect.Modifier

class ReflectionUtils private constructor() {
    /** The methods of [type] whose parameters are exactly [params]' types, or their supertypes. */
    fun getMethodsByParamsFromObject(type: Class<*>, vararg params: Class<*>): Collection<Any> =
        type.methods.filter { method ->
            method.parameterTypes.size == params.size &&
                method.parameterTypes.indices.all { method.parameterTypes[it].isAssignableFrom(params[it]) }
        }

    companion object {
        private val instance = ReflectionUtils()

        @JvmStatic
        fun getInstance() = instance

        /** Calls the static method [type] declares with as many parameters as [args] holds. */
        @JvmStatic
        fun invokeStaticMethodFromDeclaredClassByNumberOfParams(type: Class<*>, vararg args: Any?): Any? {
            val method: Method = type.declaredMethods.single {
                Modifier.isStatic(it.modifiers) && !it.isSynthetic && it.parameterTypes.size == args.size
            }
            method.isAccessible = true
            return method.invoke(null, *args)
        }
    }
}
