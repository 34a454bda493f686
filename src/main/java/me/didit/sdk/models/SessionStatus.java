/*
 * Models a verification session's status as read from JSON and decides how the result screen shows
 * it. Gson maps each @SerializedName string to a constant, while fromJsonValue performs the same
 * lookup by hand over getEntries using jsonValue. The result getters pick a color, title and
 * description per constant, and three static sets answer whether a session can continue, is final
 * or is expired.
 */
package me.didit.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.Set;

import me.didit.sdk.ui.theme.DiditColors;

import unnamed.BitmapIdentityChecker;
import unnamed.ConstructorMarker;
import unnamed.EnterManuallyClick;
import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;
import unnamed.SetFactory;

public enum SessionStatus {
    @SerializedName("Not Started")
    NOT_STARTED("Not Started", "Not Started"),
    @SerializedName("In Progress")
    IN_PROGRESS("In Progress", "In Progress"),
    @SerializedName("Approved")
    APPROVED("Approved", "Approved"),
    @SerializedName("Declined")
    DECLINED("Declined", "Declined"),
    /**
     * IN_REVIEW and KYC_EXPIRED are the two constants whose displayText differs from jsonValue;
     * they show Pending Review and Expired.
     */
    @SerializedName("In Review")
    IN_REVIEW("In Review", "Pending Review"),
    @SerializedName("Pre-Review")
    PRE_REVIEW("Pre-Review", "Pre-Review"),
    @SerializedName("Expired")
    EXPIRED("Expired", "Expired"),
    @SerializedName("Abandoned")
    ABANDONED("Abandoned", "Abandoned"),
    @SerializedName("Kyc Expired")
    KYC_EXPIRED("Kyc Expired", "Expired"),
    @SerializedName("Resubmitted")
    RESUBMITTED("Resubmitted", "Resubmitted"),
    @SerializedName("Awaiting User")
    AWAITING_USER("Awaiting User", "Awaiting User");
    
    public static final Companion Companion = new Companion(null);

    public static SessionStatus fromJsonValue(String value) { return Companion.fromJsonValue(value); }
    /**
     * IN_REVIEW belongs to none of the three sets, so it is neither continuable, nor final, nor
     * expired.
     */
    private static final Set<SessionStatus> CONTINUABLE_STATES = SetFactory.of(new SessionStatus[]{NOT_STARTED, IN_PROGRESS, PRE_REVIEW, RESUBMITTED, AWAITING_USER});
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    /**
     * KYC_EXPIRED is final but not in this set, so isExpired returns false for it even though its
     * result title reads Session expired.
     */
    private static final Set<SessionStatus> EXPIRED_STATES = SetFactory.of(new SessionStatus[]{EXPIRED, ABANDONED});
    private static final Set<SessionStatus> FINAL_STATES = SetFactory.of(new SessionStatus[]{APPROVED, DECLINED, EXPIRED, ABANDONED, KYC_EXPIRED});
    private final String displayText;
    private final String jsonValue;

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Linear scan that returns the first entry whose jsonValue areEqual reports as matching,
         * or null. For example, In Review yields IN_REVIEW, while a string matching none of the
         * eleven constants yields null.
         */
        public final SessionStatus fromJsonValue(String value) {
            Object obj;
            Iterator iterator = SessionStatus.getEntries().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (BitmapIdentityChecker.areEqual(((SessionStatus) obj).getJsonValue(), value)) {
                    break;
                }
            }
            SessionStatus sessionStatus = (SessionStatus) obj;
            // Also accept the upper-case spelling of "Kyc Expired".
            if (sessionStatus == null && value.equals("KYC Expired")) {
                return SessionStatus.KYC_EXPIRED;
            }
            return sessionStatus;
        }

        /**
         * Same lookup with a fallback: a string matching no entry returns defaultStatus, and a
         * matching string ignores it.
         */
        public final SessionStatus fromJsonValue(String value, SessionStatus defaultStatus) {
            SessionStatus fromJsonValue = fromJsonValue(value);
            return fromJsonValue == null ? defaultStatus : fromJsonValue;
        }
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private SessionStatus(String jsonValue, String displayText) {
        this.jsonValue = jsonValue;
        this.displayText = displayText;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    public final long getResultColor_0d7_KjU() {
        // Covers all eleven constants in four groups, using DiditColors success, error, warning
        // and secondary. A constant added without a case reaches the default branch, which returns
        // 0L after noWhenBranchMatched.
        switch (this) {
            case APPROVED:
                return DiditColors.INSTANCE.getSuccess_0d7_KjU();
            case DECLINED:
            case EXPIRED:
            case ABANDONED:
            case KYC_EXPIRED:
                return DiditColors.INSTANCE.getError_0d7_KjU();
            case IN_REVIEW:
            case PRE_REVIEW:
                return DiditColors.INSTANCE.getWarning_0d7_KjU();
            case NOT_STARTED:
            case IN_PROGRESS:
            case RESUBMITTED:
            case AWAITING_USER:
                return DiditColors.INSTANCE.getSecondary_0d7_KjU();
            default:
                EnterManuallyClick.noWhenBranchMatched();
                return 0L;
        }
    }

    public final String getResultTitle() {
        // The default branch covers NOT_STARTED, IN_PROGRESS, IN_REVIEW, PRE_REVIEW, RESUBMITTED
        // and AWAITING_USER, so even a session that has not started gets the under-review title.
        switch (this) {
            case APPROVED:
                return "You've been verified!";
            case DECLINED:
                return "Your submission has been declined";
            case EXPIRED:
            case ABANDONED:
            case KYC_EXPIRED:
                return "Session expired";
            default:
                return "Your submission is under review";
        }
    }

    public final String getResultDescription() {
        // Grouped exactly like getResultTitle, so a status's title and description always belong
        // to the same group.
        switch (this) {
            case APPROVED:
                return "That's all, no further action needed";
            case DECLINED:
                return "We couldn't verify your information this time. Please return to the application to start the process again.";
            case EXPIRED:
            case ABANDONED:
            case KYC_EXPIRED:
                return "Your verification has expired since it was started more than 7 days ago. Need help? Contact your application's support team.";
            default:
                return "Your verification must be reviewed. You will receive a notification with the result.";
        }
    }

    /**
     * True for NOT_STARTED, IN_PROGRESS, PRE_REVIEW, RESUBMITTED and AWAITING_USER; false for
     * IN_REVIEW and every final status.
     */
    public final boolean getCanContinue() {
        return CONTINUABLE_STATES.contains(this);
    }

    public final boolean isFinal() {
        return FINAL_STATES.contains(this);
    }

    public final boolean isExpired() {
        return EXPIRED_STATES.contains(this);
    }
}
