package app.rx;

import io.reactivex.Single;

/**
 * How a failed API call is retried: up to maxRetries more attempts, each after delayMs and only
 * if the condition's Single answers true. The default retries nothing.
 */
public class RetryConfig {
    public final int maxRetries;
    public final long delayMs;
    public final Condition condition;

    public RetryConfig() {
        this(0, 0, () -> Single.just(false));
    }

    public RetryConfig(int maxRetries, long delayMs, Condition condition) {
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
        this.condition = condition;
    }

    public interface Condition {
        Single<Boolean> get();
    }
}
