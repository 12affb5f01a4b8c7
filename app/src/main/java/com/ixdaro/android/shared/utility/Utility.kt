/*
 * Groups stateless helpers for strings, URIs, templated identifiers, Gson conversion, sizes and
 * ratios, intents, assets and image sizing. No method keeps state between calls. Where a try block
 * is present, failures are logged instead of thrown.
 */
package com.ixdaro.android.shared.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.widget.ImageView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.IOException
import java.util.Locale

import kotlin.math.roundToInt

object Utility {

    /***
     * This method helps us to add a character in a string at given index
     *
     * @param str       is String in which we have to insert some character
     * @param ch      is a character which we have to insert
     * @param index     is an integer position of character inside string
     * @return newly formatted string
     */
    fun insertCharAt(str: String, ch: String, index: Int): String {
        // index must lie in 0..str.length, or substring throws; e.g. ("123456", ".", 3) gives
        // "123.456".
        val x = str.substring(0, index)
        val y = str.substring(index)
        return x + ch + y
    }

    /**
     * Rebuilds the query in its existing order, replacing key's value in place or appending key at
     * the end if it is missing. Each name is written once, with getQueryParameter's first value.
     */
    fun Uri.replaceQueryParam(key: String, newValue: String): Uri {
        val params = queryParameterNames
        val newUri = buildUpon().clearQuery()
        var paramFound = false
        for (param in params) {
            newUri.appendQueryParameter(param, if(param == key) {
                paramFound = true
                newValue
            } else {
                getQueryParameter(param)
            })
        }
        if(!paramFound) {
            newUri.appendQueryParameter(key, newValue)
        }
        return newUri.build()
    }

    /**
     * Cuts the query to its outermost braces, takes the text between "{{" and "}}", lowercases it
     * and splits it on "|". memberid is checked before sku, an empty argument drops its token, and
     * a single leftover token is returned literally. E.g. "x {{MemberId|SKU}}" with an empty
     * memberId leaves ["sku"] and returns "sku". Without braces the whole query becomes one token;
     * a null query gives "".
     */
    fun resolveIdentifier(query: String?, memberId: String, sku: String = ""): String {
        var parsedQuery = query
        var identifiers: MutableList<String>? = null

        parsedQuery =
            if (parsedQuery != null && parsedQuery.contains('{')) parsedQuery.slice(parsedQuery.indexOfFirst { it == '{' }..parsedQuery.indexOfLast { it == '}' }) else parsedQuery
        Logger.d("identifier query value $parsedQuery")
        identifiers = parsedQuery?.substringAfter("{{")?.substringBefore("}}")?.lowercase(
            Locale.ROOT)?.split("|")?.toMutableList()
        var identifierValue = ""
        if (identifiers?.isNotEmpty() == true) {
            when {
                identifiers?.contains("memberid") == true -> {
                    if (memberId.isNotEmpty()) {
                        identifierValue = memberId
                    } else {
                        identifiers?.remove("memberid")
                    }
                }

                identifiers?.contains("sku") == true -> {
                    if (sku.isNotEmpty()) {
                        identifierValue = sku
                    } else {
                        identifiers?.remove("sku")
                    }
                }
                else -> {

                }
            }
            if ((identifiers?.size == 1)
                && identifierValue.isEmpty() ) {
                identifierValue = identifiers?.first() ?: ""
            }
            Logger.d("Identifier Value $identifierValue")
        }
        return identifierValue
    }

    fun <T> fromJson(gson: Gson, json: JsonObject?, clazz: Class<T>?): T? = gson.fromJson(json, clazz)
    /**
     * A null list yields an empty list, and the result runs in reverse order of the input.
     */
    fun <T> fromJsonList(gson: Gson, jsonList: List<JsonObject>?, clazz: Class<T>?): List<T>? {
        return mutableListOf<T>().apply {
            jsonList?.forEach {
                add(gson.fromJson(it, clazz))
            }
            reverse()
        }
    }
    fun <T> Gson.toJson(data: T): String
            = toJsonTree(data).toString()

    fun dpToPixels(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    // Methods to perform operations like call, email
    fun createDialIntent(number: String?): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.fromParts("tel", number, null)
        return intent
    }

    /**
     * Returns height over width, e.g. width 1080 and height 1920 give about 1.78.
     */
    fun computeRatio(width: Float, height: Float): Float {
        Logger.d("Device Dimensions : ${(height / width)} || $width || $height")
        return (height / width)
    }

    fun createEmailIntent(email: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        return intent
    }

    fun replaceUrlPlaceholders(intentParam: String, variables: HashMap<String, Int>):Uri{
        var url = ""
        for (key in variables.keys) {
            if (intentParam.contains(key)) {
                url = intentParam.replace("{{$key}}", variables[key].toString())
                break
            }
        }
        return Uri.parse(url)
    }

    /**
     * Adds ".json" unless the name already ends with it in any letter case. Reads the asset in one
     * pass sized by available() and decodes it as UTF-8. Returns null after logging an
     * IOException.
     */
    fun readJsonAsset(context: Context, fileName: String): String? {
        var json: String? = null
        val formattedFileName = if(fileName.endsWith(".json", true)) {
            fileName
        } else {
            "$fileName.json"
        }
        try {
            val input = context.assets.open(formattedFileName)
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            json = String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.logException()
            return null
        }

        return json
    }

    /**
     * Null or empty URLs are ignored, and failures to start the view intent are logged rather than
     * thrown.
     */
    fun openUrl(url: String?, context: Activity) {
        if(!url.isNullOrEmpty()) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    /**
     * Keeps the image's aspect ratio at the view's layout height and posts the resize to the
     * view's queue. E.g. 1600 by 900 at height 180 gives width 320. Nothing happens if either size
     * is null.
     */
    fun ImageView.setWidthAsPerHeight(width: Int?, height: Int?) {
        if(width != null && height != null) {
            try {
                val ratio: Float = width.toFloat() / height.toFloat()
                post {
                    val viewHeight: Float = layoutParams.height.toFloat()
                    val computedWidth = ratio * viewHeight
                    Logger.d("Device Dimensions : $computedWidth || $ratio || $viewHeight")
                    layoutParams?.width = computedWidth.roundToInt()
                    requestLayout()
                }
            }
            catch (e: Exception){
                e.logException()
            }
        }
    }
}
