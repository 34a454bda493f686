/*
 * Renders the screen shown between features of a verification flow. It has a top bar, an optional
 * step counter chip, artwork, a title and text from repeatCopy, a checklist of the steps reached
 * so far, and a Continue button that calls onContinue. The artwork depends on the feature. ID
 * verification gets RepeatVideo, a looping clip with a poster image picked by the theme's dark
 * flag. Every other feature gets RepeatArt, two RepeatTile boxes joined by an arrow above a row of
 * progress dots. Both variants use a 170 dp tall frame clipped to ArtShape.
 */
package me.didit.sdk.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.face.ui.LoopingVideoWithPoster
import me.didit.sdk.ui.components.FlowButton
import me.didit.sdk.ui.components.FlowCheck
import me.didit.sdk.ui.components.FlowCheckState
import me.didit.sdk.ui.components.FlowCounterChip
import me.didit.sdk.ui.components.FlowScaffold
import me.didit.sdk.ui.components.FlowTopBar
import me.didit.sdk.ui.components.animationsDisabled
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.flow.NodePosition
import me.didit.sdk.ui.flow.flowAppName
import me.didit.sdk.ui.flow.flowIcon
import me.didit.sdk.ui.flow.repeatCopy
import me.didit.sdk.ui.flow.stepWords
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/**
 * Width-to-height ratio of the video box; with fillMaxWidth, a 300 dp wide box gets a height of
 * about 145.7 dp, centred inside the 170 dp frame.
 */
private const val VIDEO_ASPECT = 2.0588236f

/**
 * Transition screen shown between flow features. The ID verification step plays a looping video;
 * every other step shows the feature's tile art with the step dots.
 */
@Composable
fun FeatureTransitionScreen(
    node: NodePosition,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
    onContinue: () -> Unit
) {
    val c = FlowColors.current
    // The questionnaire title is reached through safe calls, so a missing sessionStepData passes
    // null to repeatCopy rather than throwing.
    val copy = repeatCopy(node.feature, flowAppName, DiditSdk.sessionStepData?.questionnaire?.title, node)

    // Keyed on node, so recompositions of the same node log the view once, while moving to a
    // different node relaunches the effect and logs again.
    LaunchedEffect(node) { EventService.stepViewed("transition", node.index, node.total) }

    FlowScaffold(
        topBar = { FlowTopBar(null, onClose, currentStep, totalSteps) },
        bodyAlignment = Alignment.CenterHorizontally,
        body = {
            stepWords(node)?.let { FlowCounterChip(it) }
            if (node.feature == FeatureType.ID_VERIFICATION) RepeatVideo() else RepeatArt(node)
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(copy.title, color = c.heading, textAlign = TextAlign.Center, style = FlowType.title)
                Text(copy.text, color = c.textSubtle, textAlign = TextAlign.Center, style = FlowType.lede)
            }
            Column(
                Modifier.widthIn(max = 300.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Lists every step up to the current one; for index 3, steps 1 and 2 show DONE and
                // step 3 shows RUNNING. An index below 1 gives an empty range and no rows.
                for (i in 1..node.index) {
                    // Each row asks stepWords for that index and falls back to the current
                    // screen's title when it returns null.
                    val title = stepWords(node.copy(index = i)) ?: copy.title
                    FlowCheck(title, if (i < node.index) FlowCheckState.DONE else FlowCheckState.RUNNING)
                }
            }
        }
    ) {
        FlowButton(stringResource(R.string.common_continue), onContinue)
    }
}

@Composable
private fun RepeatArt(node: NodePosition) {
    val c = FlowColors.current
    // DOCUMENT_AI uses the file icon instead of the feature's flowIcon.
    val formsOnly = node.feature == FeatureType.DOCUMENT_AI
    val featureIcon = if (formsOnly) R.drawable.ic_flow_file_text else node.feature.flowIcon
    // clearAndSetSemantics with an empty block drops this whole decorative block from the
    // accessibility tree.
    Column(
        modifier = Modifier.fillMaxWidth().height(170.dp).clip(ArtShape).background(c.plate).clearAndSetSemantics { },
        verticalArrangement = Arrangement.spacedBy(18.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left tile passes no number, so its badge shows a check mark; the right tile
            // carries the current step number.
            RepeatTile(featureIcon, null)
            Icon(painterResource(R.drawable.ic_flow_arrow_right), null, Modifier.size(22.dp), tint = c.textFaint)
            RepeatTile(featureIcon, node.index)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One dot per step. For total 4 and index 2, dot 1 is success-coloured, dot 2 is a
            // wider 22 dp accent pill, and dots 3 and 4 use lineStrong.
            for (i in 1..node.total) {
                Box(Modifier.size(width = if (i == node.index) 22.dp else 8.dp, height = 8.dp).background(
                    when {
                        i < node.index -> c.success
                        i == node.index -> c.accent
                        else -> c.lineStrong
                    },
                    RoundedCornerShape(4.dp)
                ))
            }
        }
    }
}

@Composable
private fun RepeatTile(icon: Int, number: Int?) {
    val c = FlowColors.current
    val numbered = number != null
    val shape = RoundedCornerShape(24.dp)
    // The outer box is the same size as the tile so the badge can align TopEnd and be offset 8 dp
    // outward, overlapping the corner without enlarging the layout.
    Box(Modifier.size(108.dp)) {
        Box(
            Modifier.size(108.dp)
                .background(if (numbered) c.accentSoft else c.surface2, shape)
                .border(2.dp, if (numbered) c.accent else c.line, shape),
            contentAlignment = Alignment.Center
        ) {
            Icon(painterResource(icon), null, Modifier.size(40.dp), tint = if (numbered) c.accent else c.textSubtle)
        }
        // Corner badge: the step number, or a check mark on the unnumbered tile
        Box(
            Modifier.align(Alignment.TopEnd).offset(8.dp, (-8).dp).size(24.dp)
                .background(if (numbered) c.accent else c.successBg, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            if (number != null) Text("$number", color = c.onAccent, style = FlowType.chip)
            else Icon(painterResource(R.drawable.ic_flow_check), null, Modifier.size(14.dp), tint = c.success)
        }
    }
}

@Composable
private fun RepeatVideo() {
    val context = LocalContext.current
    val c = FlowColors.current
    val dark = c.isDark
    val label = stringResource(R.string.flow_repeat_id_video_label)
    // Play the video only outside previews and when system animations are enabled
    val animated = !LocalInspectionMode.current && !remember { animationsDisabled(context) }
    // mergeDescendants with a label and Role.Image makes accessibility services announce the video
    // area as a single described image.
    Box(
        modifier = Modifier.fillMaxWidth().height(170.dp)
            .clip(ArtShape).background(c.plate)
            .border(1.dp, c.plateLine, ArtShape)
            .semantics(mergeDescendants = true) { contentDescription = label; role = Role.Image }
    ) {
        Box(Modifier.align(Alignment.Center).fillMaxWidth().aspectRatio(VIDEO_ASPECT)) {
            // The video resource is chosen by the same dark flag as the poster, so clip and poster
            // always match the theme; the trailing lambda supplies the poster Image, cropped to
            // the box.
            LoopingVideoWithPoster(
                if (dark) R.raw.repeat_second_dark else R.raw.repeat_second_light,
                animated,
                Modifier.matchParentSize()
            ) {
                Image(
                    painter = painterResource(if (dark) R.drawable.repeat_second_poster_dark else R.drawable.repeat_second_poster_light),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Shared by RepeatArt and RepeatVideo for both clipping and border, so the two artwork variants
 * keep identical corners.
 */
private val ArtShape = RoundedCornerShape(20.dp)
