// Stand-in (app/dispatch4/DispatchLambda.kt): a Room DAO of a library that is not to be had here and that
// no file names; only what its insert steps read: the DAO's Room adapter and its row type.
package app.library

import androidx.room.EntityInsertAdapter
import app.librarydata.LibraryEntry
import app.librarydata.LibraryItem

class LibraryItemDao(val insertAdapter: EntityInsertAdapter<LibraryItem>)

class LibraryBatchDao(val insertAdapter: EntityInsertAdapter<Any>)

class LibraryEntryDao(val insertAdapter: EntityInsertAdapter<LibraryEntry>)
