// Stands for kotlin.jvm.functions.Function0 (AndroidComposeView's out-of-frame task).
package unnamed;

public interface OutOfFrameTask extends kotlin.jvm.functions.Function0 {
}
