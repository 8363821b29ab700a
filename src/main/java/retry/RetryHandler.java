package retry;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: after a network failure (IOException) the request is sent again one second later,
 * at most three times; any other error, or a fourth failure, goes on to the observer.
 */
public class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    private int retries;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(e -> e instanceof IOException && ++retries <= 3
                ? Observable.timer(1, TimeUnit.SECONDS) : Observable.error(e));
    }
}
