@file:JvmName("SignatureApiCalls")

package me.didit.sdk.features.signature

// Kotlin callers reach the file-level functions of SignatureApiKt (decompiled Java) here.

/** Parses a server timestamp to epoch milliseconds, or returns null if it cannot be read. */
fun parseServerTime(iso: String?): Long? = SignatureApiKt.parseServerTime(iso)
