// Stands for kotlin.jvm.functions.Function1 (under the name the multiplexed classes use).
package unnamed;

public interface ResultCallback extends zy1 {
}
