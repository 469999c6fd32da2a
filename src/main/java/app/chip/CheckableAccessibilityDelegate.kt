/*
 * Supplies accessibility events and node info for several widgets through one delegate: the
 * constructor's type picks the behavior, and target is cast to the widget class that behavior
 * needs. Every branch calls the superclass first and then adds to its result. A target of the
 * wrong class for its type fails the cast with ClassCastException. Types 0 to 5 serve a checkable
 * image button, a navigation menu item, a model-bound item, a checkable holder, a toggle-group
 * button and a radio group model. Type 6 reports the host as a PagerView.
 */
package app.chip

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.accessibility.ItemInfoFactory
import app.checkable.CheckableHolder
import app.state.StateHolder
import app.ui.pager.ItemType
import ui.pager.ModelBinder
import app.viewpager.PagerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.internal.NavigationMenuItemView
import com.evdarex.diy.R
import view.render.RadioGroupModel

class CheckableAccessibilityDelegate(
    @JvmField val type: Int,
    @JvmField val target: Any,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityEvent(
        view: View,
        event: AccessibilityEvent,
    ) {
        // Types other than 0 and 6 leave the superclass's event unchanged.
        when (type) {
            0 -> {
                super.onInitializeAccessibilityEvent(view, event)
                val imageButton = target as CheckableImageButton
                // The event's checked flag is copied from the button's x0 value each time an event
                // is initialized.
                event.setChecked(imageButton.x0)
            }
            6 -> {
                super.onInitializeAccessibilityEvent(view, event)
                event.setClassName(PagerView::class.java.getName())
                // Events from the pager report not scrollable, whatever the content.
                event.setScrollable(false)
                event.eventType
            }
            else -> {
                super.onInitializeAccessibilityEvent(view, event)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(
        view: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        // Type 6 has no branch here, so it falls to the else branch along with every unlisted
        // type.
        when (type) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                val imageButton = target as CheckableImageButton
                info.i0(imageButton.y0)
                info.j0(imageButton.x0)
            }
            1 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                val menuItemView = target as NavigationMenuItemView
                info.i0(menuItemView.R0)
            }
            2 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                val binder = target as ModelBinder
                info.k0(binder.getAccessibilityClassName())
                info.i0(view.isEnabled)
                val text = binder.getModel().accessibilityDescription(view.getContext())
                // Null or empty descriptions are skipped, so o0 is never called with blank text.
                if (!text.isNullOrEmpty()) {
                    info.o0(text)
                }
                // Checked state is reported only for enabled views. It is read from the model's
                // checkedState source, which must be a StateHolder holding a Boolean, or the casts
                // throw.
                if (view.isEnabled()) {
                    info.j0((binder.getModel().checkedState.source as StateHolder).value as Boolean)
                }
                // RADIO and SCORE items also get a localized selected or not-selected string
                // chosen by binder.isChecked(). BASIC and CHECKBOX add nothing, and any other
                // ItemType throws NoWhenBranchMatchedException.
                when (binder.getType()) {
                    ItemType.RADIO, ItemType.SCORE -> {
                        info.T0(if (binder.isChecked()) view.getContext().getString(R.string.ua_selected) else view.getContext().getString(R.string.ua_not_selected))
                    }
                    ItemType.BASIC, ItemType.CHECKBOX -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                val holder = target as CheckableHolder<*>
                val text = holder.getModel().accessibilityDescription(holder.getContext())
                if (!text.isNullOrEmpty()) {
                    info.o0(text)
                }
                info.i0(view.isEnabled)
                info.k0(holder.getAccessibilityNodeClassName())
                // Here the checked value comes from the holder's checkable view rather than the
                // model, and it is skipped for disabled views.
                if (view.isEnabled()) {
                    info.j0(holder.getCheckableView().isChecked())
                }
            }
            4 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                val buttonToggleGroup = target as MaterialButtonToggleGroup
                // index stays -1 unless view is a MaterialButton found among the group's children.
                var index = -1
                if (view is MaterialButton) {
                    // Counts only visible MaterialButtons that come before view, so GONE buttons
                    // and other child types don't shift its position. For example, children
                    // [button, label, GONE button, view] give index 1.
                    var visibleIndex = 0
                    for (i in 0 until buttonToggleGroup.getChildCount()) {
                        if (buttonToggleGroup.getChildAt(i) === view) {
                            index = visibleIndex
                            break
                        } else if ((buttonToggleGroup.getChildAt(i) is MaterialButton) && (buttonToggleGroup.getChildAt(i).visibility != 8)) {
                            visibleIndex++
                        }
                    }
                }
                info.n0(
                    ItemInfoFactory.create(
                        (view as MaterialButton).I0,
                        0,
                        1,
                        index,
                        1,
                    ),
                )
            }
            5 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.k0("android.widget.RadioGroup")
                val radioModel = target as RadioGroupModel
                val description = radioModel.accessibilityDescription(view.context)

                // Only a null description falls back to the generic radio-group string. An empty
                // one is passed as is, unlike branches 2 and 3, which skip empty text.
                val str =
                    description ?: view.getContext().getString(R.string.ua_accessibility_radio_group)
                info.o0(str)
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                // Covers type 6 and every type not listed above.
                info.k0(PagerView::class.java.name)
                info.O0(false)
            }
        }
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean =
        when (type) {
            6 -> {
                val targetView = target as PagerView
                // Actions the superclass handles return true. For type 6, every other action
                // returns false.
                if (super.performAccessibilityAction(host, action, args)) {
                    true
                } else {
                    if (action == 4096 || action == 8192) {
                        targetView.javaClass
                    }
                    false
                }
            }
            else -> {
                super.performAccessibilityAction(host, action, args)
            }
        }
}
