package app.color.data

import repository.result.Outcome

/** The role under which LocaleRepository (loads the catalogue's texts in every locale) is bound. */
interface DocumentViewModelDeps {
    /** Loads the catalogue's texts in every supported locale; the first failure is returned. */
    suspend fun resolve(): Outcome<*>
}
