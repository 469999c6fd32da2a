/*
 * BaseDatabase subclass whose log override evaluates the level's ordinal only when the stored kind
 * is 0.
 */
package app.database2

import app.database.BaseDatabase
import app.logging.LogLevel

class DatabaseLogger(
    logEntry: LogLevel,
    kind2: Int
) : BaseDatabase(logEntry)
{
	private val remoteLogger2 : Int = kind2

	override fun log(level: LogLevel, msg: String)
	{
		when (remoteLogger2)
		{
			0 -> level.ordinal
			else -> Unit
		}
	}
}
