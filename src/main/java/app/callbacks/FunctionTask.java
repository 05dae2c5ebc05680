/*
 * Runs a Kotlin Function0 on demand: mode 0 passes it to c0_2.a, mode 1 to c0_2.c, and any other
 * mode invokes it directly and discards its result.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

public final class FunctionTask implements Runnable {

    public final int mode;
    public final Function0 function;

    public FunctionTask(Function0 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.inmobi.media.c0_2.a(this.function);
                return;
            case 1:
                com.inmobi.media.c0_2.c(this.function);
                return;
            default:
                this.function.invoke();
                return;
        }
    }
}
