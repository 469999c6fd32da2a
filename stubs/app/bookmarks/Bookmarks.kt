// Stand-in (app/dispatch4/DispatchLambda.kt): a Room DAO of a library that is not to be had here and that
// no file names; only what its insert steps read: the DAO's Room adapter and its row type.
package app.bookmarks

import androidx.room.EntityInsertAdapter

class BookmarkDao(val insertAdapter: EntityInsertAdapter<Bookmark>)

class Bookmark
