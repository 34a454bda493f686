/*
 * Shows the investigator pages and the photo picker that feeds them. InvestigatorPage reads the
 * controller's state and link, picks a page language, and routes Loading, Unavailable, Failed and
 * Ready to matching screens. A Ready payload is either a request or a decision, each laid out with
 * its own buttons, notes and formatted dates. Form values flow from the controller into
 * InvestigatorForm, and user actions flow back through InvestigatorActions to controller methods.
 * The photo source asks for camera permission before shooting, stores the target file path before
 * the camera opens, and falls back to the gallery when the camera cannot be used.
 */
package me.didit.sdk.features.investigator.ui

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.ConfigurationCompat
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.didit.sdk.R
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.core.utils.DiditFileProvider
import me.didit.sdk.core.utils.ExternalBrowserKt
import me.didit.sdk.features.investigator.InvestigatorController
import me.didit.sdk.features.investigator.InvestigatorDecision
import me.didit.sdk.features.investigator.InvestigatorLink
import me.didit.sdk.features.investigator.InvestigatorPayload
import me.didit.sdk.features.investigator.InvestigatorPhoto
import me.didit.sdk.features.investigator.InvestigatorRequest
import me.didit.sdk.features.investigator.InvestigatorState
import me.didit.sdk.features.investigator.fillCopy
import me.didit.sdk.features.signature.parseServerTime
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.VfAction
import me.didit.sdk.ui.components.VfNote
import me.didit.sdk.ui.components.VfScreen
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.screens.VerificationErrorScreen
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.am4

// Provides context, configuration and layout direction for the given language.
@Composable
private fun InvestigatorLanguage(
    language: SupportedLanguage?,
    content: @Composable () -> Unit
) {
    // A null language leaves the inherited context, configuration and layout direction untouched.
    if (language == null) {
        content()
        return
    }
    val baseContext = LocalContext.current
    // Keyed on language and base context, so the wrapper is rebuilt only when either changes; the
    // configuration is copied so the base context's own configuration is never changed.
    val localizedContext = remember(language, baseContext) {
        val configuration = Configuration(baseContext.resources.configuration)
        configuration.setLocale(language.`locale$sdk_core_release`)
        val resources = baseContext
            .createConfigurationContext(configuration)
            .resources

        // The wrapper swaps in only the localized resources and delegates everything else to the
        // base context, so stringResource inside content resolves in the chosen language.
        object : ContextWrapper(baseContext) {
            override fun getResources(): Resources {
                return resources
            }
        }
    }
    // Read back from the localized resources so LocalConfiguration matches LocalContext;
    // currentLocale depends on this to format dates in the page language.
    val configuration = localizedContext.resources.configuration
    CompositionLocalProvider(
        LocalContext provides localizedContext,
        LocalConfiguration provides configuration,
        LocalLayoutDirection provides if (language.isRtl) {
            LayoutDirection.Rtl
        } else {
            LayoutDirection.Ltr
        },
        content = content
    )
}

@Composable
internal fun InvestigatorPage(
    controller: InvestigatorController,
    onClose: () -> Unit
) {
    val state = controller.state
    val link = controller.link
    // A payload exists only in Ready, so in the other states the language can come from the link
    // alone.
    val payload = (state as? InvestigatorState.Ready)?.payload

    InvestigatorLanguage(
        language = pageLanguage(link = link, payload = payload)
    ) {
        when (state) {
            InvestigatorState.Loading -> VfScreen(
                rail = { InvestigatorBar(onClose) },
                buttons = emptyList()
            ) {
                investigatorLoadingContent()
            }
            InvestigatorState.Unavailable -> VfScreen(
                rail = { InvestigatorBar(onClose) },
                buttons = emptyList()
            ) {
                investigatorUnavailableContent()
            }
            // Retry calls controller.load, which is expected to move the state back out of Failed.
            InvestigatorState.Failed -> VerificationErrorScreen(
                errorConfig = ErrorConfig(
                    title = stringResource(R.string.investigator_error_title),
                    description = stringResource(R.string.investigator_error_description),
                    isRetryable = true
                ),
                onRetry = controller::load,
                onExit = onClose,
                exitText = stringResource(R.string.common_close)
            )
            is InvestigatorState.Ready -> {
                // A decision payload gives a null request, so max falls back to 1 and the gallery
                // opens its single-item picker.
                val request = state.payload as? InvestigatorRequest
                val openPhotoSource = rememberPhotoSource(
                    controller = controller,
                    max = request?.maxFiles ?: 1
                )
                val context = LocalContext.current
                // The form is a snapshot of the controller's current values, and each action calls
                // back into the controller, so an edit updates controller state and triggers
                // recomposition; redo links open in the external browser.
                InvestigatorContent(
                    payload = state.payload,
                    form = InvestigatorForm(
                        controller.text,
                        controller.photos,
                        controller.photoError,
                        controller.error,
                        controller.isSending
                    ),
                    actions = InvestigatorActions(
                        onClose,
                        controller::updateText,
                        openPhotoSource,
                        controller::removePhoto,
                        controller::send,
                        { url -> ExternalBrowserKt.openInBrowser(context, url, "Investigator") }
                    )
                )
            }
        }
    }
}

@Composable
fun InvestigatorContent(
    payload: InvestigatorPayload,
    form: InvestigatorForm,
    actions: InvestigatorActions
) {
    when (payload) {
        is InvestigatorRequest -> RequestScreen(payload, form, actions)
        is InvestigatorDecision -> DecisionScreen(payload, form, actions)
    }
}

@Composable
private fun DecisionScreen(
    decision: InvestigatorDecision,
    form: InvestigatorForm,
    actions: InvestigatorActions
) {
    val locale = currentLocale()
    val organizationName = decision.organizationName
    val rail = @Composable { InvestigatorBar { actions.close() } }
    // The contest button appears only when canContest is set, labelled from the server copy's
    // button entry, or an empty string if that entry is missing.
    val buttons = if (decision.canContest) {
        listOf(
            VfAction(
                label = decision.copy["button"].orEmpty(),
                loading = form.isSending,
                onClick = actions.send
            )
        )
    } else {
        emptyList()
    }
    VfScreen(
        rail = rail,
        buttons = buttons
    ) {
        investigatorDecisionBody(
            organizationName = organizationName,
            decision = decision,
            form = form,
            actions = actions,
            locale = locale
        )
    }
}

@Composable
private fun RequestScreen(
    request: InvestigatorRequest,
    form: InvestigatorForm,
    actions: InvestigatorActions
) {
    val locale = currentLocale()
    val organizationName = request.organizationName
    val continueUrl = request.continueUrl?.takeIf {
        Regex("^https?://", RegexOption.IGNORE_CASE).containsMatchIn(it)
    }
    val replyAction = VfAction(
        label = stringResource(R.string.investigator_send),
        loading = form.isSending,
        onClick = actions.send
    )
    val rail = @Composable { InvestigatorBar { actions.close() } }
    // With a continue URL and canReply there are two buttons, redo first and reply as secondary;
    // with a URL but no reply there is redo alone; with no URL there is reply alone if canReply,
    // otherwise none.
    val steps = if (continueUrl != null) {
        val redoAction = VfAction(
            label = stringResource(R.string.investigator_redo_steps),
            onClick = { actions.redoSteps(continueUrl) }
        )
        val reply = replyAction.takeIf { request.canReply }
        listOfNotNull(
            redoAction,
            reply?.let {
                // A new VfAction is built because the kind is fixed at construction; label,
                // loading and onClick are carried over unchanged.
                VfAction(
                    label = it.label,
                    kind = FlowButtonKind.SECONDARY,
                    loading = it.loading,
                    onClick = it.onClick
                )
            }
        )
    } else if (request.canReply) {
        listOf(replyAction)
    } else {
        emptyList()
    }
    VfScreen(
        rail = rail,
        buttons = steps
    ) {
        investigatorRequestBody(
            organizationName = organizationName,
            request = request,
            form = form,
            actions = actions,
            locale = locale,
            continueUrl = continueUrl
        )
    }
}

@Composable
internal fun RequestStatusNote(
    request: InvestigatorRequest,
    locale: Locale
) {
    // Branch order matters: answered and closed take precedence over reply state, overdue needs
    // canReply, so an overdue request without replies shows the no-more-replies note, and the
    // deadline appears only when replies are still allowed.
    when {
        request.status == "answered" -> VfNote(
            stringResource(R.string.investigator_answered, request.organizationName),
            icon = R.drawable.ic_vf_check_circle,
            tone = FlowMarkTone.OK
        )
        request.status == "closed" -> VfNote(
            stringResource(R.string.investigator_closed),
            icon = R.drawable.ic_vf_check_circle
        )
        request.status == "overdue" && request.canReply -> VfNote(
            stringResource(R.string.investigator_overdue),
            icon = R.drawable.ic_flow_clock,
            tone = FlowMarkTone.REVIEW
        )
        !request.canReply -> VfNote(stringResource(R.string.investigator_no_more_replies))
        // The deadline text comes from the server copy's deadline entry, with its date value
        // filled by the long date and short time for the page locale.
        request.deadlineAt != null -> VfNote(
            fillCopy(
                request.copy["deadline"],
                mapOf("date" to formatDateTime(request.deadlineAt, locale))
            ),
            icon = R.drawable.ic_flow_clock
        )
        else -> {}
    }
}

@Composable
internal fun SourceOption(
    text: String,
    onClick: () -> Unit
) {
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = DiditDimensions.spacingMD),
        color = ThemeManager.onBackground,
        style = FlowType.lede
    )
}

fun pageLanguage(
    link: InvestigatorLink,
    payload: InvestigatorPayload?
): SupportedLanguage? {
    // The link's language comes before the payload's; each code is tried as given, then through
    // am4.V, and the first that resolves wins. A null result keeps the inherited locale.
    return listOfNotNull(link.language, payload?.language).firstNotNullOfOrNull { code ->
        SupportedLanguage.fromCode(code)
            ?: SupportedLanguage.fromCode(am4.V(code))
    }
}

fun formatDateTime(value: String?, locale: Locale): String {
    // A value that cannot be parsed is shown as given, and null becomes an empty string.
    val millis = parseServerTime(value) ?: return value ?: ""
    // Long date style with short time style, both in the given locale.
    return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale).format(Date(millis))
}

fun formatMessageTime(value: String?, locale: Locale): String {
    val millis = parseServerTime(value) ?: return value ?: ""
    // The skeleton asks for day, abbreviated month and 24-hour hour and minute;
    // getBestDateTimePattern orders and punctuates these fields to suit the locale.
    val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMMHHmm")
    return SimpleDateFormat(pattern, locale).format(Date(millis))
}

@Composable
private fun currentLocale(): Locale {
    // Uses the first configured locale, or the default locale if the list is empty.
    return ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: Locale.getDefault()
}

private fun Context.hasCameraPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
}

// Returns an action that opens a sheet for choosing between camera and gallery.
@Composable
private fun rememberPhotoSource(
    controller: InvestigatorController,
    max: Int
): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Not saveable, so an open sheet closes after the activity is recreated.
    var isChoosing by remember { mutableStateOf(false) }
    // Path of the file the camera writes to; survives process recreation.
    var shot by rememberSaveable { mutableStateOf<String?>(null) }

    // Files are read on the IO dispatcher, then passed with max to addPhotos on the composition
    // scope, which is cancelled if this composable leaves.
    fun add(read: suspend () -> List<InvestigatorPhoto>) {
        scope.launch {
            controller.addPhotos(withContext(Dispatchers.IO) { read() }, max)
        }
    }

    // A null uri means the picker was dismissed without a choice.
    val single = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            add { listOfNotNull(readInvestigatorPhoto(context, uri)) }
        }
    }
    // The multiple picker rejects limits below 2, so the limit is raised to at least 2; it is only
    // launched when max is above 1 anyway.
    val multiple = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(maxOf(max, 2))
    ) { uris ->
        if (uris.isNotEmpty()) {
            add { uris.mapNotNull { readInvestigatorPhoto(context, it) } }
        }
    }
    // The stored path is cleared before reading so a later result cannot reuse it; a failed
    // capture still calls addPhotos, with an empty list.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val file = shot?.let { File(it) }
        shot = null
        if (file != null) {
            add { if (success) listOfNotNull(readInvestigatorPhoto(file)) else emptyList() }
        }
    }

    fun pick() {
        val request = PickVisualMediaRequest()
        // More than one allowed photo uses the multiple picker, otherwise the single picker.
        if (max > 1) {
            multiple.launch(request)
            return
        }
        single.launch(request)
    }

    fun takePicture() {
        // Files go in a cache subfolder; mkdirs does nothing if it already exists, and the
        // millisecond timestamp keeps names distinct between shots.
        val directory = File(context.cacheDir, "didit-camera")
        directory.mkdirs()
        val file = File(directory, "photo-" + System.currentTimeMillis() + ".jpg")
        // The path is saved before launching so the result callback can find the file even after
        // process recreation.
        shot = file.path
        runCatching {
            camera.launch(
                FileProvider.getUriForFile(context, DiditFileProvider.authority(context.packageName), file)
            )
        }.onFailure {
            shot = null
            pick()
        }
    }

    // A denied permission falls back to the gallery rather than doing nothing.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            takePicture()
        } else {
            pick()
        }
    }

    if (isChoosing) {
        SdkBottomSheet(
            onDismissRequest = { isChoosing = false },
            scrimAlpha = 0.4f
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DiditDimensions.spacingLG)
            ) {
                Text(
                    stringResource(R.string.questionnaire_file_select_source),
                    modifier = Modifier.padding(bottom = DiditDimensions.spacingMD),
                    color = ThemeManager.onBackground,
                    style = FlowType.sheetTitle
                )
                SourceOption(stringResource(R.string.questionnaire_file_upload_camera)) {
                    // The sheet closes before either source starts, and the permission is checked
                    // at tap time, so a grant made elsewhere is noticed.
                    isChoosing = false
                    if (context.hasCameraPermission()) {
                        takePicture()
                    } else {
                        permission.launch(Manifest.permission.CAMERA)
                    }
                }
                SourceOption(stringResource(R.string.questionnaire_file_upload_gallery)) {
                    isChoosing = false
                    pick()
                }
                Spacer(Modifier.height(DiditDimensions.spacingLG))
            }
        }
    }
    // The returned action only opens the sheet; reading and adding photos happen after a source is
    // chosen.
    return { isChoosing = true }
}
