/*
 * Lists the three sandbox outcomes, each bundling an English status label, string resources for
 * title, text, scenario title and scenario caption, a drawable icon and a FlowMarkTone. All values
 * are fixed at construction and read only through getters. getEntries returns the ENTRIES object
 * that nj6.b built once from values().
 */
package me.didit.sdk.features.sandbox.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;

import unnamed.nj6;
import unnamed.th1;

public enum SandboxResult {
    APPROVED("Approved", R.string.sandbox_result_approved, R.string.sandbox_result_approved_text, R.drawable.ic_flow_check, FlowMarkTone.OK, R.string.sandbox_picker_choose, R.string.sandbox_result_caption),
    IN_REVIEW("In Review", R.string.sandbox_result_review, R.string.sandbox_result_review_text, R.drawable.ic_flow_clock, FlowMarkTone.REVIEW, R.string.sandbox_scenario_title_review, R.string.sandbox_scenario_caption_review),
    DECLINED("Declined", R.string.sandbox_picker_outcome_declined, R.string.sandbox_result_declined_text, R.drawable.ic_flow_x, FlowMarkTone.BAD, R.string.sandbox_scenario_title_declined, R.string.sandbox_scenario_caption_declined);

    /**
     * Built once when the enum class initializes, from values(), whose order is APPROVED,
     * IN_REVIEW, DECLINED.
     */
    private static final th1 ENTRIES = nj6.b(values());
    private final int icon;
    private final int scenarioCaption;
    private final int scenarioTitle;
    /**
     * Literal English text rather than a resource id, so it does not change with the device
     * locale.
     */
    private final String status;
    private final int text;
    private final FlowMarkTone tone;
    private final int title;

    /**
     * All arguments are positional; swapping any of the int resource ids would compile but make
     * the getters return the wrong resources.
     */
    SandboxResult(String status, int title, int text, int icon, FlowMarkTone tone, int scenarioTitle, int scenarioCaption) {
        this.status = status;
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.tone = tone;
        this.scenarioTitle = scenarioTitle;
        this.scenarioCaption = scenarioCaption;
    }

    public static th1 getEntries() {
        return ENTRIES;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getScenarioCaption() {
        return this.scenarioCaption;
    }

    public final int getScenarioTitle() {
        return this.scenarioTitle;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getText() {
        return this.text;
    }

    public final int getTitle() {
        return this.title;
    }

    public final FlowMarkTone getTone() {
        return this.tone;
    }
}
