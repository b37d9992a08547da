/*
 * Per-request settings read by BasePresenter. loading toggles the loading view, showToast controls
 * hiding progress and showing errors for thrown failures, and message is the loading text.
 */
package base.mvp;

public class  RequestOptions {

    public boolean loading;
    public boolean showToast;
    public String message;
    public String emptyText = "空空如也";
    /**
     * Default error text; BasePresenter overwrites it with any non-empty error message, so a
     * reused instance keeps the last one.
     */
    public String errorText = "请求出错";

    public RequestOptions() {
    }

    public RequestOptions(boolean loading, boolean showToast) {
        this.loading = loading;
        this.showToast = showToast;
    }

    public RequestOptions(boolean loading, boolean showToast, String message) {
        this.loading = loading;
        this.showToast = showToast;
        this.message = message;
    }

    public RequestOptions(boolean loading, boolean showToast, String message, String emptyText, String errorText) {
        this.loading = loading;
        this.showToast = showToast;
        this.message = message;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }
}
