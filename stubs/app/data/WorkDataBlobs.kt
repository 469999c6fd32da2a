package app.data

import androidx.work.Data

/** Bridge for a renamed library name: WorkManager's Data.fromByteArray (a stored input or output blob). */
fun toWorkData(bytes: ByteArray): Data = Data.fromByteArray(bytes)
