/*
 * Base presenter that runs network requests as RxJava streams and turns their outcomes into view
 * states and callbacks. subscribeRequest subscribes on the worker scheduler, shows loading when
 * subscribed, and on the main thread routes a BaseBean by its code to success, empty or error.
 * requestWithCache follows the same path through CacheHelper with a PhoneRsp result. Each
 * subscription goes through addDisposable. onDestroy calls disposeRequests, releases the model and
 * nulls model, view and disposables.
 */
package base.mvp;

import app.account.UserManager;

import app.callback2.QueryCallback;

import mainthread.MainThreadSchedulers;

import workerthread.WorkerSchedulers;

import android.text.TextUtils;

import com.ld.lib_base.bean.BaseBean;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.cache.CacheHelper;
import com.ld.lib_common.cache.CacheRequest;
import com.ld.lib_common.cache.QueryModel;
import com.ld.lib_common.net.SmileException;
import com.ld.lib_common.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class  BasePresenter<M extends ApiModel, V extends View2> implements Presenter {

    /**
     * Uses the runtime subclass name, so each concrete presenter gets its own tag.
     */
    final protected String tag = getClass().getSimpleName();
    protected M model;
    protected V view;

    /**
     * Created on the first addDisposable call and set back to null in onDestroy.
     */
    protected io.reactivex.disposables.O000000o_2 disposables;

    /**
     * Both arguments are checked for null before they are stored. onCreate runs last, but it still
     * runs before subclass constructor bodies and field initializers.
     */
    public BasePresenter(M model, V view) {
        Preconditions.checkNotNull(model, "%s cannot be null", new Object[]{ApiModel.class.getName()});
        Preconditions.checkNotNull(view, "%s cannot be null", new Object[]{View2.class.getName()});
        this.model = model;
        this.view = view;

        onCreate();
    }

    /**
     * The model stays null here, so onDestroy skips model.release.
     */
    public BasePresenter(V view) {
        Preconditions.checkNotNull(view, "%s cannot be null", new Object[]{View2.class.getName()});
        this.view = view;
        onCreate();
    }

    /**
     * Leaves model and view null; only onCreate runs.
     */
    public BasePresenter() {
        this.onCreate();
    }


    /**
     * Empty hook called from every constructor.
     */
    @Override
    public void onCreate() {
    }

    /**
     * disposeRequests runs before the references are nulled; release is called only when a model
     * was supplied.
     */
    @Override
    public void onDestroy() {
        disposeRequests();
        if (model != null) {
            model.release();
        }
        model = null;
        view = null;
        disposables = null;
    }

    /**
     * Passes request and dataStream to CacheHelper.query, expecting a PhoneRsp, and registers the
     * returned Disposable through addDisposable. The options object is changed in place: showToast
     * is cleared on success, and errorText takes any non-empty error message.
     */
    public void requestWithCache(CacheRequest request, Observable<ResponseBody> dataStream,
                                 RequestOptions options, ResultCallback<PhoneRsp> callback) {
        addDisposable(CacheHelper.query(request, dataStream, PhoneRsp.class, new QueryCallback() {
            @Override
            public void onStart() {
                // When showToast is set, the progress indicator is hidden before the loading view
                // is shown.
                if (options.showToast) view.hideProgress();
                if (options.loading) {
                    view.showLoading(options.message, true, false);
                }
            }

            @Override
            public void done(Object o, QueryModel model, Throwable e) {
                handleResponse((PhoneRsp) o, model, e);
            }

            // Hides loading first. No throwable means success with content. A SmileException with
            // code -3332 is handled as success with null data and the empty view. Any other
            // SmileException goes to onError, reportError and the error view.
            public void handleResponse(PhoneRsp data, QueryModel model, Throwable e) {
                if (options.loading) {
                    view.hideLoading();
                }
                if (e == null) {
                    callback.onSuccess(data, model);
                    view.showContent();
                    // Later non-server failures that reuse this options object no longer show an
                    // error.
                    options.showToast = false;
                } else {
                    String message = e.getMessage();
                    // The default errorText is kept when the exception has no message.
                    if (!TextUtils.isEmpty(message)) options.errorText = message;
                    if (e instanceof SmileException) {
                        String code = ((SmileException) e).getCode();
                        // "-3332" is the server's code for an empty result
                        if(code.equals("-3332")){
                            callback.onSuccess(null, model);
                            view.showEmpty2();

                        }else{
                            callback.onError(code, message);
                            reportError(code, message);
                            view.showError(options.errorText);

                        }
                    } else {
                        // Throwables that are not SmileException get the fixed code -1 and skip
                        // reportError.
                        callback.onError("-1", message);
                        if (options.showToast) view.showError(message);

                    }
                }
            }
        }));
    }


    /**
     * The result or error is delivered on the main thread to handleResult or handleError.
     */
    public <T> void subscribeRequest(Observable<BaseBean<T>> source,
                                     RequestOptions options, DataCallback<BaseBean<T>> callback) {
        addDisposable(source.subscribeOn(WorkerSchedulers.background())
                .doOnSubscribe(disposable -> onRequestStart(options, disposable))
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(data -> {
                    handleResult(options, callback, data);

                }, t -> {
                    handleError(callback, options, t);
                }));
    }

    /**
     * Same start behaviour as onStart in requestWithCache.
     */
    private void onRequestStart(RequestOptions options, Disposable disposable) throws Exception {
        if (options.showToast) view.hideProgress();
        if (options.loading) {
            view.showLoading(options.message, true, false);
        }

    }

    /**
     * Code "0" is success, and the callback receives the whole BaseBean. Any other code uses
     * getRealMSg as the message, calls onError and reportError, and shows errorText.
     */
    private <T> void handleResult(RequestOptions options, DataCallback callback, BaseBean<T> data) throws Exception {
        if (options.loading) {
            view.hideLoading();
        }

        // A null bean still counts as success, with a null result and the empty view.
        if (data == null) {
            callback.onSuccess(null);
            view.showEmpty2();
        } else {
            String code = data.code;
            if (TextUtils.equals("0", code)) {
                callback.onSuccess(data);

                // toString runs on every non-null payload; an empty list prints as "[]", so it
                // shows the empty view rather than content.
                if (data.data==null || data.data.toString().isEmpty()||data.data.toString().equals("[]")) {
                    view.showEmpty2();
                } else {
                    view.showContent();

                }
            } else {
                // errorText is replaced only by a non-empty message; with a blank message the view
                // shows the previous errorText.
                String message = data.getRealMSg();
                if (!TextUtils.isEmpty(message)) options.errorText = message;
                callback.onError(code, message);
                reportError(code, message);
                view.showError(options.errorText);

            }
        }
    }

    /**
     * A null throwable gives an empty message. The callback gets -1 before loading is hidden, and
     * the error view appears only when showToast is set.
     */
    private void handleError(DataCallback callback, RequestOptions options, Throwable t) throws Exception {
        String message = t == null ? "" : t.getMessage();
        callback.onError("-1", message);

        if (options.loading) {
            view.hideLoading();
        }

        if (options.showToast) view.showError(message);
    }

    /**
     * Creates disposables when it is null, including after onDestroy, then hands it the
     * subscription.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.O000000o_2();
        }
        disposables.O000000o(disposable);
    }

    /**
     * Sends codes other than "0" and other than -3332 to UserManager.handleErrorCode; subclasses
     * can override this.
     */
    protected void reportError(String code, String message) {
        UserManager.getInstance().handleErrorCode(code, message);

    }

    /**
     * Does nothing when no subscription was ever added.
     */
    public void disposeRequests() {
        if (disposables != null) {
            disposables.O000000o();
        }
    }

    /**
     * On failure, -1 marks a throwable rather than a server code.
     */
    public interface DataCallback<T> {

        void onSuccess(T result);


        void onError(String errorCode, String message);
    }

    /**
     * Like DataCallback, but it also receives the QueryModel from the cache query.
     */
    public interface ResultCallback<T> {

        void onSuccess(T result, QueryModel model);


        void onError(String errorCode, String message);
    }
}
