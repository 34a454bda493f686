// Stands for kotlinx.coroutines' JobSupport as an await source that a result is submitted to (makeCompleting).
package unnamed;

public interface AwaitResultSource {
    boolean submit(Object result);
}
