/*
 * Pairs a timestamp string with one SyncedSaveColorQAData detail record.
 */
package app.colorupdate

import app.sync.model.SyncedSaveColorQAData

data class InitialState(val timeStamp : String, val detailData : SyncedSaveColorQAData)
