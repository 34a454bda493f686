package me.didit.sdk.features.bank;

/** Why a direct account-link submit did not stand. */
public abstract class BankAccountSubmitError {

    /**
     * The private constructor limits subclasses to the three nested ones, so a caller can check
     * them exhaustively.
     */
    private BankAccountSubmitError() {
    }

    /** The fields were rejected; [field] names the field concerned, when the backend named one. */
    public static final class Invalid extends BankAccountSubmitError {
        private final String field;
        private final BankAccountProblem reason;

        public Invalid(String field, BankAccountProblem reason) {
            this.field = field;
            this.reason = reason;
        }

        public String getField() {
            return field;
        }

        public BankAccountProblem getReason() {
            return reason;
        }
    }

    /** A failure that is neither a conflict nor a reasoned rejection. */
    public static final class Failed extends BankAccountSubmitError {
        /**
         * Carries no detail, so any two Failed values mean the same thing.
         */
        public Failed() {
        }
    }

    /** The backend reported a conflict with the session's state. */
    public static final class Conflict extends BankAccountSubmitError {
        /**
         * Stateless, so one shared instance serves every conflict.
         */
        public static final Conflict INSTANCE = new Conflict();

        private Conflict() {
        }
    }
}
