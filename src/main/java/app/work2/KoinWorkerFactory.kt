package app.work2

import android.content.Context
import androidx.work.WorkerParameters
import app.database.f_2
import app.work.b0_2
import app.work.s0_2
import com.google.android.gms.internal.measurement.z3_2
import app.checkout.card.g_2
import kotlin.jvm.internal.d0_2
import org.koin.core.error.ClosedScopeException
import org.koin.core.error.MissingScopeValueException
import org.koin.core.error.NoDefinitionFoundException

class KoinWorkerFactory : s0_2(), v90.a_2 {
    override fun a(): nd.b = z3_2.m()

    override fun b(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): b0_2? {
        val koin = z3_2.m()
        // The lookup is qualified by the worker's class name, while the requested type is always
        // b0_2.
        val qualifier = g_2.o(workerClassName)
        val parametersLambda = DispatchLambda(0, workerParameters)
        val rootScope = (koin.v0 as da0.a_2).b
        val workerClass = d0_2.a(b0_2::class.java)
        val scopeKoin = rootScope.b
        // Only these three lookup failures are logged and turned into null; any other exception
        // reaches the caller.
        return try {
            // Tag 0 hands back the parameters built from workerParameters for this single lookup.
            rootScope.a(parametersLambda.invoke() as ba0.a_2, qualifier, workerClass) as b0_2?
        } catch (ex: ClosedScopeException) {
            (scopeKoin.x0 as f_2).i("* Scope closed - no instance found for ${fa0.a_2.a(workerClass)} on scope $rootScope")
            null
        } catch (ex: NoDefinitionFoundException) {
            (scopeKoin.x0 as f_2).i("* No instance found for type '${fa0.a_2.a(workerClass)}' on scope '$rootScope'")
            null
        } catch (ex: MissingScopeValueException) {
            (scopeKoin.x0 as f_2).i("* No Scoped value found for type '${fa0.a_2.a(workerClass)}' on scope '$rootScope'")
            null
        }
    }
}
