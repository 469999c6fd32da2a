package utils

import app.forms2.removeSpaces
import java.util.Locale

/**
 * A colour number in the form the colour tables and the cart key colours by: upper case with no
 * spaces, so "sw 6002" gives "SW6002" (app.forms2's formatColorNumber gives the shown form
 * "SW 6002", which no summary matches, and the cart would drop the colour).
 */
fun String.colorNumberKey(): String = removeSpaces().uppercase(Locale.ROOT)
