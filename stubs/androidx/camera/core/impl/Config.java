// Stands for androidx.camera.core.impl.Config (CameraX, not served here): a use case's settings,
// each kept under an Option.
package androidx.camera.core.impl;

public interface Config {
    /** How an option's value stands against another value for the same option. */
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        HIGH_PRIORITY_REQUIRED,
        REQUIRED,
        OPTIONAL
    }

    <T> T retrieveOption(Option<T> id, T valueIfMissing);

    /** The key of one option; options are equal when their ids are. */
    final class Option<T> {
        private final String id;
        private final Class<?> valueClass;
        private final Object token;

        private Option(String id, Class<?> valueClass, Object token) {
            this.id = id;
            this.valueClass = valueClass;
            this.token = token;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id, valueClass, null);
        }

        public static <T> Option<T> create(String id, Class<?> valueClass, Object token) {
            return new Option<>(id, valueClass, token);
        }

        public String getId() {
            return id;
        }

        public Class<?> getValueClass() {
            return valueClass;
        }

        public Object getToken() {
            return token;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Option && id.equals(((Option<?>) other).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }
}
