/*
 * Small Context and Fragment helpers for copying to the clipboard, showing toasts, showing a
 * two-button confirmation dialog and hiding the keyboard. The toast helpers skip blank text, and
 * the Fragment variants also do nothing while the fragment has no context.
 */
package com.g3.community_ui.util.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Context.copyToClipboard(textToCopy: String) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The text is stored as a plain-text clip labelled "text".
    val clipData = ClipData.newPlainText("text", textToCopy)
    clipboardManager.setPrimaryClip(clipData)
    // Every copy shows the same fixed English confirmation toast.
    Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_LONG).show()
}
fun Context.showLongToast(text: String) {
    if(text.isNotBlank())
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Fragment.showLongToast(text: String) {
    if(text.isNotBlank())
        this.context?.showLongToast(text)
}

fun Context.showConfirmDialog(
    title: String,
    message: String,
    negativeBtnText: String,
    positiveBtnText: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {

    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setNegativeButton(negativeBtnText) { di, _ ->
            // Call user defined function.
            negativeAction()
            // Close the dialog.
            di.dismiss()
        }
        .setPositiveButton(positiveBtnText) { di, _ ->
            // Call user defined function.
            positiveAction()
            // Close the dialog.
            di.dismiss()
        }
        .show()

}

fun Context.showShortToast(text: String) {
    if (text.isNotBlank())
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.showShortToast(text: String) {
    if (text.isNotBlank())
        this.context?.showShortToast(text)
}

/** Hides the soft keyboard shown for the given view's window. */
fun Context.hideKeyboard(view: View) {
    // The safe cast makes this do nothing if the service is unavailable; flag 0 hides the keyboard
    // with no special conditions.
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
