package app.data

import android.content.Context
import android.content.SharedPreferences

/**
 * The voucher cache the app-level module registers (app.inapp.ModelMapper case 16 with
 * app.favorites.ui.DomainModuleLambda case 10): the context and preferences it reads, and the
 * deferred builder of its contents.
 */
class ContextDataSource(val context: Context, val preferences: SharedPreferences, val contents: () -> Any?)
