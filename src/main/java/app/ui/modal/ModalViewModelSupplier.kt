/*
 * Supplies one of two values for a ModalActivity, chosen by action. Action 0 returns the
 * activity's ModalViewModel, built from its store, default factory and creation extras; any other
 * code returns the scaled window touch slop in pixels.
 */
package app.ui.modal

import android.view.ViewConfiguration

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.urbanairship.android.layout.ui.ModalActivity

class ModalViewModelSupplier(val activity: ModalActivity, val action: Int) :
  () -> Any {

  override operator fun invoke(): Any {
    return when (action) {
      0 -> {
        val viewModelStore: ViewModelStore = activity.viewModelStore
        val factory: ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
        val extras: CreationExtras = activity.defaultViewModelCreationExtras
        val provider = com.google.firebase.messaging.t_2(viewModelStore, factory, extras)
        val modelClass = ModalViewModel::class
        // Local or anonymous classes have no qualified name, so no key can be formed and an
        // exception is thrown instead.
        val qualifiedName = modelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the DefaultKey prefix plus the class name, so every call on the same store
        // uses the same key.
        provider.o("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass) as ModalViewModel
      }
      else -> ViewConfiguration.get(activity).scaledWindowTouchSlop
    }
  }
}
