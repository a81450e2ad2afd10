package com.ld.smile.util

import android.os.Handler
import android.os.Looper
import com.ld.smile.cache.LDCache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody as okRequestBody

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs block on the main thread: now when already there, else posted. */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** A JSON request body. */
fun String.toRequestBody(): RequestBody = okRequestBody("application/json; charset=utf-8".toMediaType())

fun Map<String, Any?>.toRequestBody(): RequestBody = LDUtil.toJson(this).toRequestBody()

/** The string the SDK cache holds under key, or null. */
fun loadCache(key: String): String? = LDCache.getInstance()?.load(key, Long.MAX_VALUE, String::class.java)
