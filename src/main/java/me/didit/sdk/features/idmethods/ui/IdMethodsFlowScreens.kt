/*
 * Compose screens for the id-method flow. They cover launching, waiting for, processing, failing
 * and confirming an external wallet; the ConnectID bank login from intro through bank choice,
 * opening, checking and failure; direct entry of a personal code (plus a phone number for mobile
 * ID) followed by a code-picking or code-comparison step; and the outcomes of a register lookup.
 * Apart from the input fields in WalletDirectView, the screens hold no state of their own. Callers
 * pass in provider, bank, failure or wallet state and callbacks, and each screen turns that into
 * strings, an icon mark and an ordered list of ProblemAction buttons for ProblemScreen, StepScreen
 * or FlowAlertScreen. A caller-supplied otherAction usually follows the screen's own primary
 * action, and MethodCountryRow shows the chosen method and country wherever a row is passed.
 */
package me.didit.sdk.features.idmethods.ui

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import me.didit.sdk.R
import me.didit.sdk.features.document.components.ChoiceGroup
import me.didit.sdk.features.idmethods.ConnectIdBank
import me.didit.sdk.features.idmethods.ConnectIdBanks
import me.didit.sdk.features.idmethods.InAppWallet
import me.didit.sdk.features.idmethods.LookupOutcome
import me.didit.sdk.features.idmethods.PersonalCodeRule
import me.didit.sdk.features.idmethods.WalletFailure
import me.didit.sdk.models.session.WalletProvider
import me.didit.sdk.ui.components.FlowAlertScreen
import me.didit.sdk.ui.components.LiveLine
import me.didit.sdk.ui.components.ProblemAction
import me.didit.sdk.ui.components.ProblemActionStyle
import me.didit.sdk.ui.components.ProblemMark
import me.didit.sdk.ui.components.ProblemScreen
import me.didit.sdk.ui.components.ProblemTone
import me.didit.sdk.ui.components.RunningRing
import me.didit.sdk.ui.components.StepHead
import me.didit.sdk.ui.components.StepNote
import me.didit.sdk.ui.components.StepScreen
import me.didit.sdk.ui.components.TipRow
import me.didit.sdk.ui.components.companyName
import me.didit.sdk.ui.components.contactText
import me.didit.sdk.ui.components.sessionReference
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/** Id-method, ConnectID and in-app wallet screens. */

private const val MOBILE_ID = "mobile_id"
/**
 * This is the fallback check for the personal code when PersonalCodeRule.of returns no rule for
 * the country. It accepts 6 to 20 characters, each a digit or a hyphen: "123-45" passes, while
 * "12345" (five characters) and "12a456" fail.
 */
private val PERSONAL_CODE = Regex("^[0-9-]{6,20}$")
/**
 * This is the phone check for mobile ID, run after spaces are removed. It needs a leading plus,
 * then a first digit from 1 to 9, then 6 to 14 more digits, so 7 to 15 digits in total. "+1234567"
 * passes; "+0123456", "1234567" without the plus and "+123456" with only six digits fail.
 */
private val PHONE = Regex("^\\+[1-9][0-9]{6,14}$")

/**
 * This is the launch screen for an external wallet provider. The title, body and button text take
 * the provider name, and the body and button switch to credential variants when [credential] is
 * true. The primary button calls [onContinue], and the note in the before slot names the company
 * when companyName() returns one, else uses the generic wording.
 */
@Composable
internal fun WalletLaunchView(
    provider: WalletProvider,
    email: String?,
    topBar: @Composable () -> Unit,
    onContinue: () -> Unit,
    otherAction: ProblemAction?,
    row: IdMethodCountryRow? = null,
    credential: Boolean = false,
) {
    val company = companyName()
    val titleStr = stringResource(R.string.idm_launch_title, provider.name)
    val bodyStr = stringResource(
        if (credential) R.string.idm_launch_body_credential else R.string.idm_launch_body,
        provider.name,
    )
    val ctaStr = stringResource(
        if (credential) R.string.idm_continue_with else R.string.id_methods_wallet_open,
        provider.name,
    )
    // Until [email] is known (and without a credential) the button loads and stays disabled.
    val waiting = email == null && !credential
    // listOfNotNull drops [otherAction] when it is null, leaving the single primary button.
    // Otherwise the primary comes first and the caller's alternative second.
    val actions = listOfNotNull(
        ProblemAction(ctaStr, style = ProblemActionStyle.PRIMARY, isLoading = waiting, enabled = !waiting, onClick = onContinue),
        otherAction,
    )
    // The mark draws the provider's wallet icon at 88 dp. The before slot holds the method/country
    // row and the info note; MethodCountryRow receives [row] even when it is null.
    ProblemScreen(
        titleStr,
        bodyStr,
        actions,
        topBar,
        mark = { WalletMark(provider.id, provider.name, size = 88.dp, cornerRadius = 24.dp) },
        before = {
            MethodCountryRow(row)
            val noteText = company?.let { stringResource(R.string.idm_launch_note, provider.name, it) }
                ?: stringResource(R.string.idm_launch_note_generic, provider.name)
            StepNote(noteText, R.drawable.ic_vf_info)
        },
    )
}

/** Waiting for the wallet; offers to open it again when [onOpenAgain] is given. */
@Composable
internal fun WalletWaitingView(
    provider: WalletProvider,
    topBar: @Composable () -> Unit,
    onOpenAgain: (() -> Unit)?,
    otherAction: ProblemAction?,
    row: IdMethodCountryRow? = null,
    credential: Boolean = false,
) {
    val titleStr = stringResource(R.string.idm_waiting_title, provider.name)
    val bodyStr = stringResource(
        if (credential) R.string.idm_waiting_body_credential else R.string.idm_waiting_body,
        provider.name,
    )
    // Unlike the launch screen, this one has no primary button. Only [otherAction], if given, goes
    // into the action list, so with no alternative the list is empty.
    ProblemScreen(
        titleStr,
        bodyStr,
        listOfNotNull(otherAction),
        topBar,
        mark = { ProblemMark(R.drawable.ic_vf_smartphone, ProblemTone.REVIEW) },
        before = if (row != null || onOpenAgain != null) {
            {
                MethodCountryRow(row)
                // The "open again" link appears only when the caller supplies [onOpenAgain]. Its
                // lead text and label are separate strings, so only the label is styled as the
                // link.
                if (onOpenAgain != null) {
                    SmallLink(
                        stringResource(R.string.idm_waiting_not_opened),
                        stringResource(R.string.idm_open_again, provider.name),
                        onOpenAgain,
                    )
                }
            }
        } else {
            // With neither a row nor a reopen callback, the slot is passed as null rather than as
            // an empty lambda, so ProblemScreen gets no before content at all.
            null
        },
    )
}

/**
 * This is a processing state with a spinner as its mark. [onBack] is handed to FlowAlertScreen as
 * onClose, so passing null gives the alert no close handler.
 */
@Composable
internal fun WalletProcessingView(onBack: (() -> Unit)?) {
    FlowAlertScreen(
        stringResource(R.string.flow_processing_title),
        stringResource(R.string.flow_processing_text),
        mark = { RunningRing(28.dp, 2.5.dp) },
        onClose = onBack,
    )
}

/**
 * This is a generic wallet failure with one retry button that calls [onRetry], followed by
 * [otherAction] when it is given. Unlike the ConnectID and in-app failure screens, it uses the
 * same title, body and icon for every cause.
 */
@Composable
internal fun WalletFailedView(
    provider: WalletProvider,
    topBar: @Composable () -> Unit,
    onRetry: () -> Unit,
    otherAction: ProblemAction?,
) {
    ProblemScreen(
        stringResource(R.string.idm_wallet_failed_title, provider.name),
        stringResource(R.string.idm_wallet_failed_body, provider.name),
        listOfNotNull(
            ProblemAction(stringResource(R.string.id_methods_wallet_retry, provider.name), style = ProblemActionStyle.PRIMARY, onClick = onRetry),
            otherAction,
        ),
        topBar,
        mark = { ProblemMark(R.drawable.ic_vf_alert, ProblemTone.REVIEW) },
    )
}

/** "[lead] [label]" line where the accented label is the tap target. */
@Composable
private fun SmallLink(lead: String, label: String, onClick: () -> Unit) {
    // The space after the lead is added here, so callers pass the lead without one. Only the label
    // span gets the accent colour and semi-bold weight; the lead keeps the textSubtle colour set
    // on the Text.
    val text = buildAnnotatedString {
        append("$lead ")
        withStyle(SpanStyle(color = FlowColors.current.accent, fontWeight = FontWeight.SemiBold)) {
            append(label)
        }
    }
    // The whole line is clickable, not just the accented label. heightIn(min = 44.dp) plus the
    // vertical padding keeps the tap area tall, and onClickLabel gives accessibility services the
    // label as the action name.
    Text(
        text,
        modifier = Modifier
            .heightIn(min = 44.dp)
            .clickable(onClickLabel = label, role = Role.Button, onClick = onClick)
            .padding(vertical = 12.dp),
        color = FlowColors.current.textSubtle,
        textAlign = TextAlign.Center,
        style = FlowType.small,
    )
}

// ── ConnectID (bank login) ────────────────────────────────────────────────────────────────────────

@Composable
internal fun ConnectIdIntroView(
    topBar: @Composable () -> Unit,
    onContinue: () -> Unit,
    otherAction: ProblemAction?,
    row: IdMethodCountryRow? = null,
) {
    // companyName() may return null. It only chooses between the company-named and the generic
    // "shared with" sentence in the bordered box below.
    val company = companyName()
    // The ConnectID-styled button goes in the bottom slot and calls [onContinue]. The action list
    // itself holds at most [otherAction].
    StepScreen(
        topBar,
        listOfNotNull(otherAction),
        bottom = { ConnectIdButton(onContinue) },
    ) {
        // The content comes in this order: the header, then the method/country row, then a
        // bordered box listing the shared fields (full name and birth date) with the sharing
        // sentence, and then three numbered steps for the bank login.
        StepHead(stringResource(R.string.idm_bank_title), stringResource(R.string.idm_cid_body))
        MethodCountryRow(row)
        // What is shared through ConnectID.
        Column(
            Modifier
                .fillMaxWidth()
                .border(1.dp, FlowColors.current.line, RoundedCornerShape(16.dp))
                .padding(start = 14.dp, top = 4.dp, end = 14.dp, bottom = 12.dp),
        ) {
            TipRow(R.drawable.ic_vf_user, stringResource(R.string.idm_cid_full_name))
            TipRow(R.drawable.ic_vf_calendar, stringResource(R.string.idm_cid_birth_date))
            val shared = company?.let { stringResource(R.string.idm_cid_shared, it) }
                ?: stringResource(R.string.idm_cid_shared_generic)
            Text(
                shared,
                modifier = Modifier.padding(top = 4.dp),
                color = FlowColors.current.textSubtle,
                style = FlowType.small,
            )
        }
        Column {
            NumberedRow(1, stringResource(R.string.idm_cid_step_choose))
            NumberedRow(2, stringResource(R.string.idm_cid_step_approve))
            NumberedRow(3, stringResource(R.string.idm_cid_step_return))
        }
    }
}

/**
 * This is a numbered step row: a circled number beside a title and an optional detail line.
 * mergeDescendants makes the number, title and detail a single accessibility node, so they are
 * read together. It is also used by PickCodeView with a detail line.
 */
@Composable
internal fun NumberedRow(number: Int, title: String, detail: String? = null) {
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(vertical = 10.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(with(LocalDensity.current) { 24.sp.toDp() })
                .border(1.dp, FlowColors.current.line, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                number.toString(),
                color = FlowColors.current.textSubtle,
                style = FlowType.small.copy(fontSize = 12.sp, lineHeight = 12.sp),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, color = FlowColors.current.heading, style = FlowType.rowTitle)
            if (detail != null) {
                Text(detail, color = FlowColors.current.textSubtle, style = FlowType.small)
            }
        }
    }
}

/**
 * This shows the bank list for ConnectIdBanks in one of three ways. It shows a problem screen when
 * loading failed or the Ready list is empty, and a spinner while the state is neither Ready nor
 * Failed. Otherwise it shows one tappable row per bank.
 */
@Composable
internal fun ConnectIdBanksView(
    banks: ConnectIdBanks,
    topBar: @Composable () -> Unit,
    onChoose: (ConnectIdBank) -> Unit,
    onRetry: () -> Unit,
    onChooseOther: () -> Unit,
    otherAction: ProblemAction?,
    row: IdMethodCountryRow? = null,
) {
    val ready = banks as? ConnectIdBanks.Ready
    val failed = banks is ConnectIdBanks.Failed
    // none is true only for a Ready state whose bank list is non-null and empty. When banks is
    // null, none stays false and the list branch below runs.
    val none = ready?.banks?.isEmpty() == true
    if (failed || none) {
        ProblemScreen(
            stringResource(if (failed) R.string.idm_bank_failed_title else R.string.idm_bank_none_title),
            stringResource(if (failed) R.string.idm_bank_failed_body else R.string.idm_bank_none_body),
            if (failed) {
                // In the Failed case, a primary "try again" calling [onRetry] comes first, then
                // [otherAction] if it is given.
                listOfNotNull(
                    ProblemAction(stringResource(R.string.vf_try_again), style = ProblemActionStyle.PRIMARY, onClick = onRetry),
                    otherAction,
                )
            } else if (otherAction != null) {
                // No banks: the other option becomes the primary one.
                listOf(otherAction.copy(style = ProblemActionStyle.PRIMARY))
            } else {
                // With no banks and no other method, the only action is a secondary contact
                // button. It calls [onChooseOther].
                listOf(ProblemAction(contactText(), style = ProblemActionStyle.SECONDARY, onClick = onChooseOther))
            },
            topBar,
            mark = { ProblemMark(R.drawable.ic_vf_landmark, ProblemTone.REVIEW) },
            before = if (row != null) {
                { MethodCountryRow(row) }
            } else {
                null
            },
        )
        // This early return stops the list screen below from also being composed in the failed or
        // empty case.
        return
    }

    StepScreen(topBar, listOfNotNull(otherAction)) {
        StepHead(stringResource(R.string.idm_cid_step_choose), null)
        MethodCountryRow(row)
        // Any state other than Ready or Failed counts as still loading. It shows a centred spinner
        // in place of the list.
        if (ready == null) {
            Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
                RunningRing(24.dp, 2.dp)
            }
        } else {
            ChoiceGroup(null) {
                // orEmpty guards a null list in Ready. Each row hands its own bank to [onChoose]
                // when tapped.
                ready.banks.orEmpty().forEach { bank ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(role = Role.Button) { onChoose(bank) }
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BankTile(bank)
                        Text(bank.name, color = FlowColors.current.heading, style = FlowType.rowTitle)
                    }
                }
            }
        }
    }
}

/**
 * This screen is shown while the chosen bank's login opens. Its action list is empty, and the mark
 * pairs the ConnectID tile and the bank tile at 56 dp, joined by a dotted line, above a spinner.
 */
@Composable
internal fun ConnectIdOpeningView(bank: ConnectIdBank, topBar: @Composable () -> Unit, row: IdMethodCountryRow? = null) {
    ProblemScreen(
        stringResource(R.string.idm_cid_opening_title, bank.name),
        stringResource(R.string.idm_cid_opening_body),
        emptyList(),
        topBar,
        mark = {
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
                // The id and name for ConnectID are literals here. "connectid" is the same id that
                // WalletConfirmedView tests for.
                WalletMark("connectid", "ConnectID", size = 56.dp, cornerRadius = 14.dp)
                // The colour is read before the Canvas because its draw block is not a composable
                // scope.
                val lineColor = FlowColors.current.line
                // Dotted connector between ConnectID and the bank.
                Canvas(Modifier.width(28.dp).height(2.dp)) {
                    // The dots come from a dash of length zero and a gap of twice the stroke
                    // width, drawn with round caps, so each dash becomes a circle as wide as the
                    // stroke. On the 28 by 2 dp canvas the line runs from 1 dp to 27 dp, inset by
                    // half the stroke so the caps stay inside. That gives 2 dp dots with centres 4
                    // dp apart: seven dots, at 1, 5, …, 25 dp.
                    drawLine(
                        color = lineColor,
                        start = Offset(size.height / 2f, center.y),
                        end = Offset(size.width - size.height / 2f, center.y),
                        strokeWidth = size.height,
                        cap = StrokeCap.Round,
                        pathEffect = DashPathEffect(floatArrayOf(0f, size.height * 2f), 0f).toComposePathEffect(),
                    )
                }
                BankTile(bank, 56.dp)
            }
        },
        before = {
            MethodCountryRow(row)
            RunningRing(28.dp, 2.5.dp)
        },
    )
}

/**
 * This screen is shown while the bank's answer is checked. The mark shows the bank tile when
 * [bank] is known and is empty otherwise, and there are no actions.
 */
@Composable
internal fun ConnectIdCheckingView(bank: ConnectIdBank?, topBar: @Composable () -> Unit, row: IdMethodCountryRow? = null) {
    ProblemScreen(
        stringResource(R.string.idm_cid_checking_title),
        stringResource(R.string.idm_cid_checking_body),
        emptyList(),
        topBar,
        mark = { bank?.let { BankTile(it, 56.dp) } },
        before = {
            MethodCountryRow(row)
            RunningRing(28.dp, 2.5.dp)
        },
    )
}

/**
 * This maps each WalletFailure to a title, body, primary action and icon. NOT_STARTED offers
 * "choose another bank" through [onChooseOther] instead of retry. Its title names the bank when
 * [bank] is known and otherwise falls back to the bank-list failure title.
 */
@Composable
internal fun ConnectIdFailedView(
    failure: WalletFailure,
    bank: ConnectIdBank?,
    topBar: @Composable () -> Unit,
    onRetry: () -> Unit,
    onChooseOther: () -> Unit,
    otherAction: ProblemAction?,
) {
    // retry is built on every call but used only for CANCELLED, EXPIRED and FAILED. NOT_STARTED
    // replaces it below.
    val retry = ProblemAction(stringResource(R.string.vf_try_again), style = ProblemActionStyle.PRIMARY, onClick = onRetry)
    val title = when (failure) {
        WalletFailure.CANCELLED -> stringResource(R.string.idm_cid_cancelled_title)
        WalletFailure.EXPIRED -> stringResource(R.string.idm_cid_expired_title)
        WalletFailure.FAILED -> stringResource(R.string.idm_cid_failed_title)
        WalletFailure.NOT_STARTED -> bank?.let { stringResource(R.string.idm_cid_unavailable_title, it.name) }
            ?: stringResource(R.string.idm_bank_failed_title)
    }
    val body = when (failure) {
        WalletFailure.CANCELLED -> stringResource(R.string.idm_retry_or_other_body)
        WalletFailure.EXPIRED -> stringResource(R.string.idm_cid_expired_body)
        WalletFailure.FAILED -> stringResource(R.string.idm_cid_failed_body)
        WalletFailure.NOT_STARTED -> stringResource(R.string.idm_cid_unavailable_body)
    }
    val primary = if (failure == WalletFailure.NOT_STARTED) {
        ProblemAction(stringResource(R.string.idm_cid_choose_another_bank), style = ProblemActionStyle.PRIMARY, onClick = onChooseOther)
    } else {
        retry
    }
    ProblemScreen(
        title, body, listOfNotNull(primary, otherAction), topBar,
        mark = { ProblemMark(icon(failure, R.drawable.ic_vf_landmark), ProblemTone.REVIEW) },
    )
}

/**
 * This picks the icon for each failure kind and is shared by ConnectIdFailedView and
 * InAppWalletFailedView. Only NOT_STARTED differs between them, through [fallback]: landmark for
 * ConnectID, smartphone for in-app wallets.
 */
private fun icon(failure: WalletFailure, fallback: Int): Int =
    when (failure) {
        WalletFailure.CANCELLED -> R.drawable.ic_vf_x
        WalletFailure.EXPIRED -> R.drawable.ic_vf_clock
        WalletFailure.FAILED -> R.drawable.ic_vf_shield
        WalletFailure.NOT_STARTED -> fallback
    }

/** The bank's logo, or its initials while the logo loads or when it is missing. */
@Composable
internal fun BankTile(bank: ConnectIdBank, size: Dp = 32.dp) {
    // The corner radius scales with size at 10/32 of it: 10 dp at the default 32 dp and 17.5 dp at
    // 56 dp. The tile's shape therefore looks the same at every size.
    val shape = RoundedCornerShape(size * 10f / 32f)
    val initials: @Composable () -> Unit = {
        Box(Modifier.size(size).clip(shape).background(FlowColors.current.accent), contentAlignment = Alignment.Center) {
            // take(1) gives the first character of the bank name, or an empty string when the name
            // is empty, in which case the tile is a plain accent square.
            Text(bank.name.take(1), color = Color.White, style = FlowType.rowTitle)
        }
    }
    val logo = bank.logoUrl
    // Without a logo URL no image request is made, and the initials tile is drawn directly.
    if (logo == null) {
        initials()
        return
    }
    // The initials tile is used for both the loading and error slots, so the same placeholder
    // shows while fetching and after a failed fetch. The image itself is cropped to the rounded
    // shape.
    SubcomposeAsyncImage(
        model = logo,
        contentDescription = null,
        modifier = Modifier.size(size).clip(shape),
        loading = { initials() },
        error = { initials() },
        contentScale = ContentScale.Crop,
    )
}

/**
 * This is the failure screen for in-app wallets, with the provider name in most strings. Every
 * failure kind gets a primary button that calls [onRetry]; only its label changes, with the
 * idm_sid_send_new label for EXPIRED, idm_sid_check_code for FAILED and "try again" for CANCELLED
 * and NOT_STARTED.
 */
@Composable
internal fun InAppWalletFailedView(
    provider: WalletProvider,
    failure: WalletFailure,
    topBar: @Composable () -> Unit,
    onRetry: () -> Unit,
    otherAction: ProblemAction?,
) {
    val name = provider.name
    val title = when (failure) {
        WalletFailure.CANCELLED -> stringResource(R.string.idm_sid_cancelled_title, name)
        WalletFailure.EXPIRED -> stringResource(R.string.idm_sid_expired_title, name)
        WalletFailure.FAILED -> stringResource(R.string.idm_sid_not_verified_title, name)
        WalletFailure.NOT_STARTED -> stringResource(R.string.idm_sid_not_started_title, name)
    }
    val body = when (failure) {
        WalletFailure.CANCELLED -> stringResource(R.string.idm_retry_or_other_body)
        WalletFailure.EXPIRED -> stringResource(R.string.idm_sid_expired_body)
        WalletFailure.FAILED -> stringResource(R.string.idm_sid_not_verified_body)
        WalletFailure.NOT_STARTED -> stringResource(R.string.idm_sid_not_started_body, name)
    }
    val primary = when (failure) {
        WalletFailure.EXPIRED -> ProblemAction(stringResource(R.string.idm_sid_send_new), style = ProblemActionStyle.PRIMARY, onClick = onRetry)
        WalletFailure.FAILED -> ProblemAction(stringResource(R.string.idm_sid_check_code), style = ProblemActionStyle.PRIMARY, onClick = onRetry)
        WalletFailure.CANCELLED -> ProblemAction(stringResource(R.string.vf_try_again), style = ProblemActionStyle.PRIMARY, onClick = onRetry)
        WalletFailure.NOT_STARTED -> ProblemAction(stringResource(R.string.vf_try_again), style = ProblemActionStyle.PRIMARY, onClick = onRetry)
    }
    ProblemScreen(
        title, body, listOfNotNull(primary, otherAction), topBar,
        mark = { ProblemMark(icon(failure, R.drawable.ic_vf_smartphone), ProblemTone.REVIEW) },
    )
}

/**
 * This is the ConnectID-styled button. It uses a fixed background colour and white icon and text
 * rather than FlowColors, and the whole rounded row calls [onVerify].
 */
@Composable
private fun ConnectIdButton(onVerify: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF111111))
            .clickable(role = Role.Button, onClick = onVerify)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_vf_rotate_cw), null, Modifier.size(18.dp), tint = Color.White)
        Text(
            stringResource(R.string.idm_cid_verify),
            color = Color.White,
            style = FlowType.button.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        )
    }
}

// ── Direct input ─────────────────────────────────────────────────────────────────────────────────

@Composable
internal fun WalletDirectView(
    provider: WalletProvider,
    countryCode: String,
    wallet: InAppWallet,
    topBar: @Composable () -> Unit,
    onSend: (String, String?) -> Unit,
    onCancel: () -> Unit,
    otherAction: ProblemAction?,
    row: IdMethodCountryRow? = null,
) {
    // This is the entry screen for the direct wallet path. Once the wallet holds a verification
    // code, or while it is cancelling, the screen hands over to a code step. Otherwise it shows
    // the personal-code form, plus a phone field for mobile ID.
    val code = wallet.verificationCode
    val isMobileId = provider.id == MOBILE_ID

    // Mobile ID shows the same code on both sides for comparison. Other providers ask the user to
    // pick the code in the app.
    if (code != null || wallet.isCancelling) {
        if (isMobileId) {
            CompareCodeView(provider, wallet, code, topBar, onCancel, row)
        } else {
            PickCodeView(provider, wallet, code, topBar, onCancel, row)
        }
        // While the code step is showing, the form below is not composed, so its remembered values
        // leave composition. If the form shows again, idNumber restarts from wallet.personalCode
        // and the phone field from its default.
        return
    }

    // This is keyed on countryCode, so the rule is looked up again only when the country changes.
    // A null rule means the PERSONAL_CODE pattern is used instead.
    val idNumberRule = remember(countryCode) { PersonalCodeRule.of(countryCode) }
    // This is keyed on wallet.personalCode, so a change in that value resets the field to it and
    // discards whatever was typed.
    var idNumber by rememberSaveable(wallet.personalCode) { mutableStateOf(wallet.personalCode) }
    // attempted turns true on the first send tap or keyboard Done and stays true while the form is
    // composed. It enables the error border and lets the rule hint apply.
    var attempted by rememberSaveable { mutableStateOf(false) }
    // The phone field starts with a calling prefix chosen from countryCode: one value for "LTU"
    // and another for every other country.
    var phone by rememberSaveable { mutableStateOf(if (countryCode == "LTU") "+370" else "+372") }
    val focusRequester = remember { FocusRequester() }

    // Validation runs on the normalized code, and the normalized code, not the raw typed text, is
    // what onSend receives.
    val normalizedId = PersonalCodeRule.normalize(idNumber, countryCode)
    val idValid = if (idNumberRule != null) idNumberRule.accepts(normalizedId) else PERSONAL_CODE.matches(normalizedId)
    // The phone is checked only for mobile ID, and only after spaces are removed. For example,
    // "+12 345 678" is tested as "+12345678" and passes.
    val canSend = idValid && (!isMobileId || PHONE.matches(phone.replace(" ", "")))
    // The rule's hint shows once sending was tried or more digits were typed than the rule allows.
    val hintRule = if (idNumberRule != null && normalizedId.isNotEmpty() && !idValid) {
        // Suppose a rule needs 11 digits. A partly typed 8-digit code shows no hint until a send
        // is attempted, but a 12-digit one shows it at once. Valid or empty codes never get a
        // hint.
        if (attempted || normalizedId.count { it.isDigit() } > idNumberRule.digits) idNumberRule else null
    } else {
        null
    }

    // This is shared by the button and both keyboards' Done action. The guard also blocks repeats
    // while wallet.isSubmitting is true. Done on an invalid form only sets attempted, since the
    // disabled button cannot be tapped.
    val onSendClick: () -> Unit = {
        attempted = true
        if (canSend && !wallet.isSubmitting) {
            onSend(normalizedId, if (isMobileId) phone.replace(" ", "") else null)
        }
    }

    StepScreen(
        topBar,
        listOfNotNull(
            ProblemAction(
                stringResource(R.string.idm_sid_send),
                style = ProblemActionStyle.PRIMARY,
                isLoading = wallet.isSubmitting,
                enabled = canSend,
                onClick = onSendClick,
            ),
            otherAction,
        ),
    ) {
        StepHead(stringResource(if (isMobileId) R.string.idm_mobile_title else R.string.idm_sid_title), null)
        MethodCountryRow(row)
        // Both fields share one border colour. It is accented when the hint applies or after a
        // failed attempt, so for mobile ID both fields are highlighted whichever value failed.
        val fieldBorder = if (hintRule != null || (attempted && !canSend)) FlowColors.current.accent else FlowColors.current.line
        val fieldModifier = Modifier
            .fillMaxWidth()
            .border(1.dp, fieldBorder, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp)
        // Only the id field gets the focus requester, so it receives the initial focus. The phone
        // field follows it in the column.
        BasicTextField(
            value = idNumber,
            onValueChange = { idNumber = it },
            modifier = fieldModifier.focusRequester(focusRequester),
            textStyle = FlowType.rowTitle.copy(color = FlowColors.current.heading),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { onSendClick() }),
            singleLine = true,
        )
        if (isMobileId) {
            BasicTextField(
                value = phone,
                onValueChange = { phone = it },
                modifier = fieldModifier,
                textStyle = FlowType.rowTitle.copy(color = FlowColors.current.heading),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(onDone = { onSendClick() }),
                singleLine = true,
            )
        }
        // Mobile ID uses a fixed footer. Other providers get a note that names the provider.
        val lower = if (isMobileId) {
            stringResource(R.string.idm_mobile_footer)
        } else {
            stringResource(R.string.idm_sid_direct_note, provider.name)
        }
        StepNote(lower, R.drawable.ic_vf_info)
        // This is keyed on the remembered requester, so focus is requested once when the form
        // enters composition, not on each recomposition. It sits after the field that owns the
        // requester.
        LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    }
}

// ── Code matching ────────────────────────────────────────────────────────────────────────────────

/** The user picks the matching code in the wallet app, following the numbered steps. */
@Composable
private fun PickCodeView(
    provider: WalletProvider,
    wallet: InAppWallet,
    code: String?,
    topBar: @Composable () -> Unit,
    onCancel: () -> Unit,
    row: IdMethodCountryRow? = null,
) {
    // The only action is a ghost cancel button. While wallet.isCancelling it reads "cancelling"
    // and is disabled; it is also disabled once wallet.isFinished.
    StepScreen(
        topBar,
        listOf(
            ProblemAction(
                stringResource(if (wallet.isCancelling) R.string.idm_cancelling else R.string.common_cancel),
                style = ProblemActionStyle.GHOST,
                enabled = !wallet.isCancelling && !wallet.isFinished,
                onClick = onCancel,
            ),
        ),
    ) {
        StepHead(stringResource(R.string.idm_sid_pick_title, provider.name), null)
        MethodCountryRow(row)
        // code can be null here because WalletDirectView also routes to this screen when
        // isCancelling alone is set. The tiles are then skipped.
        if (code != null) PickCode(code)
        Column {
            NumberedRow(1, stringResource(R.string.idm_sid_step_open, provider.name), stringResource(R.string.idm_sid_step_open_detail))
            // With no code, step 2 is formatted with an empty string in place of the code.
            NumberedRow(2, stringResource(R.string.idm_sid_step_pick, code ?: ""), stringResource(R.string.idm_sid_step_pick_detail))
            NumberedRow(3, stringResource(R.string.idm_sid_step_pin), stringResource(R.string.idm_sid_step_pin_detail))
        }
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A failed wallet replaces the live waiting line with a danger note naming the
            // provider.
            if (wallet.failed) {
                StepNote(stringResource(R.string.idm_direct_error, provider.name), R.drawable.ic_vf_alert, ProblemTone.DANGER, true)
            } else {
                LiveLine(stringResource(R.string.idm_waiting_title, provider.name))
            }
        }
    }
}

/** The code to pick, as tiles; always laid out left to right. */
@Composable
private fun PickCode(code: String) {
    // Each character of the code becomes its own 46 by 60 dp tile with 3 dp padding on each side.
    // A three-character code therefore takes 3 × 52 = 156 dp, centred in the row.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), horizontalArrangement = Arrangement.Center) {
            code.forEach { digit ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .size(46.dp, 60.dp)
                        .border(1.5.dp, FlowColors.current.accent, RoundedCornerShape(13.dp)),
                    contentAlignment = Alignment.Center,
                ) { Text(digit.toString(), color = FlowColors.current.accent, style = FlowType.rowTitle) }
            }
        }
    }
}

/** The same code is shown here and in the wallet app; the user compares them. */
@Composable
private fun CompareCodeView(
    provider: WalletProvider,
    wallet: InAppWallet,
    code: String?,
    topBar: @Composable () -> Unit,
    onMismatch: () -> Unit,
    row: IdMethodCountryRow? = null,
) {
    // The single ghost action reports a mismatch through [onMismatch], which WalletDirectView
    // wires to onCancel. It shows loading while cancelling and is disabled once wallet.isFinished,
    // as in PickCodeView.
    ProblemScreen(
        stringResource(R.string.idm_compare_title, provider.name),
        stringResource(R.string.idm_compare_body, provider.name),
        listOf(
            ProblemAction(
                stringResource(R.string.idm_codes_dont_match),
                style = ProblemActionStyle.GHOST,
                isLoading = wallet.isCancelling,
                enabled = !wallet.isFinished,
                onClick = onMismatch,
            ),
        ),
        topBar,
        mark = { ProblemMark(R.drawable.ic_vf_smartphone, ProblemTone.REVIEW) },
        before = {
            MethodCountryRow(row)
            if (code != null) ComparisonCode(code)
            if (wallet.failed) {
                StepNote(stringResource(R.string.idm_direct_error, provider.name), R.drawable.ic_vf_alert, ProblemTone.DANGER, true)
            } else {
                LiveLine(stringResource(R.string.idm_compare_waiting, provider.name))
            }
        },
    )
}

/** The comparison code in monospace figures; always laid out left to right. */
@Composable
private fun ComparisonCode(code: String) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.Center) {
            // Each character is its own Text with 3 dp of side padding. The monospace family gives
            // every digit the same width, so codes line up regardless of which digits they
            // contain.
            code.forEach { digit ->
                Box(Modifier.padding(horizontal = 3.dp), contentAlignment = Alignment.Center) {
                    Text(
                        digit.toString(),
                        color = FlowColors.current.accent,
                        style = FlowType.rowTitle.copy(fontFamily = FontFamily.Monospace),
                    )
                }
            }
        }
    }
}

@Composable
internal fun WalletConfirmedView(provider: WalletProvider, bank: ConnectIdBank?, topBar: @Composable () -> Unit) {
    // ConnectID is recognised only by the literal provider id "connectid"; every other id gets the
    // wallet wording.
    val isConnectId = provider.id == "connectid"
    val title = if (isConnectId) {
        stringResource(R.string.idm_cid_confirmed_title)
    } else {
        stringResource(R.string.idm_sid_confirmed_title, provider.name)
    }
    // The body for non-ConnectID providers names the provider. For ConnectID it names the bank
    // when one is given, otherwise it uses generic text.
    val body = when {
        !isConnectId -> stringResource(R.string.idm_sid_confirmed_body, provider.name)
        bank != null -> stringResource(R.string.idm_cid_confirmed_body, bank.name)
        else -> stringResource(R.string.idm_cid_confirmed_body_generic)
    }
    ProblemScreen(
        title,
        body,
        emptyList(),
        topBar,
        mark = { ProblemMark(R.drawable.ic_vf_shield, ProblemTone.REVIEW) },
    )
}

// ── Register lookup ──────────────────────────────────────────────────────────────────────────────

@Composable
internal fun LookupFailedView(
    outcome: LookupOutcome,
    triesLeft: Int,
    canRetry: Boolean,
    topBar: @Composable () -> Unit,
    onRetry: () -> Unit,
    onVerifyIdInstead: (() -> Unit)?,
    onUseAnotherMethod: (() -> Unit)?,
) {
    // This is the screen for a failed register lookup. Fallback buttons exist only for the
    // callbacks that are passed in, and all three candidates are built as PRIMARY, then restyled
    // per case below.
    val scanAction = onVerifyIdInstead?.let {
        ProblemAction(stringResource(R.string.idm_scan_id_instead), style = ProblemActionStyle.PRIMARY, onClick = it)
    }
    val otherMethodAction = onUseAnotherMethod?.let {
        ProblemAction(stringResource(R.string.id_methods_use_another_method), style = ProblemActionStyle.PRIMARY, onClick = it)
    }
    // fallbackAction prefers scanning the ID over another method. It is null when neither callback
    // is given.
    val fallbackAction = scanAction ?: otherMethodAction
    // retryAction is null when canRetry is false, so every listOfNotNull below then leaves it out.
    val retryAction = ProblemAction(stringResource(R.string.idm_check_try_again), style = ProblemActionStyle.PRIMARY, onClick = onRetry)
        .takeIf { canRetry }
    when {
        // PROVIDER_ERROR is checked before canRetry, so a register outage uses this layout
        // whatever the retry state or tries left.
        outcome == LookupOutcome.PROVIDER_ERROR -> {
            // With a scan option, scanning is primary and the relabelled retry becomes a ghost.
            // Without one, the relabelled retry stays primary and another method becomes the
            // ghost. The body text also switches on whether scanning is offered.
            val actions = if (scanAction != null) {
                listOfNotNull(
                    scanAction,
                    retryAction?.copy(label = stringResource(R.string.id_methods_no_match_retry), style = ProblemActionStyle.GHOST),
                )
            } else {
                listOfNotNull(
                    retryAction?.copy(label = stringResource(R.string.id_methods_no_match_retry)),
                    otherMethodAction?.copy(style = ProblemActionStyle.GHOST),
                )
            }
            ProblemScreen(
                stringResource(R.string.idm_register_down_title),
                stringResource(if (scanAction != null) R.string.idm_register_down_body else R.string.idm_register_down_body_retry),
                actions,
                topBar,
                mark = { ProblemMark(R.drawable.ic_vf_alert, ProblemTone.DANGER) },
            )
        }
        // This is a no-match result with retries allowed. Retry is primary and the fallback
        // becomes a ghost. triesLeft is passed positionally, and as null when it is zero or less.
        canRetry -> {
            ProblemScreen(
                stringResource(R.string.idm_no_match_title),
                stringResource(R.string.idm_no_match_body),
                listOfNotNull(retryAction, fallbackAction?.copy(style = ProblemActionStyle.GHOST)),
                topBar,
                { ProblemMark(R.drawable.ic_vf_user, ProblemTone.REVIEW) },
                if (triesLeft > 0) triesLeft else null,
            )
        }
        else -> {
            // Retries are exhausted and there is no outage, so only the fallback is offered. With
            // neither callback, the action list is empty.
            ProblemScreen(
                stringResource(R.string.idm_no_tries_title),
                stringResource(R.string.idm_no_tries_body),
                listOfNotNull(fallbackAction),
                topBar,
                mark = { ProblemMark(R.drawable.ic_vf_x, ProblemTone.DANGER) },
            )
        }
    }
}

@Composable
internal fun LookupSelfieNextView(topBar: @Composable () -> Unit, onTakeSelfie: () -> Unit, row: IdMethodCountryRow? = null) {
    // There is a single primary action that calls [onTakeSelfie]. The before slot is null when no
    // row is given.
    ProblemScreen(
        stringResource(R.string.idm_selfie_next_title),
        stringResource(R.string.idm_selfie_next_body),
        listOf(ProblemAction(stringResource(R.string.idm_take_selfie), style = ProblemActionStyle.PRIMARY, onClick = onTakeSelfie)),
        topBar,
        mark = { ProblemMark(R.drawable.ic_vf_user, ProblemTone.REVIEW) },
        before = if (row != null) {
            { MethodCountryRow(row) }
        } else {
            null
        },
    )
}

/** No method left to try: offers another method if one exists, else the contact action and the session reference. */
@Composable
internal fun NoWayLeftView(
    topBar: @Composable () -> Unit,
    onUseAnotherMethod: (() -> Unit)?,
    onContact: () -> Unit,
) {
    // company only matters when no other method is offered. In that case it chooses between the
    // company-named body and the generic one.
    val company = companyName()
    val title = stringResource(R.string.idm_no_way_title)
    val body = when {
        onUseAnotherMethod != null -> stringResource(R.string.idm_no_way_body_other)
        company != null -> stringResource(R.string.idm_no_way_body, company)
        else -> stringResource(R.string.idm_no_way_body_generic)
    }
    // There is always exactly one action: another method when [onUseAnotherMethod] is given, or
    // else a secondary contact button that calls [onContact].
    val action = onUseAnotherMethod?.let {
        ProblemAction(stringResource(R.string.id_methods_use_another_method), style = ProblemActionStyle.PRIMARY, onClick = it)
    } ?: ProblemAction(contactText(), style = ProblemActionStyle.SECONDARY, onClick = onContact)
    // The session reference is shown only in the contact case, when no other method exists.
    ProblemScreen(
        title,
        body,
        listOf(action),
        topBar,
        mark = { ProblemMark(R.drawable.ic_vf_alert, ProblemTone.REVIEW) },
        sessionRef = if (onUseAnotherMethod == null) sessionReference() else null,
    )
}
