// Stand-in for Airship's layout ModalActivity (Airship is not served here): the activity that shows
// an in-app modal; the stand-in shows nothing and closes.
package com.urbanairship.android.layout.ui

import android.app.Activity
import android.os.Bundle

class ModalActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
