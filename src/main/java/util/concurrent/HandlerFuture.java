/*
 * Future that hands running, cancelling and result retrieval to an inner FutureTask, built from a
 * Callable or from a Runnable plus a fixed result. It declares ScheduledFuture but carries no
 * delay: getDelay, compareDelay and compareTo all throw UnsupportedOperationException, so it
 * cannot be ordered by delay.
 */
package util.concurrent;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;

public class HandlerFuture<V> implements RunnableFuture<V>, ScheduledFuture<V> {

  private final FutureTask<V> future;

  public HandlerFuture(Handler handler, Callable<V> callback) {
    future = new FutureTask<V>(callback);
  }

  /**
   * With a Runnable, get returns the supplied result, which may be null, once run completes.
   */
  public HandlerFuture(Handler handler, Runnable callback, @Nullable V result) {
    future = new FutureTask<V>(callback, result);
  }

  public int compareDelay(Delayed another) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return future.cancel(mayInterruptIfRunning);
  }

  @Override
  public int compareTo(Delayed another) {
    return compareDelay(another);
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  @Override
  public long getDelay(TimeUnit unit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isCancelled() {
    return future.isCancelled();
  }

  @Override
  public boolean isDone() {
    return future.isDone();
  }

  @Override
  public void run() {
    // FutureTask runs the task at most once; later run calls, or a run after cancel, do nothing.
    future.run();
  }

  @Override
  public V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(timeout, unit);
  }
}
