/*
 * Sends an activity's content-view, menu-inflater, title, options-menu and lifecycle calls to an
 * AppCompatDelegate when one exists, and to plain FragmentActivity behaviour otherwise. onCreate
 * decides this once per instance. A delegate is made only if AppCompat loads and the current theme
 * gives colorPrimary a value. Every override reads the delegate from delegateHolder.target, so a
 * null holder sends the call to super.
 */
package app.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.checkout3.TaggedHolder

abstract class DelegatingActivity : FragmentActivity() {
    /**
     * Null until onCreate installs a delegate. When it is not null, its target is cast to
     * AppCompatDelegate.
     */
    @JvmField
    var delegateHolder: TaggedHolder? = null

    companion object {
        /**
         * Cache of the AppCompat check, shared by every subclass instance. Null means not yet
         * tested, and later onCreate calls reuse the stored answer.
         */
        @JvmField
        var hasAppCompat: Boolean? = null
    }

    override fun getMenuInflater(): MenuInflater {
        val holder = delegateHolder ?: return super.getMenuInflater()
        val delegate = holder.target as AppCompatDelegate
        return delegate.menuInflater
    }

    /**
     * With a delegate, super is skipped, so the view goes only to the delegate. The other
     * setContentView and addContentView overloads work the same way.
     */
    override fun setContentView(view: View) {
        val holder = delegateHolder
        if (holder != null) {
            val delegate = holder.target as AppCompatDelegate
            delegate.setContentView(view)
            return
        }
        super.setContentView(view)
    }

    override fun setContentView(layoutResID: Int) {
        val holder = delegateHolder
        if (holder != null) {
            val delegate = holder.target as AppCompatDelegate
            delegate.setContentView(layoutResID)
            return
        }
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        val holder = delegateHolder
        if (holder != null) {
            val delegate = holder.target as AppCompatDelegate
            delegate.setContentView(view, params)
            return
        }
        super.setContentView(view, params)
    }

    override fun addContentView(view: View, params: ViewGroup.LayoutParams) {
        val holder = delegateHolder
        if (holder != null) {
            val delegate = holder.target as AppCompatDelegate
            delegate.addContentView(view, params)
            return
        }
        super.addContentView(view, params)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Super runs first and the delegate second. The same order holds in onDestroy,
        // onPostCreate, onPostResume and onStop.
        super.onConfigurationChanged(newConfig)
        val holder = delegateHolder ?: return
        val delegate = holder.target as AppCompatDelegate
        delegate.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var appCompatPresent: Boolean
        val hasCompat = hasAppCompat
        if (hasCompat != null) {
            appCompatPresent = hasCompat
        } else {
            try {
                // touching the class checks whether AppCompat is on the classpath
                AppCompatDelegate.u0
                appCompatPresent = true
            } catch (e: ClassNotFoundException) {
                appCompatPresent = false
            }
            // Stored so that later activities skip the class lookup.
            hasAppCompat = appCompatPresent
        }

        var hasPrimaryAttr = false
        // getIdentifier returns 0 when the app defines no colorPrimary attribute, which skips the
        // theme check. Without AppCompat the id is forced to 0 as well.
        val resId = if (appCompatPresent) {
            resources.getIdentifier("colorPrimary", "attr", packageName)
        } else 0
        if (resId != 0) {
            // Resolves the attribute against this activity's theme. hasValue(0) is true only if
            // the theme sets it, and recycle releases the TypedArray.
            val ta = obtainStyledAttributes(intArrayOf(resId))
            hasPrimaryAttr = ta.hasValue(0)
            ta.recycle()
        }

        // Example: AppCompat present, attribute id found and theme sets colorPrimary, so a
        // delegate is created. Any false step leaves delegateHolder null.
        if (hasPrimaryAttr) {
            val holder = TaggedHolder(26, '\u0000')
            val delegate = AppCompatDelegate.create(this, null)
            holder.target = delegate
            delegateHolder = holder
        }

        // installViewFactory and the delegate's onCreate run before super.onCreate, because
        // AppCompat needs its view factory installed before the base activity inflates views.
        val h = delegateHolder
        if (h != null) {
            val delegate = h.target as AppCompatDelegate
            delegate.installViewFactory()
            delegate.onCreate(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = delegateHolder ?: return
        val delegate = holder.target as AppCompatDelegate
        delegate.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val holder = delegateHolder ?: return
        val delegate = holder.target as AppCompatDelegate
        delegate.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        super.onPostResume()
        val holder = delegateHolder ?: return
        val delegate = holder.target as AppCompatDelegate
        delegate.onPostResume()
    }

    override fun onStop() {
        super.onStop()
        val holder = delegateHolder ?: return
        val delegate = holder.target as AppCompatDelegate
        delegate.onStop()
    }

    /**
     * Only the title is forwarded. The color goes only to super.
     */
    override fun onTitleChanged(title: CharSequence, color: Int) {
        super.onTitleChanged(title, color)
        val holder = delegateHolder ?: return
        val delegate = holder.target as AppCompatDelegate
        delegate.setTitle(title)
    }

    override fun invalidateOptionsMenu() {
        val holder = delegateHolder
        if (holder != null) {
            val delegate = holder.target as AppCompatDelegate
            delegate.invalidateOptionsMenu()
            return
        }
        super.invalidateOptionsMenu()
    }
}
