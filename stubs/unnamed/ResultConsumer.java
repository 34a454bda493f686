// Stands for kotlin.jvm.functions.Function1 (a Result consumer).
package unnamed;

public interface ResultConsumer extends zy1 {
}
