package me.didit.sdk.features.bank;

import androidx.annotation.Nullable;

/**
 * Outcome of classifying a failed credentials submit. The private constructor restricts subclasses
 * to the three nested ones.
 */
public abstract class BankCredentialSubmitError {

    private BankCredentialSubmitError() {
    }

    /**
     * The backend rejected the submit with a 400 other than `invalid_credentials`.
     * [field] names the field concerned and [reason] the problem, each when the
     * backend named one.
     */
    public static final class Invalid extends BankCredentialSubmitError {
        private final String field;
        private final BankAccountProblem reason;

        /**
         * Either value may be null: field when the backend named none, reason when it gave no
         * recognised reason.
         */
        public Invalid(String field, BankAccountProblem reason) {
            this.field = field;
            this.reason = reason;
        }

        @Nullable
        public String getField() {
            return this.field;
        }

        @Nullable
        public BankAccountProblem getReason() {
            return this.reason;
        }
    }

    /** Any failure that is neither a conflict nor a reasoned rejection. */
    public static final class Failed extends BankCredentialSubmitError {
        public Failed() {
        }
    }

    /** The backend answered 409 Conflict. */
    public static final class Conflict extends BankCredentialSubmitError {
        /**
         * Stateless, so one shared instance stands for every 409.
         */
        public static final Conflict INSTANCE = new Conflict();

        private Conflict() {
        }
    }
}
