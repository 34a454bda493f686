// Stands for kotlin.jvm.functions.Function1 (mobile_scanner's analyzer error callback).
package unnamed;

public interface AnalyzeErrorCallback extends zy1 {
}
