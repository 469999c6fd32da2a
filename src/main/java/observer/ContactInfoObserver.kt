package observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

/** Watches the contact screen's lifecycle (the screen stops it when it is destroyed). */
class ContactInfoObserver(val fragment: Fragment) : DefaultLifecycleObserver
