/*
 * Renders the phone verification step with Jetpack Compose, driven entirely by a
 * PhoneCoordinator's state flows. PhoneVerificationView collects those flows, keeps a little local
 * UI state (the typed code and picker visibility), and composes overlays (error dialog, country
 * picker, channel selector) whenever their flags are set. It then routes on the coordinator's
 * failure value: each known failure gets its own problem screen, and the default branch shows the
 * input or code-entry content inside a bottom action bar. ChannelChoice and PhoneField are
 * stateless building blocks that report user actions through callbacks, apart from PhoneField's
 * focus flag.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.contact.ContactErrors
import me.didit.sdk.features.contact.ContactExhaustedScreen
import me.didit.sdk.features.contact.ContactFailure
import me.didit.sdk.features.contact.ContactProblemScreen
import me.didit.sdk.features.contact.ContactProblemTone
import me.didit.sdk.features.phone.PhoneCoordinator
import me.didit.sdk.features.phone.SmsUserConsentEffect
import me.didit.sdk.features.phone.components.ChannelSelector
import me.didit.sdk.features.phone.components.PhoneCountryPicker
import me.didit.sdk.features.phone.components.channelIconRes
import me.didit.sdk.features.phone.components.label
import me.didit.sdk.models.session.PhoneChannel
import me.didit.sdk.ui.components.BottomActionBarScreen
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Test tag on PhoneField's floating label. That label has its semantics cleared, so tests can find
 * it by this tag but not by its text.
 */
const val PHONE_FIELD_LABEL_TAG: String = "phone_field_label"

/**
 * Layout depends on how many channels there are. With zero or one, it shows a line naming the
 * selected channel. With exactly two, it shows side-by-side radio cards that call
 * onChannelSelected. With three or more, it shows a summary of the selected channel with a change
 * link that calls onChange. Each callback is used in only one of these branches.
 */
@Composable
internal fun ChannelChoice(channels: List<PhoneChannel>, selected: PhoneChannel, enabled: Boolean, onChannelSelected: (PhoneChannel) -> Unit, onChange: () -> Unit) {
	// An empty list also lands here, so the text always names the selected channel, even if it is
	// not in the list.
	if (channels.size <= 1) {
		Text(
			text = stringResource(R.string.contact_code_comes_by, label(selected)),
			color = ThemeManager.secondary,
			style = DiditTypography.body,
		)
	} else {
		if (channels.size == 2) {
			Text(
				text = stringResource(R.string.contact_send_by).uppercase(),
				color = ThemeManager.secondary,
				style = DiditTypography.smallCaption,
			)
			Spacer(Modifier.height(DiditDimensions.spacingMD))

			// One selectable card per channel, side by side
			Row(
				modifier = Modifier
					.height(IntrinsicSize.Min)
					.selectableGroup(),
				horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
			) {
				// The outer row's IntrinsicSize.Min height, combined with fillMaxHeight on each
				// card, gives both cards the height of the taller one. weight(1f) splits the width
				// equally.
				for (channel1 in channels) {
					val isSelected = channel1 == selected
					val shape = RoundedCornerShape(DiditDimensions.radiusPanel)
					// The selected card gets a 1.5dp primary border and the surface2 background;
					// others get a 1dp line border. When enabled is false, taps do nothing, but
					// the selected styling still shows. The RadioButton role inside
					// selectableGroup exposes the cards as a radio group to accessibility
					// services.
					Row(
						modifier = Modifier
							.weight(1f)
							.fillMaxHeight()
							.heightIn(min = 52.dp)
							.background(if (isSelected) ThemeManager.surface2 else ThemeManager.background, shape)
							.border(
								if (isSelected) 1.5.dp else 1.dp,
								if (isSelected) ThemeManager.primary else ThemeManager.line,
								shape,
							)
							.selectable(
								selected = isSelected,
								enabled = enabled,
								role = Role.RadioButton,
								onClick = { onChannelSelected(channel1) },
							)
							.padding(horizontal = DiditDimensions.spacingSM, vertical = DiditDimensions.spacingMD),
						horizontalArrangement = Arrangement.Center,
						verticalAlignment = Alignment.CenterVertically,
					) {
						// The icon is decorative: the label next to it already names the channel,
						// hence the null contentDescription.
						Icon(
							painter = painterResource(channelIconRes(channel1)),
							contentDescription = null,
							modifier = Modifier.size(18.dp),
							tint = ThemeManager.primary,
						)
						Spacer(Modifier.width(DiditDimensions.spacingSM))
						// weight with fill = false caps a long label at the space left after the
						// icon, while a short label keeps its natural width so the row can still
						// center it.
						Text(
							text = label(channel1),
							modifier = Modifier.weight(1f, fill = false),
							color = ThemeManager.primary,
							textAlign = TextAlign.Center,
							style = DiditTypography.body,
						)
					}
				}
			}

		} else {
			// Three or more channels are too many for cards, so only the current choice is shown,
			// and picking another is left to whatever onChange opens.
			val shape = RoundedCornerShape(DiditDimensions.radiusPanel)
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.border(1.dp, ThemeManager.line, shape)
					.padding(DiditDimensions.spacingLG),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Box(
					modifier = Modifier
						.size(32.dp)
						.background(ThemeManager.surface2, RoundedCornerShape(DiditDimensions.radiusSmall)),
					contentAlignment = Alignment.Center,
				) {
					Icon(
						painter = painterResource(channelIconRes(selected)),
						contentDescription = null,
						modifier = Modifier.size(18.dp),
						tint = ThemeManager.primary,
					)
				}
				Spacer(Modifier.width(DiditDimensions.spacingMD))
				Column(modifier = Modifier.weight(1f)) {
					Text(
						text = stringResource(R.string.contact_send_by),
						color = ThemeManager.secondary,
						style = DiditTypography.caption,
					)

					Text(
						text = label(selected),
						color = ThemeManager.primary,
						style = DiditTypography.bodyMedium,
					)
				}

				// The change link shares the enabled flag with the cards, so it is inert while
				// enabled is false.
				Text(
					text = stringResource(R.string.contact_change),
					modifier = Modifier
						.clickable(enabled = enabled, role = Role.Button, onClick = onChange)
						.padding(DiditDimensions.spacingSM),
					color = ThemeManager.accentText,
					style = DiditTypography.body,
				)
			}
		}
	}
}

/**
 * Only focus is held here; the number, country and error flag come from the caller, and edits flow
 * back through onValueChange. Border color follows a fixed precedence: error over focus over
 * neutral line.
 */
@Composable
internal fun PhoneField(phone: String, callingCode: String, countryCode: String, isError: Boolean, enabled: Boolean, onValueChange: (String) -> Unit, onCountryClick: () -> Unit, onDone: () -> Unit) {
	val shape = RoundedCornerShape(DiditDimensions.radiusPanel)
	// Focus is kept with remember, not rememberSaveable, so it resets to false when the composable
	// is recreated.
	var focused by remember { mutableStateOf(false) }

	// This flag decides which of two texts appears: the floating label above the input when true,
	// or the in-field placeholder when false. Exactly one of them is shown.
	val hasFocusOrText = focused || phone.isNotEmpty()

	// An error keeps the red border even while the field is focused.
	val borderColor = if (isError) {
		DiditColors.error
	} else if (focused) {
		ThemeManager.accentText
	} else {
		ThemeManager.line
	}

	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(IntrinsicSize.Min)
			.heightIn(min = 52.dp)
			.border(1.dp, borderColor, shape)
			.background(ThemeManager.background, shape),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Country selector: flag, calling code and dropdown arrow
		Row(
			modifier = Modifier
				.fillMaxHeight()
				.clickable(enabled = enabled, role = Role.Button, onClick = onCountryClick)
				.padding(horizontal = DiditDimensions.spacingMD),
			horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The flag view is given the alpha-2 code in lower case, for example "GB" becomes
			// "gb".
			RemoteFlagView(countryCode.lowercase(), modifier = Modifier.size(20.dp))
			// The calling code is stored without a plus sign, so it is added here ("44" shows as
			// "+44"). Forced LTR keeps the plus on the left in right-to-left locales.
			Text(
				text = "+$callingCode",
				color = ThemeManager.primary,
				style = DiditTypography.body.copy(textDirection = TextDirection.Ltr),
			)
			Icon(
				imageVector = Icons.Filled.KeyboardArrowDown,
				contentDescription = stringResource(R.string.contact_choose_country),
				modifier = Modifier.size(16.dp),
				tint = ThemeManager.secondary,
			)
		}

		// Vertical divider between the country selector and the number input
		Box(
			modifier = Modifier
				.padding(vertical = DiditDimensions.spacingMD)
				.width(1.dp)
				.fillMaxHeight()
				.background(
					if (isError) DiditColors.error.copy(alpha = 0.5f) else ThemeManager.line,
					RectangleShape,
				),
		)

		Column(
			modifier = Modifier
				.weight(1f)
				.padding(horizontal = DiditDimensions.spacingMD, vertical = DiditDimensions.spacingSM),
		) {
			val placeholder = stringResource(R.string.phone_placeholder)
			// Floating label, shown once the field is focused or filled
			if (hasFocusOrText) {
				// The label's semantics are cleared because the text field below already carries
				// the same string as its contentDescription, so a screen reader announces it once.
				// The label takes the border color when focused or in error, and the secondary
				// color otherwise.
				Text(
					text = placeholder,
					modifier = Modifier
						.testTag(PHONE_FIELD_LABEL_TAG)
						.clearAndSetSemantics { },
					color = if (!isError && !focused) ThemeManager.secondary else borderColor,
					style = DiditTypography.smallCaption.copy(fontSize = 12.sp, lineHeight = 16.sp),
				)
			}

			// The phone keyboard type with the Done action routes the IME Done key to onDone.
			// singleLine keeps Enter from inserting a newline.
			BasicTextField(
				value = phone,
				onValueChange = onValueChange,
				modifier = Modifier
					.fillMaxWidth()
					.onFocusChanged { focused = it.isFocused }
					.semantics { contentDescription = placeholder },
				enabled = enabled,
				textStyle = DiditTypography.body.copy(
					color = ThemeManager.primary,
					fontSize = 15.sp,
					textDirection = TextDirection.Ltr,
					lineHeight = 20.sp,
				),
				keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
				keyboardActions = KeyboardActions(onDone = { onDone() }),
				singleLine = true,
				cursorBrush = SolidColor(ThemeManager.button1),
				decorationBox = { innerTextField ->
					Box {
						// The placeholder sits inside the decoration box, behind the real input,
						// and is shown only while the field is unfocused and empty.
						if (!hasFocusOrText) {
							Text(
								text = placeholder,
								color = if (isError) DiditColors.error else ThemeManager.secondary,
								style = DiditTypography.body,
							)
						}
						innerTextField()
					}
				},
			)
		}
	}
}

/**
 * Most flows are collected as State objects rather than plain values, because they are handed to
 * PhoneVerificationContent and PhoneVerificationSendButton, which read them later.
 */
@Composable
fun PhoneVerificationView(coordinator: PhoneCoordinator, totalSteps: Int, stepIndex: Int, onClose: (() -> Unit)? = null, onComplete: () -> Unit) {
	val phoneNumber = coordinator.phoneNumber.collectAsState()
	val countryCallingCode = coordinator.countryCallingCode.collectAsState()
	val countryAlpha2Code = coordinator.countryAlpha2Code.collectAsState()
	val selectedChannel = coordinator.selectedChannel.collectAsState()
	val availableChannels = coordinator.availableChannels.collectAsState()
	val showOTPInput = coordinator.showOTPInput.collectAsState()
	val codeSize = coordinator.codeSize.collectAsState()
	val sendAttempt by coordinator.sendAttempt.collectAsState()
	val isSendingCode = coordinator.isSendingCode.collectAsState()
	val isVerifyingCode = coordinator.isVerifyingCode.collectAsState()
	val errorMessage = coordinator.errorMessage.collectAsState()
	val errorTitle by coordinator.errorTitle.collectAsState()
	val codeError = coordinator.codeError.collectAsState()
	val showWrongCode = coordinator.showWrongCode.collectAsState()
	val failure by coordinator.failure.collectAsState()
	val countdown = coordinator.countdown.collectAsState()
	val canResend = coordinator.canResend.collectAsState()
	val isPhonePreFilled = coordinator.isPhonePreFilled.collectAsState()
	val facts = coordinator.facts.collectAsState()

	// The typed code uses rememberSaveable, so it survives configuration changes. The picker flags
	// use plain remember, so the pickers close after recreation.
	val otpCode = rememberSaveable { mutableStateOf("") }
	val showCountryPicker = remember { mutableStateOf(false) }
	val showChannelSelector = remember { mutableStateOf(false) }
	// The step shown to the user is one-based: a stepIndex of 0 is displayed as step 1.
	val step = stepIndex + 1

	// Going back is ignored while a send or verification is in flight. Otherwise it clears the
	// typed code before asking the coordinator to return to number input.
	val onBack = {
		if (!isSendingCode.value && !isVerifyingCode.value) {
			otpCode.value = ""
			coordinator.goBackToInput()
		}
	}

	// The session data is read once per composition lifetime; later changes to
	// DiditSdk.sessionStepData are not picked up here.
	val sessionStepData = remember { DiditSdk.sessionStepData }
	// Missing session data counts as not sandbox.
	val isSandbox = sessionStepData != null && sessionStepData.isSandbox
	// Countries come from the allowed-channel restrictions when those exist, otherwise from the
	// full calling-code list, keeping only each pair's first element. Because the key is the
	// remembered session data, this is effectively computed once.
	val countries = remember(sessionStepData) {
		val phoneAllowedChannels = sessionStepData?.phoneAllowedChannels
		if (phoneAllowedChannels != null && phoneAllowedChannels.hasCountryRestrictions) {
			phoneAllowedChannels.allowedCountryCodes()
		} else {
			CountryUtils.getAllCountriesWithCallingCodes().map { it.first as String }
		}
	}
	// SMS auto-read runs only outside sandbox, only after at least one send, and only when SMS is
	// the selected channel. A received code is dropped while isVerifyingCode is true, so it does
	// not replace the code being checked.
	if (!isSandbox && sendAttempt > 0 && selectedChannel.value == PhoneChannel.SMS) {
		SmsUserConsentEffect(sendAttempt, codeSize.value) { received ->
			if (!coordinator.isVerifyingCode.value) {
				otpCode.value = received
			}
		}
	}
	// The alert appears only during code entry. Both the confirm button and dismissing the dialog
	// clear the typed code and the coordinator's error. The title falls back to a generic string
	// when errorTitle is null.
	if (errorMessage.value != null && showOTPInput.value) {
		val dismissError = {
			otpCode.value = ""
			coordinator.dismissError()
		}
		SdkAlertDialog(
			onDismiss = dismissError,
			confirmButton = {
				TextButton(onClick = dismissError) {
					Text(stringResource(android.R.string.ok))
				}
			},
			title = { Text(errorTitle ?: stringResource(R.string.verification_error_title)) },
			text = { Text(errorMessage.value ?: "") },
		)
	}
	// Choosing a country goes straight to the coordinator, and the close lambda hides the picker.
	if (showCountryPicker.value) {
		PhoneCountryPicker(
			countries,
			countryAlpha2Code.value,
			coordinator::selectCountry,
			{ showCountryPicker.value = false },
		)
	}
	if (showChannelSelector.value) {
		ChannelSelector(
			availableChannels.value,
			selectedChannel.value,
			coordinator::selectChannel,
			{ showChannelSelector.value = false },
		)
	}

	// Both values are recomputed on every recomposition. otherChannel is null when there is no
	// alternative channel.
	val otherChannel = coordinator.otherChannel()
	val formatted = coordinator.formatPhoneForDisplay()

	// Binding failure to a local val lets the is-check smart cast f, which the delegated property
	// itself cannot be.
	when (val f = failure) {
		ContactFailure.SendsExhausted -> ContactExhaustedScreen(
			step,
			totalSteps,
			onClose,
			isVerifyingCode.value,
			coordinator::continueAfterExhaustion,
		)
		// An expired code is cleared before a new one is requested on the same channel.
		ContactFailure.CodeExpired -> ContactProblemScreen(
			step,
			totalSteps,
			onBack,
			onClose,
			R.drawable.ic_tr_clock,
			ContactProblemTone.WARNING,
			stringResource(R.string.contact_code_expired_title),
			stringResource(R.string.contact_code_expired_body),
			primaryLabel = stringResource(R.string.contact_send_new_code),
			onPrimary = {
				otpCode.value = ""
				coordinator.sendOn(selectedChannel.value)
			},
		)
		// The body text mentions the alternative channel only when one exists. The secondary
		// label, icon and action are all null when otherChannel is null, so the second button is
		// offered only when there is an alternative.
		ContactFailure.NotSent -> ContactProblemScreen(
			step,
			totalSteps,
			onBack,
			onClose,
			channelIconRes(selectedChannel.value),
			ContactProblemTone.WARNING,
			stringResource(R.string.contact_not_sent_title),
			if (otherChannel != null) {
				stringResource(R.string.contact_not_sent_phone_other, label(otherChannel))
			} else {
				stringResource(R.string.contact_not_sent_phone)
			},
			Pair(formatted, stringResource(R.string.contact_number_tried)),
			R.drawable.ic_feature_phone,
			onBack,
			stringResource(R.string.contact_try_again),
			onPrimary = { coordinator.sendOn(selectedChannel.value) },
			secondaryLabel = otherChannel?.let { stringResource(R.string.contact_send_by_channel, label(it)) },
			secondaryIcon = otherChannel?.let { channelIconRes(it) },
			onSecondary = otherChannel?.let { channel -> { coordinator.sendOn(channel) } },
		)
		is ContactFailure.TooManyTries -> {
			// retryAfterSeconds is optional; when present it is narrowed to Int for formatWait,
			// for example 90 becomes 90. Without it, a generic body is used.
			val seconds = f.retryAfterSeconds
			val body = if (seconds != null) {
				stringResource(R.string.contact_too_many_body_wait, ContactErrors.formatWait(seconds.toInt()))
			} else {
				stringResource(R.string.contact_too_many_body)
			}
			ContactProblemScreen(
				step,
				totalSteps,
				onBack,
				onClose,
				R.drawable.ic_tr_timer,
				ContactProblemTone.NEUTRAL,
				stringResource(R.string.contact_too_many_title),
				body,
				primaryLabel = stringResource(if (isPhonePreFilled.value) R.string.contact_try_again else R.string.contact_use_different_number),
				primaryLoading = false,
				onPrimary = if (isPhonePreFilled.value) {
					{ coordinator.sendOn(selectedChannel.value) }
				} else {
					onBack
				},
			)
		}
		else -> {
			// This branch covers no failure as well as Field failures; only a Field failure passes
			// its error to the content, and every other case passes null.
			val fieldError = (f as? ContactFailure.Field)?.error
			// Both builders return functions that are invoked with the bottom action bar's scope
			// as receiver, which is why they are called as content(this) and sendButton(this).
			val content = PhoneVerificationContent(
				onBack, step, totalSteps, onClose, fieldError, coordinator, LocalSoftwareKeyboardController.current, isSandbox,
				otpCode, otherChannel, showOTPInput, codeSize, phoneNumber, countryCallingCode, countryAlpha2Code, isSendingCode,
				isPhonePreFilled, showCountryPicker, errorMessage, availableChannels, selectedChannel, showChannelSelector, formatted,
				isVerifyingCode, codeError, showWrongCode, facts, canResend, countdown,
			)
			val sendButton = PhoneVerificationSendButton(coordinator, showOTPInput, isSendingCode, phoneNumber, countdown)
			BottomActionBarScreen(content = { content(this) }, actions = { sendButton(this) })
		}
	}
}
