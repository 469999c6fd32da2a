package checkoutdata

import app.color2.DialogData

/** A [SampleType] carrying [data]. */
class DataWrapper(val data: DialogData) : SampleType()
