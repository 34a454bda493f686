// Stands for an R8 group of Runnables over a Kotlin function (kind 5: AndroidViewHolder's posted update runs it).
package unnamed;

public final class RunnableAction implements Runnable {
    private final kotlin.jvm.functions.Function0<?> action;
    public final byte kind;

    public RunnableAction(kotlin.jvm.functions.Function0<?> action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
