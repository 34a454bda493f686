// Stands for a credential request whose selector UI is launched (its result callback hears failure).
package unnamed;

public interface SelectorLaunchRunner {
    SelectorLaunchTask.ErrorCallback resultCallback();
}
