/*
 * Packs many small one-argument functions into one Function1 type, with the body chosen by the
 * caseIndex fixed at construction. Callers must pass the argument type that case expects: map
 * entries become text, strings are checked as emails or six-digit codes, views and sheet values
 * are tested as predicates, and other cases hand the argument to library calls. The result type
 * differs by case (String, Boolean, Unit or a call's own result), so callers cast it themselves.
 */
package app.work

import android.view.View
import android.webkit.WebView
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.form.PagerState
import app.forms2.isDigitsOnly
import app.forms2.isEmail
import app.invalidation.ColorRepository
import app.invalidation.InvalidationConfig
import com.evdarex.diy.core.data.retrofit.AppRetrofitProvider
import com.urbanairship.Airship
import com.urbanairship.iam.actions.LandingPageAction
import db.SqliteStatement
import http.RetrofitCall
import sql.ModelStringUtils
import sql.TextValidator
import ui.pager.PagerIndicator
import ui.pager.PagerItem
import java.util.Arrays

/**
 * One [Function1] shared by many small lambdas; [caseIndex] selects the one that runs.
 */
class CaseFunction(

    val caseIndex: Int,

) : Function1<Any?, Any?> {

    /**
     * Each branch casts its argument first, so a value of the wrong type throws
     * ClassCastException; any index outside 0..28 reaches the else branch and runs execute on a
     * SqliteStatement.
     */
    override fun invoke(theEvent: Any?) = when (caseIndex) {
        0 -> {
            theEvent as Map.Entry<*, *>
            val key = theEvent.key as String
            var value = theEvent.value

            // Arrays.toString turns an array value such as [1, 2] into the text "[1, 2]" instead
            // of the array's identity string.
            if (value is Array<*>) value = Arrays.toString(value)
            ModelStringUtils.joinToBuilder(key, " : ").append(value).toString()
        }

        // The isNotEmpty test short-circuits, so an empty string returns false without calling
        // isEmail.
        1 -> (theEvent as String).let { it.isNotEmpty() && it.isEmail() }
        2 -> (theEvent as String).let { false }
        3 -> (theEvent as String).let { it.isNotEmpty() && it.isEmail() }
        4 -> (theEvent as String?).let { false }
        5 -> (theEvent as String).let { false }
        6 -> (theEvent as String).let { false }
        7 -> (theEvent as String).let { it.isNotEmpty() }
        8 -> (theEvent as String).let { it.isNotEmpty() }
        9 -> (theEvent as String).let { it.isNotEmpty() }
        10 -> (theEvent as SemanticsPropertyReceiver).let { Unit }

        11 -> (theEvent as String).let {
            // The range 6..6 means exactly six characters, so "123456" gives true while "12345" or
            // "12345a" give false.
            it.length in 6..6 && it.isDigitsOnly()
        }
        12 -> (theEvent as String).let { false }
        13 -> (theEvent as String).let { false }
        14 -> (theEvent as String).let {
            it.length in 6..6 && it.isDigitsOnly()
        }
        15 -> (theEvent as WebView).let { Unit }
        16 -> (theEvent as View).let { it.isClickable && it.isEnabled }
        17 -> (theEvent as View).let { it.isClickable && it.isEnabled }
        18 -> (theEvent as PagerState).let { it.withFlag(false) }
        // Unlike cases 16, 17 and 20, enabled state is not checked here.
        19 -> (theEvent as View).let { it.isClickable && (it is PagerIndicator || it is PagerItem<*>) }
        20 -> (theEvent as View).let { it.isClickable && it.isEnabled }
        21 -> (theEvent as String).let { TextValidator.isValid(it) }
        22 -> {
            theEvent as String
            LandingPageAction.e
            Airship.i().c(theEvent, i10.o0_2.d)
        }
        23 -> (theEvent as SemanticsPropertyReceiver).let { Unit }
        24 -> AppRetrofitProvider.provide(theEvent as RetrofitCall)
        // Any sheet value other than PartiallyExpanded gives true, for example Expanded.
        25 -> (theEvent as SheetValue).let { it != SheetValue.PartiallyExpanded }
        26 -> (theEvent as SheetValue).let { it != SheetValue.PartiallyExpanded }
        27 -> (theEvent as SheetValue).let { it != SheetValue.PartiallyExpanded }
        28 -> (theEvent as InvalidationConfig).let { throw j40.j_2() }

        else -> (theEvent as SqliteStatement).let { it.execute() }
    }

    /**
     * The repository argument is not kept, and the instance always takes case 28, so invoking it
     * throws.
     */
    constructor(repository: ColorRepository) : this(28)
}
