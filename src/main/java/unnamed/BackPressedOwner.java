/*
 * Marks a lifecycle holder that also supplies a back-pressed dispatcher.
 */
package unnamed;

public interface BackPressedOwner extends LifecycleHolder {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
