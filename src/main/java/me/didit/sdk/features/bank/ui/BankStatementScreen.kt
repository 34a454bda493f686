/*
 * Lets the user pick a bank statement file, reads it off the main thread into memory and submits
 * it through the screen's actions. StatementScreen owns three pieces of remembered state: the
 * loaded statement, a reading flag and an error text. The picker result goes to onStatementPicked,
 * which launches readBankStatement in the screen's coroutine scope and writes its outcome back
 * into that state. Until a statement is loaded, StatementPicker's dashed tile is shown; once
 * loaded, an upload card replaces it. Continue stays disabled unless the loaded statement, the
 * submission state and the offered fallbacks all allow it.
 */
package me.didit.sdk.features.bank.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.didit.sdk.R
import me.didit.sdk.features.bank.BankState
import me.didit.sdk.features.bank.BankStatement
import me.didit.sdk.features.document.components.DocumentUploadCard
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.ui.components.dashedBorder
import me.didit.sdk.ui.theme.ThemeManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The spinner shows during a local read or a submission. Continue needs all of the following: a
 * loaded statement, a submission not marked uncertain, and "statement" among the offered
 * fallbacks. Clicking it passes the current statement to uploadStatement.
 */
@Composable
internal fun ColumnScope.StatementScreen(state: BankState, actions: BankActions) {
  val context = LocalContext.current
  val statement = remember { mutableStateOf<BankStatement?>(null) }
  val reading = remember { mutableStateOf(false) }
  val error = remember { mutableStateOf<String?>(null) }
  val scope = rememberCoroutineScope()
  val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
    onStatementPicked(state, scope, reading, statement, error, context, uri)
  }
  val title = stringResource(R.string.bank_statement_title)
  val description = stringResource(R.string.bank_statement_description)
  val continueLabel = stringResource(R.string.common_continue)
  val isReading = reading.value || state.isSubmitting
  val canUpload = statement.value != null &&
    !state.submissionUncertain &&
    state.availableFallbacks.contains("statement")
  val uploadActions = listOf(
    BankButton(
      text = continueLabel,
      primary = true,
      loading = isReading,
      enabled = canUpload,
      onClick = { statement.value?.let(actions::uploadStatement) },
    ),
  )
  BankColumnScreen(title, description, null, uploadActions) {
    val formatLabel = stringResource(R.string.bank_statement_formats, 50, 6)
    // With no statement yet, the dashed picker tile is shown. Otherwise the card lets the user
    // re-pick or remove the file; removal is ignored while a submission runs.
    if (statement.value == null) {
      StatementPicker(formatLabel, enabled = !reading.value && !state.isSubmitting) {
        picker.launch(BankStatement.MIME_TYPES)
      }
    } else {
      DocumentUploadCard(
        title = stringResource(R.string.poa_doc_bank_statement),
        description = stringResource(R.string.document_choose_from_device),
        helperText = formatLabel,
        thumbnail = null,
        fileCategory = if (statement.value != null) FileTypeCategory.PDF else null,
        isDisabled = reading.value || state.isSubmitting,
        onClick = {
          if (!reading.value && !state.isSubmitting) picker.launch(BankStatement.MIME_TYPES)
        },
        onRemove = {
          if (!state.isSubmitting) {
            statement.value = null
          }
        },
        modifier = Modifier.padding(top = 25.dp),
      )
    }
    BankSectionLabel(stringResource(R.string.bank_before_upload), 20.dp)
    BankRow(
      value = stringResource(R.string.bank_download_pdf),
      icon = {},
      trailing = { Icon(painter = painterResource(R.drawable.ic_refresh), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(16.dp), tint = me.didit.sdk.ui.theme.ThemeManager.pillText) },
    )
    BankRow(
      value = stringResource(R.string.bank_include_pages),
      icon = {},
      trailing = { Icon(painter = painterResource(R.drawable.ic_eye), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(16.dp), tint = me.didit.sdk.ui.theme.ThemeManager.pillText) },
    )
    // A read failure from onStatementPicked is shown here, above any submission error that
    // FallbackError renders from the state.
    error.value?.let { BankTextNote(it) }
    FallbackError(state)
  }
}

/**
 * Validates and loads the whole file on the IO dispatcher. Validation and size failures throw
 * IllegalArgumentException with a localized message, which onStatementPicked shows to the user.
 */
internal suspend fun readBankStatement(
  context: Context,
  uri: Uri,
): BankStatement? = withContext(Dispatchers.IO) {
  val resolver = context.contentResolver
  val mime = resolver.getType(uri)
  // A type outside MIME_TYPES is rejected here, and the `!!` below relies on this check having
  // already rejected a null type.
  if (mime !in BankStatement.MIME_TYPES) {
    throw IllegalArgumentException(context.getString(R.string.upload_error_invalid_file_type))
  }
  val maxBytes = BankStatement.limitBytes(mime!!)
  val bytes = ByteArrayOutputStream().use { buffer ->
    requireNotNull(resolver.openInputStream(uri)).use { input ->
      val chunk = ByteArray(DEFAULT_BUFFER_SIZE)
      while (true) {
        // Read at most one byte past the limit so an oversized file is detected.
        val remaining = maxBytes - buffer.size()
        // The request length is at least 1, since remaining never drops below zero, so read
        // returns -1 or a positive count. Example: with a limit of 10 and 8 bytes buffered, up to
        // 3 bytes are asked for; getting all 3 makes 11, which fails the check below.
        val read = input.read(chunk, 0, min(chunk.size, remaining + 1))
        if (read == -1) break
        // A file of exactly maxBytes still passes: its next read asks for 1 byte, gets -1, and the
        // loop ends. The message shows the limit in whole mebibytes, truncated, so 5.5 MiB shows
        // as 5.
        require(buffer.size() + read <= maxBytes) {
          context.getString(
            R.string.upload_error_file_too_large_with_size,
            maxBytes / 1_048_576,
          )
        }
        buffer.write(chunk, 0, read)
      }
    }
    buffer.toByteArray()
  }
  // A zero-length file is rejected as a bad request rather than producing an empty statement.
  if (bytes.isEmpty()) {
    throw IllegalArgumentException(context.getString(R.string.upload_error_bad_request))
  }
  BankStatement(bytes, mime)
}

/**
 * Draws the tap target used before any file is chosen, with the format hint centred beneath it.
 * The icon box's corner radius is scaled from the theme's button radius.
 */
@Composable
private fun StatementPicker(formatLabel: String, enabled: Boolean, onPick: () -> Unit) {
  val theme = ThemeManager
  val brandRadius = theme.radiusButton
  Row(
    Modifier
      .padding(top = 25.dp)
      .fillMaxWidth()
      .dashedBorder(theme.pillText.copy(alpha = 0.3f), brandRadius, dashLength = 2.dp, gapLength = 2.dp)
      .clickable(enabled = enabled, role = Role.Button, onClick = onPick)
      .padding(start = 9.dp, top = 9.5.dp, end = 12.dp, bottom = 9.5.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Box(
      Modifier.size(62.dp).background(theme.surface2, RoundedCornerShape(brandRadius * 0.708f)),
      contentAlignment = Alignment.Center,
    ) {
      Icon(painter = painterResource(R.drawable.ic_document_upload), contentDescription = null, modifier = Modifier.size(36.dp), tint = theme.pillText)
    }
    Column(verticalArrangement = Arrangement.spacedBy(9.dp)) {
      Text(
        text = stringResource(R.string.poa_doc_bank_statement),
        color = theme.primary,
        style = boardText(14.875.sp, 21.25.sp, (-0.42).sp, FontWeight.SemiBold),
      )
      Text(
        text = stringResource(R.string.document_choose_from_device),
        color = theme.pillText.copy(alpha = 0.75f),
        style = boardText(12.75.sp, 17.85.sp, (-0.3).sp),
      )
    }
  }
  Text(
    text = formatLabel,
    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    color = theme.surface1,
    textAlign = TextAlign.Center,
    style = boardText(14.875.sp, 21.25.sp, (-0.37).sp),
  )
}

/**
 * The statement picker's result, under the name the decompiled lambdas (ScreenCallbackLambda) call: reads the
 * picked file into [statement] unless a read or a submit is running.
 */
@JvmName("b")
internal fun onStatementPicked(
  state: BankState,
  scope: CoroutineScope,
  reading: MutableState<Boolean>,
  statement: MutableState<BankStatement?>,
  error: MutableState<String?>,
  context: Context,
  uri: Uri?,
): Any {
  // A null uri means the picker returned nothing. Picks that arrive while a submission or an
  // earlier read is running are dropped. Clearing the old statement and error first makes the
  // screen fall back to the picker tile, with no stale message.
  if (uri != null && !state.isSubmitting && !reading.value) {
    reading.value = true
    statement.value = null
    error.value = null
    scope.launch {
      try {
        statement.value = readBankStatement(context, uri)
      } catch (cancellation: CancellationException) {
        throw cancellation
      } catch (exception: IllegalArgumentException) {
        // IllegalArgumentException carries the localized message from readBankStatement. Any other
        // failure gets the generic bad-request text.
        error.value = exception.message
      } catch (_: Exception) {
        error.value = context.getString(R.string.upload_error_bad_request)
      } finally {
        // Runs on success, failure and cancellation alike, so the reading flag is always released
        // and the picker is enabled again.
        reading.value = false
      }
    }
  }

  return Unit
}

/** StatementPicker's restart, under the name the decompiled lambdas (ThreeWayLambda) call. */
@Suppress("UNCHECKED_CAST")
internal fun statementContent(formatLabel: String, enabled: Boolean, onPick: () -> Unit, changedFlags: Int, composer: Composer, changed: Int): Any {
  // The cast lets the composable lambda be invoked directly with the supplied composer and changed
  // flags.
  val picker = (@Composable { StatementPicker(formatLabel, enabled, onPick) }) as (Composer, Int) -> Unit
  picker(composer, changedFlags or 1)
  return Unit
}
