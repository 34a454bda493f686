package me.didit.sdk.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ComposerWrapper

// A feature's copy for Kotlin callers: each hands on to the compiled FeatureCopyKt.

internal val FeatureType.dataItem: Int?
    get() = FeatureCopyKt.getDataItem(this)

internal val FeatureType.flowIcon: Int
    get() = FeatureCopyKt.getFlowIcon(this)

internal fun getStepWord(type: FeatureType): Int? = FeatureCopyKt.getStepWord(type)

@Composable
internal fun stepWords(position: NodePosition?): String? =
    FeatureCopyKt.stepWords(position, ComposerWrapper.of(currentComposer), 0)

@Composable
internal fun repeatCopy(type: FeatureType, customerDisplayName: String, formName: String?, position: NodePosition): RepeatCopy =
    FeatureCopyKt.repeatCopy(type, customerDisplayName, formName, position, ComposerWrapper.of(currentComposer), 0)

@Composable
internal fun welcomeRow(type: FeatureType, selfieOnly: Boolean, another: Boolean, uboCount: Int?): WelcomeRow =
    FeatureCopyKt.welcomeRow(type, selfieOnly, another, uboCount, ComposerWrapper.of(currentComposer), 0)
