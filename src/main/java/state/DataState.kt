/*
 * Step state that carries a DialogData value as its data.
 */
package state

import app.color2.DialogData

class DataState(val data: DialogData) : NorvaTraStep()
