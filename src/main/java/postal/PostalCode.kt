package postal

import app.forms2.removeSpaces

/** A postal code as typed, without its spaces ("K1A 0B1" gives "K1A0B1"). */
fun cleanPostalCode(postalCode: String): String = postalCode.removeSpaces()
