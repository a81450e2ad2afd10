package app.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Applies the API rules to a call: each reply is checked (the check may turn it into an error),
 * errors are mapped, retried as the RetryConfig for that error says, and the final error is
 * reported to onError before it reaches the subscriber.
 */
public class ApiTransformer<T> implements ObservableTransformer<T, T> {
    private final Function<T, ObservableSource<T>> check;
    private final Function<Throwable, ObservableSource<T>> mapError;
    private final Function<Throwable, RetryConfig> retry;
    private final Consumer<Throwable> onError;

    public ApiTransformer(Function<T, ObservableSource<T>> check, Function<Throwable, ObservableSource<T>> mapError,
                          Function<Throwable, RetryConfig> retry, Consumer<Throwable> onError) {
        this.check = check;
        this.mapError = mapError;
        this.retry = retry;
        this.onError = onError;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return Observable.defer(() -> {
            AtomicInteger attempts = new AtomicInteger();
            return upstream.flatMap(check).onErrorResumeNext(mapError)
                    .retryWhen(errors -> errors.flatMap(error -> {
                        RetryConfig config = retry.apply(error);
                        if (attempts.incrementAndGet() > config.maxRetries) {
                            return Observable.error(error);
                        }
                        return config.condition.get().toObservable()
                                .delay(config.delayMs, TimeUnit.MILLISECONDS)
                                .flatMap(again -> again ? Observable.just(again) : Observable.error(error));
                    }))
                    .doOnError(onError);
        });
    }
}
