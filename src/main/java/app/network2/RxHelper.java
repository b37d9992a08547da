package app.network2;

import O00oo.O0000OOo_2;

import O00oo00.O0000Oo0_2;

import O0O0oO0.O0000o_2;

import io.reactivex.O0000o0_2;
import io.reactivex.O000O0o_2;
import io.reactivex.O000o00_2;
import io.reactivex.O00O00Oo_2;
import io.reactivex.O00O00o0_2;

public class RxHelper {
    private io.reactivex.disposables.O000000o_2 disposables = new io.reactivex.disposables.O000000o_2();

    // 释放所有订阅
    public void dispose() {
        // After dispose the container is null; a later add makes a new one.
        if (disposables != null) {
            disposables.O000000o();
            disposables = null;
        }
    }

    // 添加一个订阅
    public void add(io.reactivex.disposables.O00000Oo_2 disposable) {
        // Keeps the helper usable after dispose.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.O000000o_2();
        }
        disposables.O000000o(disposable);
    }


    private static O0000o_2 applyObservable(O0000o0_2 observable) {
        // Subscription and unsubscription run on the same O0000OOo_2.O00000Oo() scheduler; results
        // are delivered on O0000Oo0_2.O000000o().
        return observable.O00000o0(O0000OOo_2.O00000Oo())
                .O00000oo(O0000OOo_2.O00000Oo())
                .O000000o(O0000Oo0_2.O000000o());
    }


    public static <T> O000O0o_2<T, T> observableSchedulers() {
        return observable -> applyObservable(observable);
    }

    /**
     * Same scheduler setup as applyObservable, applied to singles.
     */
    private static O00O00Oo_2 applySingle(O000o00_2 single) {
        return single
                .subscribeOn(O0000OOo_2.O00000Oo())
                .unsubscribeOn(O0000OOo_2.O00000Oo())
                .observeOn(O0000Oo0_2.O000000o());
    }

    public static <T> O00O00o0_2<T, T> singleSchedulers() {
        return single -> applySingle(single);
    }

}
