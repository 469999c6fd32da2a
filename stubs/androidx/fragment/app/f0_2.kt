package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Bridge for an obfuscated name: the contract of an activity started for its result, kind 5 being
 * StartActivityForResult (as the contact picker uses it).
 */
class f0_2(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = when (kind) {
        5 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("no contract of kind $kind")
    }

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
