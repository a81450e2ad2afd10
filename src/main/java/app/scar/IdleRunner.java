/*
 * Counts outstanding work and runs the pending callback once the count drops to zero or below.
 */
package app.scar;

public class IdleRunner {
  public int count = 0;
  public Runnable pending;

  public synchronized void acquire() {
    ++count;
  }
  public synchronized void release() {
    --count;
    runIfIdle();
  }
  public void setOnIdle(Runnable callback) {
    pending = callback;
    runIfIdle();
  }

  public final void runIfIdle() {
    Runnable cb = this.pending;
    // The callback stays set after it runs, so each later release at zero runs it again.
    boolean isIdle = count <= 0;
    if (isIdle && cb != null) {
      cb.run();
    }
  }
}
