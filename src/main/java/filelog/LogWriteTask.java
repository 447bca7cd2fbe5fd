/*
 * Runnable that passes its LogWorker to LogWorker.process and writes any exception it throws to
 * FileLogger.
 */
package filelog;

public final class LogWriteTask implements Runnable{
    public final LogWorker target;


    public LogWriteTask(LogWorker target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            LogWorker.process(target);
        } catch (Exception e) {
            FileLogger.writeThrowable(e);
        }

    }
}
