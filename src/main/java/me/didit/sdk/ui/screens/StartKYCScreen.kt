/*
 * Renders the start screen of a verification flow: a header (welcome, welcome back or redo), one
 * row per flow step, a privacy note, optional legal copy and a primary button. StartKYCScreen
 * derives the resuming, redo, selfie-only and KYB modes from the feature list, completedCount and
 * redoContent, then hands them to WelcomeHeader, NodeRows and StartLegalText. Those read shared
 * state from ThemeManager, CopyOverrides, FlowFlags and DiditSdk.sessionStepData. The button calls
 * onStart directly, or first opens the SandboxPicker sheet, whose confirm calls onStart. Each
 * sheet has a saveable visibility flag, which is passed with its FocusRequester to
 * FlowSheetFocusReturn.
 */
package me.didit.sdk.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.localization.CopyOverrides
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.sandbox.ui.SandboxPicker
import me.didit.sdk.features.sandbox.ui.sandboxPickerAvailable
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.ui.components.AppLogo
import me.didit.sdk.ui.components.DataUseSheet
import me.didit.sdk.ui.components.DiditColoredLogo
import me.didit.sdk.ui.components.FlowCheckState
import me.didit.sdk.ui.components.FlowDot
import me.didit.sdk.ui.components.FlowNote
import me.didit.sdk.ui.components.FlowRow
import me.didit.sdk.ui.components.FlowScaffold
import me.didit.sdk.ui.components.FlowSheetFocusReturn
import me.didit.sdk.ui.components.FlowTopBar
import me.didit.sdk.ui.components.estimatedMinutes
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.flow.FlowFlags
import me.didit.sdk.ui.flow.flowAppName
import me.didit.sdk.ui.flow.flowIcon
import me.didit.sdk.ui.flow.isWhiteLabel
import me.didit.sdk.ui.flow.welcomeRow
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

// Matches `<key>label</key>` link markers inside the legal copy.
private val LINK_MARKER = Regex("<(\\w+)>(.*?)</\\1>")

/**
 * Fallback privacy URL, used whenever ThemeManager.privacyPolicyUrl is null, both for the legal
 * links and for DataUseSheet.
 */
const val DIDIT_PRIVACY_NOTICE_URL = "https://acme.example/terms/verification-privacy-notice"

/**
 * Terms URL bound to the termsLink key; unlike the privacy link it has no theme override.
 */
const val DIDIT_TERMS_URL = "https://acme.example/terms/identity-verification"

/**
 * Chooses between the redo header and the welcome header; appName is used only on the redo path.
 */
@Composable
private fun WelcomeHeader(
    features: List<FeatureType>,
    isResumingSession: Boolean,
    completedCount: Int,
    useSelfie: Boolean,
    useKYB: Boolean,
    redoContent: RedoContent?,
    appName: String,
) {
    // A non-null redoContent takes precedence and returns early, so the redo screen never shows
    // the logo box or the welcome title.
    if (redoContent != null) {
        BrandLine(appName, branded = false)
        RedoHead(redoContent, appName)
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The 36dp minimum keeps the row at least that tall when the 32dp vendor logo is shown;
        // the 72dp white-label logo simply grows the box.
        Box(
            modifier = Modifier.heightIn(min = 36.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (isWhiteLabel) {
                AppLogo(size = 72.dp)
            } else {
                DiditLogo(size = 32.dp)
            }
        }
        WelcomeHead(features, isResumingSession, completedCount, useSelfie, useKYB)
    }
}

/**
 * Picks the title and lede text; each when takes its first matching branch, so the order of the
 * conditions decides the result.
 */
@Composable
private fun WelcomeHead(
    features: List<FeatureType>,
    isResumingSession: Boolean,
    completedCount: Int,
    useSelfie: Boolean,
    useKYB: Boolean,
) {
    val flowColors = FlowColors.current
    // The branded welcome title is drawn in the accent color.
    var brandTitle = false
    // Resuming always wins. An active "start_title" override then forces the generic start_title
    // string ahead of the white-label, KYB and selfie variants.
    val title = when {
        isResumingSession -> stringResource(R.string.flow_back_title)
        CopyOverrides.active.containsKey("start_title") -> stringResource(R.string.start_title)
        // Only white-label flows with neither KYB nor selfie-only steps get the app-name title;
        // this branch also sets brandTitle so the title is drawn in the accent color.
        isWhiteLabel && !useKYB && !useSelfie -> {
            brandTitle = true
            stringResource(R.string.flow_welcome_title_brand, flowAppName)
        }
        useKYB -> stringResource(R.string.start_title_kyb)
        useSelfie -> stringResource(R.string.flow_welcome_title_selfie)
        else -> stringResource(R.string.start_title)
    }
    val lede = when {
        isResumingSession -> {
            // Only the steps not yet done are timed. For example, with 5 features and
            // completedCount 2, the last 3 features are estimated, and the done string receives 2
            // and 5.
            val minutesLeft = estimatedMinutes(features.drop(completedCount))
            stringResource(R.string.flow_back_done, completedCount, features.size) + " " +
                pluralStringResource(R.plurals.flow_back_left, minutesLeft, minutesLeft)
        }
        CopyOverrides.active.containsKey("start_subtitle") -> stringResource(R.string.start_subtitle)
        else -> {
            val minutes = estimatedMinutes(features)
            val duration = pluralStringResource(R.plurals.flow_welcome_minutes, minutes, minutes)
            // Checked in this order: KYB, then selfie-only, then the presence of ID verification;
            // when none match, the note is null.
            val bringNote = when {
                useKYB -> stringResource(R.string.flow_welcome_bring_company)
                useSelfie -> stringResource(R.string.flow_welcome_selfie_only)
                features.contains(FeatureType.ID_VERIFICATION) -> stringResource(R.string.flow_welcome_bring_id)
                else -> null
            }
            // listOfNotNull drops a null bring note, so the lede is then just the duration
            // sentence.
            listOfNotNull(duration, bringNote).joinToString(" ")
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = if (brandTitle) flowColors.accent else flowColors.heading,
            style = FlowType.title,
        )
        Text(
            text = lede,
            color = flowColors.textSubtle,
            style = FlowType.lede,
        )
    }
}

/**
 * Redo heading plus an optional warning note listing why earlier steps must be repeated.
 */
@Composable
internal fun RedoHead(
    redoContent: RedoContent,
    appName: String,
) {
    val flowColors = FlowColors.current
    // Clamped to at least 1 so the plural strings always get a positive count; with an empty
    // feature list the singular form is shown.
    val needingFixes = redoContent.features.size.coerceAtLeast(1)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = pluralStringResource(R.plurals.flow_redo_title, needingFixes, needingFixes),
            color = flowColors.heading,
            style = FlowType.title,
        )

        Text(
            text = pluralStringResource(R.plurals.flow_redo_text, needingFixes, needingFixes, appName),
            color = flowColors.textSubtle,
            style = FlowType.lede,
        )
    }

    // The warning note appears only when there are reasons; it shows a bold label followed by all
    // reasons joined with spaces.
    if (redoContent.reasons.isNotEmpty()) {
        FlowNote(
            iconRes = R.drawable.ic_flow_alert,
            border = flowColors.warningLine,
            background = flowColors.warningBg,
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = flowColors.heading, fontWeight = FontWeight.SemiBold)) {
                        append(stringResource(R.string.flow_redo_reason))
                    }
                    append(" ")
                    append(redoContent.reasons.joinToString(" "))
                },
                color = flowColors.text,
                style = FlowType.small,
            )
        }
    }
}

/**
 * Single line pairing a DONE dot with the flow_redo_kept string formatted with keptTitle.
 */
@Composable
private fun KeptLine(keptTitle: String) {
    val flowColors = FlowColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FlowDot(FlowCheckState.DONE)
        Text(
            text = stringResource(R.string.flow_redo_kept, keptTitle),
            color = flowColors.textSubtle,
            style = FlowType.small,
        )
    }
}

/**
 * Logo slot plus app name and a "by" caption. The logo slot shows the white-label logo, a monogram
 * when ThemeManager has a non-blank app name, or nothing.
 */
@Composable
private fun BrandLine(
    appName: String,
    branded: Boolean,
) {
    val flowColors = FlowColors.current
    val resolvedAppName = ThemeManager.appName
    // hasAppName is taken from ThemeManager.appName, while the displayed text and the monogram use
    // the appName parameter.
    val hasAppName = !resolvedAppName.isNullOrBlank()
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isWhiteLabel) {
            AppLogo(size = 36.dp)
        } else if (hasAppName) {
            // Monogram badge with the first letter of the app name.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        if (flowColors.isDark) flowColors.surface2 else Color(0xFF141414),
                        RoundedCornerShape(10.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = appName.first().toString().uppercase(),
                    color = Color.White,
                    style = FlowType.brand.copy(
                        fontSize = FlowType.lede.fontSize,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
        Column {
            if (hasAppName) {
                Text(
                    text = appName,
                    color = flowColors.heading,
                    style = FlowType.brand,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The vendor credit and its logo appear only outside white-label mode and when
                // branded is false; otherwise the branded "by" string is used without a logo.
                val showVendorCredit = !isWhiteLabel && !branded
                Text(
                    text = stringResource(
                        if (showVendorCredit) R.string.flow_welcome_by else R.string.flow_welcome_by_branded,
                    ),
                    color = flowColors.textSubtle,
                    style = FlowType.caption,
                )
                if (showVendorCredit) {
                    DiditLogo(size = 20.dp)
                }
            }
        }
    }
}

/**
 * Renders the legal consent either as a short sentence with two link buttons or as full sentences
 * whose link markers become inline links.
 */
@Composable
private fun StartLegalText(
    actionLabel: String,
    useSelfie: Boolean,
    useSessionVideo: Boolean,
    shortLegalText: Boolean,
) {
    val flowColors = FlowColors.current
    val context = LocalContext.current
    // Both layouts resolve links through this map, so the privacy link follows the theme's URL
    // when one is set.
    val userPrivacyPolicyUrl = ThemeManager.privacyPolicyUrl ?: DIDIT_PRIVACY_NOTICE_URL
    // These keys must match the marker names in the legal strings; a marker with any other key is
    // rendered as plain text.
    val legalLinks = mapOf(
        "termsLink" to DIDIT_TERMS_URL,
        "privacyLink" to userPrivacyPolicyUrl,
    )
    val legalStyle = FlowType.legal.copy(textAlign = TextAlign.Center)
    // Short layout: the accept sentence always appears, while the face and video clauses appear
    // only when their flags are set. The pieces are joined with spaces.
    if (shortLegalText) {
        val begin = stringResource(R.string.flow_legal_accept, actionLabel)
        val faceClause = if (useSelfie) stringResource(R.string.flow_legal_face, flowAppName) else null
        val videoClause = if (useSessionVideo) stringResource(R.string.flow_legal_video) else null
        Text(
            text = listOfNotNull(begin, faceClause, videoClause).joinToString(" "),
            modifier = Modifier.fillMaxWidth(),
            color = flowColors.textSubtle,
            style = legalStyle,
        )
        // The negative offset pulls the link row up toward the sentence above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-6).dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        ) {
            listOf(
                R.string.flow_legal_terms to legalLinks.getValue("termsLink"),
                R.string.flow_legal_privacy to legalLinks.getValue("privacyLink"),
            ).forEach { (labelRes, url) ->
                Box(
                    modifier = Modifier
                        .heightIn(min = 44.dp)
                        .clickable(role = Role.Button) {
                            // This path opens the URL with an ACTION_VIEW intent through the
                            // Context; the long layout uses LocalUriHandler instead.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(labelRes),
                        color = flowColors.textSubtle,
                        style = FlowType.legal.copy(textDecoration = TextDecoration.Underline),
                    )
                }
            }
        }
        return
    }
    // Long layout: the sentences from startLegalSentences are joined into one string and then
    // scanned for markers.
    val legalText = startLegalSentences(useSelfie, useSessionVideo).joinToString(" ")
    val uriHandler = LocalUriHandler.current
    // Turn each `<key>label</key>` marker into a link to the URL stored under that key.
    val annotatedLegalText = buildAnnotatedString {
        // cursor marks where the copied plain text ends. For "Read <termsLink>Terms</termsLink>
        // now", the loop appends "Read ", then a link labelled "Terms", and moves cursor past the
        // closing tag.
        var cursor = 0
        for (match in LINK_MARKER.findAll(legalText)) {
            append(legalText.substring(cursor, match.range.first))
            // Group 1 is the tag name and group 2 the label. The backreference in LINK_MARKER
            // means mismatched open and close tags never match and stay literal.
            val url = legalLinks[match.groupValues[1]]
            if (url != null) {
                withLink(
                    LinkAnnotation.Clickable(
                        tag = url,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = flowColors.textSubtle,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ),
                        linkInteractionListener = { uriHandler.openUri(url) },
                    ),
                ) {
                    append(match.groupValues[2])
                }
            } else {
                // For an unknown key the tags are dropped and only the label is appended, with an
                // empty style.
                withStyle(SpanStyle()) {
                    append(match.groupValues[2])
                }
            }
            cursor = match.range.last + 1
        }
        // Appends the tail after the last marker, or the whole string when there are no markers.
        append(legalText.substring(cursor))
    }
    Text(
        text = annotatedLegalText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DiditDimensions.spacingXXS),
        color = flowColors.textSubtle,
        style = legalStyle,
    )
}

/**
 * Entry screen of the flow. completedCount and redoContent select the welcome, welcome-back or
 * redo variant, and onContinue runs after the start click is logged.
 */
@Composable
fun StartKYCScreen(
    features: List<FeatureType>,
    completedCount: Int,
    onContinue: () -> Unit,
    onClose: (() -> Unit)? = null,
    redoContent: RedoContent? = null,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the sheet open across configuration changes.
    var showDataUse by rememberSaveable { mutableStateOf(false) }
    val dataUseFocus = remember { FocusRequester() }
    FlowSheetFocusReturn(showDataUse, dataUseFocus)
    val appName = flowAppName
    // Resuming requires at least one but not all steps done, and no redo. With 5 features:
    // completedCount 2 gives true; 0 or 5 give false.
    val isResumingSession = completedCount in 1 until features.size && redoContent == null
    var showSandboxSheet by rememberSaveable { mutableStateOf(false) }
    // remember is keyed on showSandboxSheet, so availability is re-evaluated each time the sheet
    // opens or closes; a resumed session never shows the picker.
    val showSandboxPicker = !isResumingSession && remember(showSandboxSheet) { sandboxPickerAvailable() }
    val sandboxFocus = remember { FocusRequester() }
    FlowSheetFocusReturn(showSandboxSheet, sandboxFocus)
    // Selfie-only flow: every step is face related.
    val useSelfie = features.isNotEmpty() && features.all(FeatureType::isFaceRelated)
    // A single KYB-related step switches the title, the bring note and the row texts to their KYB
    // variants.
    val useKYB = features.any(FeatureType::isKybRelated)
    val shortLegalText = FlowFlags.shortLegalText
    // The same label is passed into the legal text, so the consent sentence names the button the
    // user actually sees. flow_start is used only for short legal text when no "start_continue"
    // override is active.
    val actionLabel = when {
        isResumingSession -> stringResource(R.string.common_continue)
        !CopyOverrides.active.containsKey("start_continue") && shortLegalText -> stringResource(R.string.flow_start)
        else -> stringResource(R.string.start_continue)
    }

    // Keyed on isResumingSession, so a view event is logged on entry and again only if that mode
    // changes. The redo branch is reached because isResumingSession is false whenever redoContent
    // is set.
    LaunchedEffect(isResumingSession) {
        EventService.stepViewed(
            when {
                isResumingSession -> "welcome_back"
                redoContent != null -> "redo"
                else -> "welcome"
            },
        )
    }

    // Both the direct button path and the sandbox confirm go through this, so the click event is
    // always logged before onContinue.
    val onStart: () -> Unit = {
        EventService.buttonClicked(
            SessionEventComponent.PRIMARY_BUTTON,
            SessionEventStep.START_KYC,
            "Continue",
        )
        onContinue()
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Legal copy is hidden while resuming and whenever the sandbox picker replaces the direct
        // start.
        val legalContent: (@Composable ColumnScope.() -> Unit)? = if (!isResumingSession && !showSandboxPicker) {
            {
                StartLegalText(
                    actionLabel = actionLabel,
                    useSelfie = features.any(FeatureType::isFaceRelated),
                    useSessionVideo = DiditSdk.sessionStepData?.recordFullSessionVideo == true,
                    shortLegalText = shortLegalText,
                )
            }
        } else {
            null
        }
        FlowScaffold(
            topBar = {
                FlowTopBar(null, onClose)
            },
            legal = legalContent,
            body = {
                WelcomeHeader(features, isResumingSession, completedCount, useSelfie, useKYB, redoContent, appName)
                if (isResumingSession) {
                    SavedChip()
                }
                NodeRows(features, useKYB, if (isResumingSession) completedCount else null)
                if (!showSandboxPicker) {
                    // The privacy note and its data-use link appear only when the sandbox picker
                    // is not offered.
                    PrivacyNote(
                        rowTitle = appName,
                        onOpenDataUse = { showDataUse = true },
                        linkFocus = dataUseFocus,
                    )
                }
            },
        ) {
            // The button carries sandboxFocus, the requester paired with the sandbox sheet flag.
            Button(
                onClick = {
                    if (showSandboxPicker) {
                        showSandboxSheet = true
                    } else {
                        onStart()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(sandboxFocus),
            ) {
                Text(text = actionLabel)
            }
        }
        if (showDataUse) {
            // Shows the same privacy URL fallback as the legal text; the dismiss lambda clears the
            // flag.
            DataUseSheet(
                appName,
                features,
                isWhiteLabel,
                ThemeManager.privacyPolicyUrl ?: DIDIT_PRIVACY_NOTICE_URL,
                { showDataUse = false },
            )
        }
        if (showSandboxSheet) {
            SandboxPicker(
                DiditSdk.sessionStepData?.features.orEmpty(),
                {
                    // Confirming closes the sheet before starting; the cancel lambda only closes
                    // it.
                    showSandboxSheet = false
                    onStart()
                },
                { showSandboxSheet = false },
            )
        }
    }
}

/**
 * One FlowRow per feature, with a state dot only when activeIndex is given.
 */
@Composable
private fun NodeRows(features: List<FeatureType>, isKYB: Boolean, activeIndex: Int?) {
    val session = DiditSdk.sessionStepData
    // The UBO ownership threshold is rounded to a whole number, for example 24.6 becomes 25; it
    // stays null when the session or the value is absent.
    val threshold = session?.kybUboOwnershipThreshold?.let { kotlin.math.round(it.toDouble()).toInt() }
    Column {
        features.forEachIndexed { index, feature ->
            // True when the same feature already appeared earlier in the flow.
            val repeated = features.take(index).contains(feature)
            val row = welcomeRow(feature, isKYB, repeated, threshold)
            // With activeIndex 2: indices 0 and 1 are DONE, 2 is RUNNING, and 3 onward are
            // WAITING. A null activeIndex leaves state null.
            val state: FlowCheckState? = activeIndex?.let {
                when {
                    index < it -> FlowCheckState.DONE
                    index == it -> FlowCheckState.RUNNING
                    else -> FlowCheckState.WAITING
                }
            }
            // DONE replaces the description with the done string. RUNNING wraps the description in
            // the "next" string, or gives null when there is none. WAITING and stateless rows keep
            // row.text.
            val note: String? = when (state) {
                FlowCheckState.DONE -> stringResource(R.string.flow_row_done)
                FlowCheckState.RUNNING -> row.text?.let { desc ->
                    stringResource(R.string.flow_row_next, desc)
                }
                else -> row.text
            }
            val stateDot: (@Composable () -> Unit)? = if (state != null) {
                { FlowDot(state) }
            } else {
                null
            }
            FlowRow(
                feature.flowIcon,
                row.title,
                note,
                trailing = stateDot,
            )
        }
    }
}

/**
 * Builds the legal sentences in a fixed order: intro, optional face-recognition sentence, optional
 * session-video sentence, outro.
 */
@Composable
fun startLegalSentences(useSelfie: Boolean, useSessionVideo: Boolean): List<String> {
    val sentences = mutableListOf<String>()

    val legalIntro = stringResource(R.string.start_legal_intro)
    sentences += legalIntro

    if (useSelfie) {
        // The fallback applies only when ThemeManager.appName is null; a blank name is passed
        // through unchanged.
        val resolvedAppName = ThemeManager.appName ?: "Acme"
        sentences += stringResource(R.string.start_legal_face_recognition, resolvedAppName)
    }

    if (useSessionVideo) {
        sentences += stringResource(R.string.start_legal_session_video)
    }

    val legalOutro = stringResource(R.string.start_legal_outro)
    sentences += legalOutro

    // Returns a read-only copy of the accumulated list.
    return sentences.toList()
}

/**
 * Privacy note whose trailing link calls onOpenDataUse; the message and icon can be overridden.
 */
@Composable
fun PrivacyNote(
    rowTitle: String,
    onOpenDataUse: () -> Unit,
    linkFocus: FocusRequester,
    message: String = stringResource(R.string.flow_privacy_note),
    iconRes: Int = R.drawable.ic_flow_shield_check,
) {
    val flowColors = FlowColors.current
    val whiteLabeled = isWhiteLabel
    val resolvedAppName = ThemeManager.appName
    // The branded link text is used in white-label mode or when ThemeManager has no non-blank app
    // name; both variants are formatted with rowTitle.
    val linkText = if (whiteLabeled || resolvedAppName.isNullOrBlank()) {
        stringResource(R.string.flow_privacy_link_branded, rowTitle)
    } else {
        stringResource(R.string.flow_privacy_link, rowTitle)
    }
    val combinedText = buildAnnotatedString {
        append(message)
        append(" ")
        // Clicking the link runs onOpenDataUse instead of opening a URL; the tag only labels the
        // annotation.
        withLink(
            LinkAnnotation.Clickable(
                tag = "data-use",
                styles = TextLinkStyles(
                    style = SpanStyle(color = flowColors.accent, fontWeight = FlowType.Book),
                ),
                linkInteractionListener = { onOpenDataUse() },
            ),
        ) {
            append(linkText)
        }
    }

    FlowNote(iconRes = iconRes) {
        // linkFocus is attached to the whole text, because the link is a span inside it rather
        // than a separate node.
        Text(
            text = combinedText,
            modifier = Modifier.focusRequester(linkFocus),
            color = flowColors.text,
            style = FlowType.small,
        )
    }
}

/**
 * Pill with a check icon and the saved message; StartKYCScreen shows it only while resuming.
 */
@Composable
private fun SavedChip() {
    val flowColors = FlowColors.current
    Row(
        modifier = Modifier
            .heightIn(min = 28.dp)
            .border(1.dp, flowColors.lineStrong, CircleShape)
            .background(flowColors.surface, CircleShape)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_flow_check),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = flowColors.heading,
        )
        Text(text = stringResource(R.string.flow_back_saved), color = flowColors.text, style = FlowType.small)
    }
}

/**
 * Thin wrapper that draws DiditColoredLogo at the given size.
 */
@Composable
@JvmName("DiditLogo_8Feqmps")
fun DiditLogo(size: Dp) {
    DiditColoredLogo(size = size)
}
