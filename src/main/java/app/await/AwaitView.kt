/*
 * Inflates a vertical layout with a logo and two text views and fails at construction if any of
 * the three is missing. The bind step accepts only an await delegate. It then styles the
 * waiting-confirmation text with the localized context and starts collecting the delegate's output
 * flow in the given scope. The binding is built in the init block, so bind can rely on it being
 * set.
 */
package app.await

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.lifecycle.w_2
import checkout.AwaitActionViewModel
import checkout.AwaitContract
import bindings.AwaitViewBinding
import collectors.AwaitOutputCollector
import com.evdarex.diy.R
import app.address.ComponentView
import delegates.BaseDelegate
import flows.FlowUtils
import flows.TransformFlow
import textstyle.TextViewStyles
import viewutil.ViewFinder

internal class AwaitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ComponentView {

    private lateinit var delegate: AwaitContract
    private val binding: AwaitViewBinding

    private var boundContext: Context? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.await_view, this)
        // Each required child is looked up after inflation. A missing ID throws
        // NullPointerException with the resource name, so a layout lacking any of the three views
        // fails here rather than later in bind.
        val imageViewLogo = ViewFinder.findChildViewById(R.id.imageView_logo, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imageView_logo)
            )
        val textViewOpenApp = ViewFinder.findChildViewById(R.id.textView_open_app, this) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textView_open_app)
            )
        val textViewWaitingConfirmation =
            ViewFinder.findChildViewById(R.id.textView_waiting_confirmation, this) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.textView_waiting_confirmation)
                )
        binding = AwaitViewBinding(this, imageViewLogo, textViewOpenApp, textViewWaitingConfirmation)
        orientation = VERTICAL
        // The same value pads all four sides. toInt truncates the dimension to whole pixels.
        val doubleMargin = resources.getDimension(R.dimen.standard_double_margin).toInt()
        setPadding(doubleMargin, doubleMargin, doubleMargin, doubleMargin)
    }

    override fun bind(delegate: BaseDelegate, coroutineScope: w_2, localizedContext: Context) {
        // Any delegate that is not an AwaitContract throws IllegalArgumentException before the
        // context or styling is touched.
        when (delegate) {
            is AwaitContract -> this.delegate = delegate
            else -> throw IllegalArgumentException("Unsupported delegate type")
        }
        boundContext = localizedContext

        TextViewStyles.applyLocalizedStyle(
            binding.textViewWaitingConfirmation as TextView,
            R.style.AdyenCheckout_Await_WaitingConfirmationTextView,
            localizedContext,
            false
        )

        // This cast requires the AwaitContract delegate to be an AwaitActionViewModel. Any other
        // implementation throws ClassCastException at this point.
        val outputFlow = (this.delegate as AwaitActionViewModel).outputFlow
        FlowUtils.launchIn(TransformFlow(outputFlow, AwaitOutputCollector(this, null, 1), 3), coroutineScope)
    }

    /**
     * release does nothing, so neither the delegate nor the bound context is cleared here.
     */
    override fun release() = Unit

    override fun getView(): View = this
}
