package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Bridge for an obfuscated name: one ActivityResultContract class whose kind picks the real
 * contract it hands on to (1 = pick an image, 5 = start an IntentSender, as for an in-app update).
 */
@Suppress("UNCHECKED_CAST")
class f1_2<I, O>(val kind: Int) : ActivityResultContract<I, O>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.PickVisualMedia()
        5 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> throw IllegalArgumentException("no contract of kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: I): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent) as O
}
