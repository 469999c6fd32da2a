package app.color.data

/** The role under which LocaleRepository (loads the catalogue's texts in every locale) is bound. */
interface DocumentViewModelDeps
