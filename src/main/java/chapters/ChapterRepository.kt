package chapters

/** What the profile view model is handed as its mapper; no line of it calls anything on it. */
class ChapterRepository
