/*
 * Collects subscriptions so they can be released together, and builds transformers that run
 * Observable and Single work on the IO scheduler. Results from those transformers are delivered on
 * the Android main thread. dispose releases the container and drops it. A later add creates a
 * fresh container, so the helper stays usable after disposal.
 */
package app.network2;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.ObservableSource;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class RxHelper {
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    // 释放所有订阅
    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
            // Clearing the field lets add detect disposal. A disposed CompositeDisposable would
            // immediately dispose anything added to it afterwards.
            disposables = null;
        }
    }

    // 添加一个订阅
    public void add(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }


    private static ObservableSource applyObservable(Observable observable) {
        // Subscription and unsubscription run on the same Schedulers.io() scheduler; results
        // are delivered on AndroidSchedulers.mainThread().
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static <T> ObservableTransformer<T, T> observableSchedulers() {
        // Meant for compose(), so that every stream built with it gets the same thread setup from
        // applyObservable.
        return observable -> applyObservable(observable);
    }

    /**
     * Single counterpart of applyObservable, with the same scheduler placement.
     */
    private static SingleSource applySingle(Single single) {
        return single
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Meant for compose() on a Single; it applies applySingle to the stream.
     */
    public static <T> SingleTransformer<T, T> singleSchedulers() {
        return single -> applySingle(single);
    }

}
