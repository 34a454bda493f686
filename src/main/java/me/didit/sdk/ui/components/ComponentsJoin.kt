package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import me.didit.sdk.core.localization.SupportedLanguage
import androidx.compose.runtime.State
import unnamed.ComposeCall
import unnamed.ExtensionMarker
import unnamed.GraphicsScope

// Joins for the lambda groups in package unnamed (ScreenLambda, FlowScreenLambda,
// ScreenContentLambda, DispatchingLambda2, StringDispatcher): FlowShell's, FlowSheets' and
// CameraCard's pieces drawn again with the composer recomposition hands over, FlowSheet's rise
// layer and OTPCodeInput's code change.

internal fun checkStateContent(text: String, state: FlowCheckState, flags: Int, composer: Composer, changed: Int): Any {
    ComposeCall.run(composer) { FlowCheck(text, state) }
    return Unit
}

internal fun restartLanguageSheet(
    modal: BoxScope,
    language: SupportedLanguage,
    setLanguage: (SupportedLanguage) -> Unit,
    onClose: () -> Unit,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) { modal.LanguageSheet(language, setLanguage, onClose) }
    return Unit
}

@Suppress("UNCHECKED_CAST")
internal fun invokeFlowBarLayout(
    modifier: Modifier,
    leading: Function2<*, *, *>,
    center: Function2<*, *, *>,
    trailing: Function3<*, *, *, *>,
    flags: Int,
    composer: Composer,
    changed: Int,
): Any {
    ComposeCall.run(composer) {
        FlowBarLayout(
            modifier,
            leading as @Composable () -> Unit,
            center as @Composable () -> Unit,
            trailing as @Composable RowScope.() -> Unit,
        )
    }
    return Unit
}

/** CameraCardScreen drawn again; bit 0x20 of defaults leaves the link at its default. */
internal fun recomposeCameraCardScreen(
    card: CameraCard,
    onRetry: () -> Unit,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit,
    stillNoCamera: Boolean,
    link: String?,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int,
): Any {
    ComposeCall.run(composer) {
        if (defaults and 0x20 != 0) {
            CameraCardScreen(card, onRetry, onOpenSettings, onBack, stillNoCamera)
        } else {
            CameraCardScreen(card, onRetry, onOpenSettings, onBack, stillNoCamera, link)
        }
    }
    return Unit
}

/** FlowSheet's layer: it rises by risePx and fades in as the rise animation runs to 0. */
internal fun applyRiseScale(rise: State<Float>, risePx: Float, layer: ExtensionMarker): Any {
    val scope = layer as GraphicsScope
    scope.setTranslationY(rise.value * risePx)
    scope.setAlpha(1f - rise.value)
    return Unit
}

/** OTPCodeInput's single way in for typing, paste and autofill: nothing changes the code while locked (StringDispatcher). */
internal fun onCodeValueChange(onCodeChange: State<(String) -> Unit>, locked: State<Boolean>, value: String): Any {
    if (!locked.value) onCodeChange.value(value)
    return Unit
}
