/*
 * Shows the parties linked to a business verification and keeps asking the coordinator whether the
 * flow can move on. It reads session step data from the coordinator and splits the pending key
 * people into three groups by lowercased role and entity type. Each non-empty group is rendered as
 * a captioned list of rows, or an empty-state card appears when the list is empty. While the
 * screen is composed, a looping effect calls the coordinator's polling method every five seconds;
 * the screen only triggers that check. A row's copy action hands the party's verification link to
 * copyToClipboard, which sets a plain-text clip and shows a toast.
 */
package me.didit.sdk.features.kyb.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.PendingPartyRow
import me.didit.sdk.models.kyb.KeyPeoplePending
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Associated parties screen — displays UBOs, shareholders, and representatives
 * with their verification status in three grouped sections.
 *
 * While shown, the screen asks the coordinator every 5s, via
 * pollAwaitingPartiesAdvance(), whether the flow can move on.
 */
@Composable
internal fun AssociatedPartiesScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onBack: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen whenever the coordinator's sessionData flow emits, so
    // the groups below refresh as polling brings new data.
    val sessionData: SessionStepData? by coordinator.sessionData.collectAsState()
    // A null flow value falls back to coordinator.sessionStepData; if both are null, data is null.
    val data = sessionData ?: coordinator.sessionStepData

    // Missing data or a missing list both become an empty list, which leads to the empty-state
    // card.
    val keyPeoplePending = data?.keyPeoplePending ?: emptyList()

    // Keyed on Unit, so the loop starts once when the screen enters composition and is cancelled
    // when it leaves, not restarted on data changes. The delay comes first, so the first poll runs
    // five seconds after entry, not immediately.
    LaunchedEffect(Unit) {
        while (true) {
            delay(AWAITING_PARTIES_POLL_MS)
            coordinator.pollAwaitingPartiesAdvance()
        }
    }

    // Recomputed only when keyPeoplePending changes. A null role lowercases to null, which is not
    // in the set, so such a party is never a UBO; "UBO" becomes "ubo" and matches.
    val ubos = remember(keyPeoplePending) {
        keyPeoplePending.filter { it.role?.lowercase() in UBO_ROLES }
    }
    // Any party whose entityType is exactly "company" lands here whatever its role. A party with
    // role "ubo" and entityType "company" therefore appears under both beneficial owners and
    // shareholders.
    val shareholders = remember(keyPeoplePending) {
        keyPeoplePending.filter {
            it.role?.lowercase() in SHAREHOLDER_ROLES || it.entityType == "company"
        }
    }
    // Everything not caught above, including parties with a null role; e.g. role "Director" with
    // entityType "person" is a representative. This group never overlaps the other two.
    val representatives = remember(keyPeoplePending) {
        keyPeoplePending.filter {
            it.role?.lowercase() !in UBO_ROLES &&
                it.role?.lowercase() !in SHAREHOLDER_ROLES &&
                it.entityType != "company"
        }
    }
    // Every party falls into at least one group, since whatever fails the first two filters passes
    // the third. This is therefore true exactly when keyPeoplePending is non-empty.
    val hasParties = ubos.isNotEmpty() || shareholders.isNotEmpty() || representatives.isNotEmpty()

    // ── UI ──
    ScreenContainer(Modifier.fillMaxSize()) {
        // weight(1f) gives this scrolling column the height left over after PoweredByView, keeping
        // the footer pinned below the scrollable content.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Caps the content at 448dp wide, centred by the outer column; on narrower screens it
            // fills the width minus the horizontal padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = 448.dp)
                    .padding(horizontal = DiditDimensions.spacingXL),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingXXL))

                AwaitingUsersIcon()

                Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

                // Title
                Text(
                    text = stringResource(R.string.kyb_parties_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeManager.primary,
                    textAlign = TextAlign.Center,
                    style = FlowType.title,
                )

                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

                // Description
                Text(
                    text = stringResource(R.string.kyb_parties_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeManager.secondary,
                    textAlign = TextAlign.Center,
                    style = FlowType.lede,
                )

                Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

                // Three grouped sections
                if (!hasParties) {
                    EmptyPartiesCard()
                } else {
                    // Sections always appear in the fixed order beneficial owners, shareholders,
                    // representatives, spaced by spacingXL.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXL),
                    ) {
                        // Each section is emitted only when its group is non-empty, so no caption
                        // appears without rows beneath it.
                        if (ubos.isNotEmpty()) {
                            PartyGroupSection(
                                title = stringResource(R.string.kyb_parties_beneficial_owners),
                                parties = ubos,
                                context = context,
                            )
                        }
                        if (shareholders.isNotEmpty()) {
                            PartyGroupSection(
                                title = stringResource(R.string.kyb_parties_shareholders),
                                parties = shareholders,
                                context = context,
                            )
                        }
                        if (representatives.isNotEmpty()) {
                            PartyGroupSection(
                                title = stringResource(R.string.kyb_parties_representatives),
                                parties = representatives,
                                context = context,
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

                // Auto-advances caption
                Text(
                    text = stringResource(R.string.kyb_parties_auto_advance_note),
                    color = ThemeManager.surface1,
                    textAlign = TextAlign.Center,
                    style = DiditTypography.smallCaption,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = DiditDimensions.spacingLG),
                )
            }
        }

        // Placed outside the scrolling column, so it stays visible however long the party lists
        // grow.
        PoweredByView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DiditDimensions.spacingMD, bottom = DiditDimensions.spacingLG),
        )
    }
}

/**
 * Awaiting-users icon: a person outline with a check badge.
 */
@Composable
private fun AwaitingUsersIcon() {
    // The 60dp box holds a 56dp canvas at its top-left and a 20dp badge at its bottom-right, so
    // the badge overlaps the figure's lower-right corner.
    Box(
        modifier = Modifier.size(60.dp),
    ) {
        // Person outline: head circle and shoulder arc
        Canvas(modifier = Modifier.size(56.dp)) {
            // One stroke, scaled to the screen density through toPx, is shared by the head and the
            // shoulders so both lines match.
            val stroke = Stroke(width = 2.5.dp.toPx(), cap = StrokeCap.Round)
            // Centred at x 28dp, the middle of the 56dp canvas; with a 10dp radius the head spans
            // y 12dp to 32dp.
            drawCircle(
                color = ThemeManager.pillText,
                radius = 10.dp.toPx(),
                center = Offset(28.dp.toPx(), 22.dp.toPx()),
                style = stroke,
            )
            // The oval spans x 10dp to 46dp, centred on the head at 28dp, and starts at y 32dp
            // where the head ends. Angles run clockwise from three o'clock, so 205° plus a 130°
            // sweep ends at 335°, passing 270° at the top and drawing only the upper curve as
            // shoulders.
            drawArc(
                color = ThemeManager.pillText,
                startAngle = 205f,
                sweepAngle = 130f,
                useCenter = false,
                topLeft = Offset(10.dp.toPx(), 32.dp.toPx()),
                size = Size(36.dp.toPx(), 32.dp.toPx()),
                style = stroke,
            )
        }

        // Check-circle badge anchored to the lower-right of the icon.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(20.dp)
                .clip(CircleShape)
                .background(ThemeManager.button1),
            contentAlignment = Alignment.Center,
        ) {
            // Check mark drawn with a stroked path so the color follows ThemeManager.
            Canvas(modifier = Modifier.size(12.dp)) {
                // Thinner than the figure's stroke because the check is drawn in a 12dp canvas.
                val stroke = Stroke(width = 1.5.dp.toPx(), cap = StrokeCap.Round)
                // Points (2.5, 6) down to (5, 8.5) then up to (9.5, 3.5) in dp form a short left
                // stroke and a longer right stroke.
                val path = Path().apply {
                    moveTo(2.5.dp.toPx(), 6.dp.toPx())
                    lineTo(5.dp.toPx(), 8.5.dp.toPx())
                    lineTo(9.5.dp.toPx(), 3.5.dp.toPx())
                }
                drawPath(path, color = ThemeManager.buttonText1, style = stroke)
            }
        }
    }
}

/**
 * Empty-state card shown when KYB has no parties to list.
 */
@Composable
private fun EmptyPartiesCard() {
    // The clip and the border use the same radiusPanel shape, so the faint 10%-alpha outline
    // follows the rounded background exactly.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ThemeManager.radiusPanel))
            .background(ThemeManager.background)
            .border(
                width = 1.dp,
                color = ThemeManager.surface1.copy(alpha = 0.1f),
                shape = RoundedCornerShape(ThemeManager.radiusPanel),
            )
            .padding(DiditDimensions.spacingLG),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.kyb_parties_no_parties),
            color = ThemeManager.surface1,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Grouped section with an uppercase caption title + one row per party.
 */
@Composable
private fun PartyGroupSection(
    title: String,
    parties: List<KeyPeoplePending>,
    context: Context,
) {
    // The caption and every party row are separated by spacingSM.
    Column(
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
    ) {
        // Kotlin's uppercase() is locale-invariant, so the caption is uppercased the same way
        // whatever the device language.
        Text(
            text = title.uppercase(),
            style = DiditTypography.smallCaption.copy(
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = FlowType.tracking(0.5.sp),
            ),
            color = ThemeManager.surface1.copy(alpha = 0.6f),
            modifier = Modifier.padding(start = 4.dp),
        )
        // A party with a null verificationLink still gets a row, but its copy action does nothing
        // and shows no toast.
        parties.forEach { pending ->
            PendingPartyRow(
                pending = pending,
                onCopyLink = {
                    pending.verificationLink?.let { copyToClipboard(context, it) }
                },
            )
        }
    }
}

/**
 * Copies the given text to the system clipboard and confirms with a toast.
 */
internal fun copyToClipboard(context: Context, text: String) {
    // Resolved from the context passed in from LocalContext at the top of the screen.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "Verification Link" is the clip's label; the copied content is only the given text.
    clipboard.setPrimaryClip(
        ClipData.newPlainText("Verification Link", text),
    )
    // The confirmation text comes from string resources through the same context, so it follows
    // the app's locale.
    Toast.makeText(
        context,
        context.getString(R.string.kyb_parties_link_copied),
        Toast.LENGTH_SHORT,
    ).show()
}

// Role groupings, matched against the lowercased role
private val UBO_ROLES = setOf("ubo")
/**
 * Compared against the lowercased role, so these entries must stay lowercase for matches to
 * succeed.
 */
private val SHAREHOLDER_ROLES = setOf("shareholder")
/**
 * 5,000 ms means the coordinator is polled every five seconds while the screen is shown.
 */
private const val AWAITING_PARTIES_POLL_MS = 5_000L
