package com.ixdaro.ecommerce.common.utility

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.ixdaro.ecommerce.common.app.App
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Whether Truecaller login is offered (a config switch, on unless turned off); null when off. */
fun isTruecallerEnabled(): Boolean? =
    App.sharedPreferencesManager?.getBoolean("isTruecallerEnabled", true)?.takeIf { it }

/** Whether the sign-up analytics events are sent (a config switch, on unless turned off); null when off. */
fun isSignupAnalyticsEnabled(): Boolean? =
    App.sharedPreferencesManager?.getBoolean("isSignupAnalyticsEnabled", true)?.takeIf { it }

/** The analytics switch (see [analyticsFlag]); null when off. */
fun getAnalyticsFlag(): Boolean? = analyticsFlag()

/** True when the device has an internet connection, null when it has none (or the app is not set up). */
val isNetworkConnected: Boolean?
    get() = runCatching {
        val cm = App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }.getOrNull()?.takeIf { it }

/** A product slug as a product page path: trimmed, without a leading "/" or a query. */
fun String.formatProductSlug(): String = trim().substringBefore('?').trimStart('/')

/** [bitmap] written as a JPEG into a new cache file; null when writing fails. */
fun bitmapToFile(context: Context, bitmap: Bitmap): File? = runCatching {
    val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    file
}.getOrNull()

/** Deletes [file] when it exists. */
fun deleteFile(file: File?) {
    runCatching { if (file?.exists() == true) file.delete() }
}

/** The image at [uri] decoded; null when it cannot be read. */
fun getBitmapFromUri(uri: Uri, context: Context): Bitmap? = runCatching {
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}.getOrNull()

/** Calls [block] with the text after every change. */
fun EditText.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = block(s?.toString().orEmpty())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/** A two-button dialog (not yet shown): [onPositive] runs on the positive button; the negative one only closes it. */
fun showAlertDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    onPositive: () -> Unit,
    negativeText: String
): AlertDialog = AlertDialog.Builder(context)
    .apply { if (title.isNotBlank()) setTitle(title) }
    .setMessage(message)
    .setPositiveButton(positiveText) { dialog, _ ->
        dialog.dismiss()
        onPositive()
    }
    .setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
    .create()

/** False, with [errorRes] shown as the field's error, when the text is blank; true otherwise. */
fun EditText.validateNotEmpty(@StringRes errorRes: Int): Boolean =
    if (text.isNullOrBlank()) {
        error = context.getString(errorRes)
        false
    } else {
        error = null
        true
    }

/**
 * A tap on the field opens a date picker starting at [defaultDate] (epoch ms); the chosen date is
 * written into the field as dd/MM/yyyy and passed to [onDateSelected].
 */
fun EditText.setupDatePicker(defaultDate: Long, onDateSelected: (String) -> Unit) {
    isFocusable = false
    isClickable = true
    setOnClickListener {
        val calendar = Calendar.getInstance().apply { timeInMillis = defaultDate }
        DatePickerDialog(context, { _, year, month, day ->
            val chosen = Calendar.getInstance().apply { set(year, month, day) }
            val text = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(chosen.time)
            setText(text)
            onDateSelected(text)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}

/** Whether this is the B2B build (a stored switch "isB2bVersion", off unless set). */
fun isB2bVersion(mPrefs: com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager): Boolean =
    mPrefs.getBoolean("isB2bVersion", false)

/** Asks [title] / [message] with two buttons; [onPositive] runs on the positive one. */
fun Context.showConfirmationDialog(title: String, message: String, positive: String, negative: String, onPositive: () -> Unit) {
    showAlertDialog(this, title, message, positive, onPositive, negative).show()
}

/** The picked image behind [uri] written as a JPEG into a new cache file; null when it can't be read. */
fun getFileFromUriViaBitmap(uri: Uri, context: Context): File? =
    getBitmapFromUri(uri, context)?.let { bitmapToFile(context, it) }
