/*
 * Screen states a presenter drives: loading, content, error text, empty, and hiding progress.
 */
package base.mvp;

public interface  View2 {
    void showLoading(String content, boolean isJudge, boolean isOptionVisibleScreen);

    void hideLoading();
    void showContent();
    void showError(String text);
    void hideProgress();
    void showEmpty2();
}
