// Bridges for obfuscated names (com/bumptech/glide/f_2.kt), androidx.sqlite: a_2 a connection,
// c_2 a statement; B0(sql) prepares a statement, u0() steps it to the next row, b0(column) reads text.
package n7

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias a_2 = SQLiteConnection
typealias c_2 = SQLiteStatement

fun SQLiteConnection.B0(sql: String): SQLiteStatement = prepare(sql)
fun SQLiteStatement.u0(): Boolean = step()
fun SQLiteStatement.b0(column: Int): String = getText(column)
