package app.json

/** The visualizer view model's event tracker parameter; the view model calls none of its members. */
class JsonModelConverter
