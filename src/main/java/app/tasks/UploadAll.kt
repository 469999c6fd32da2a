package app.tasks

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

/**
 * Runs every task at once and waits for all of them: the first Failure in list order, or
 * Success(Unit) when every task succeeded.
 */
suspend fun List<suspend () -> Outcome<*>>.uploadAll(): Outcome<Unit> = coroutineScope {
    val outcomes = map { task -> async { task() } }.awaitAll()
    outcomes.firstOrNull { it is Failure }?.let { Failure(it.throwable) } ?: Success(Unit)
}
