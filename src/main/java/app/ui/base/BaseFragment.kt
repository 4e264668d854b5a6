/*
 * Gives fragments common behaviour: inflating their view from layoutRes, one CompositeDisposable
 * that is cleared in onDestroy, and dialog, loading, keyboard and fragment-push helpers. Most of
 * these helpers hand the work to the host BaseActivity. onAttach takes the host as an
 * AnalyticsTracker when it implements one, and shown errors are reported to it first. The
 * companion functions are static entry points that forward to instance methods or to the activity.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {
  var errorReporter: AnalyticsTracker? = null
  val disposables = CompositeDisposable()

  companion object {
    @JvmStatic
    fun openFragment(baseFragment: BaseFragment, fragment: Fragment, addToBackStack: Boolean = true) {
      val activity = baseFragment.requireActivity()
      // Hosts that are not a BaseActivity are skipped, so nothing is added.
      if (activity is BaseActivity) {
        BaseActivity.`addFragment$default`(activity, fragment, addToBackStack, 0, 4, null)
      }
    }

    @JvmStatic
    fun showDialog(baseFragment: BaseFragment, message: String, title: String = "",
                   okClick: View.OnClickListener? = null) {
      (baseFragment.requireActivity() as BaseActivity).showMessageDialog(title, message, okClick, null)
    }

    @JvmStatic
    fun showErrorOrDefault(baseFragment: BaseFragment, e: Throwable, clickListener: View.OnClickListener? = null) {
      baseFragment.showError2(e, clickListener)
    }

    @JvmStatic
    fun showDialogResOrDefault(baseFragment: BaseFragment, messageResId: Int, titleResId: Int = 0,
                               okClick: View.OnClickListener? = null, cancelClick: View.OnClickListener? = null) {
      baseFragment.showDialogRes(messageResId, titleResId, okClick, cancelClick)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // A host that does not implement AnalyticsTracker fails this cast, and errorReporter stays
      // null.
      errorReporter = context as AnalyticsTracker
    } catch (classCastException: Exception) {
      // The host does not have to implement AnalyticsTracker.
    }

  }

  /**
   * The error is reported whether or not it has a message. A dialog appears only when e.message is
   * non-null, so errors without a message are reported but never shown.
   */
  fun showError2(e: Throwable, clickListener: View.OnClickListener? = null) {
    (errorReporter)?.reportError(e)
    (e.message)?.let {
      (activity as BaseActivity).showMessageDialog("", it, clickListener, null)
    }
  }

  fun showDialogRes(messageResId: Int, titleResId: Int, okClick: View.OnClickListener? = null,
                    cancelClick: View.OnClickListener? = null) {
    val baseActivity = requireActivity() as BaseActivity
    // A titleResId of 0 means no title, so an empty string is passed instead of looking up
    // resource 0.
    val titleString = if (titleResId != 0) resources.getString(titleResId) else ""
    val messageString = resources.getString(messageResId)
    baseActivity.showMessageDialog(titleString, messageString, okClick, cancelClick)
  }

  fun showSnackbar(messageResId: Int) {
    // Before the view exists or after it is destroyed, view is null and no snackbar is shown.
    view?.let { Snackbar.make(it, resources.getString(messageResId), Snackbar.LENGTH_SHORT).show() }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(layoutRes, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // This runs in onDestroy, not onDestroyView, so subscriptions outlive a view recreation. clear
    // disposes them all and leaves the bag usable.
    disposables.clear()
    onViewDestroyed()
  }

  open fun onViewDestroyed() {}

  @get:LayoutRes
  abstract val layoutRes: Int

  fun hideKeyboard() {
    val inputMethodManager = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = requireActivity().currentFocus
    // When nothing has focus there is no window token, and the keyboard is left as it is.
    if (view != null) {
      inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  fun dismissLoading() {
    (requireActivity() as BaseActivity).dismissLoading()
  }

  fun showLoading() {
    (requireActivity() as BaseActivity).showLoading()
  }

  /** The subscriptions that end with the fragment; the same bag as disposables. */
  val compositeDisposable: CompositeDisposable
    get() = disposables

  /**
   * Uses no click listener, so dismissing the dialog triggers nothing.
   */
  fun showError(e: Throwable) = showError2(e)

  fun showDialogResOrDefault(messageRes: Int, titleRes: Int = 0, okClick: View.OnClickListener? = null) =
    showDialogRes(messageRes, titleRes, okClick)

  fun logger(message: String) = Logger.d(message)
}
