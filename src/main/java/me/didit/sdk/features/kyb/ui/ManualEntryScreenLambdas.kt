@file:JvmMultifileClass
@file:JvmName("ManualEntryScreenKt")

package me.didit.sdk.features.kyb.ui

import android.content.Context

// The required-field message of ManualEntryScreen's validation, under the name the decompiled Java
// caller (DispatchingLambda) uses: the field's label put into the message template.
internal fun formatResourceMessage(template: String, context: Context, labelRes: Int): String =
    String.format(template, context.getString(labelRes))
