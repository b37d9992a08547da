/*
 * Turns edits into onInput and onDelete calls. beforeTextChanged stores the prior text, and
 * afterTextChanged compares it with the new text to send inserted characters or a delete.
 * cachedText keeps the last non-empty text, so a field that becomes empty sends one onDelete.
 */
package textinput;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ld.lib_base.utils.LogUtils;

public class TextChangeWatcher implements TextWatcher {

  private TextChangeListener listener;
  /**
   * Snapshot taken by beforeTextChanged; an empty or null sequence is stored as "".
   */
  String previousText = "";
  public String cachedText = "";

  public TextChangeWatcher(TextChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    LogUtils.error(" beforeTextChanged:" + s.toString());
    if (!TextUtils.isEmpty(s)) {
      previousText = s.toString();
    } else {
      previousText = "";
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    LogUtils.error(s  + ": " + start + ": " + before);
  }

  @Override
  public void afterTextChanged(Editable s) {
    LogUtils.error("changed: " + s.toString() + "<< before: " + previousText + ", cache:" + cachedText);
    // Clearing "abc" to "" sends one onDelete and resets cachedText, so a second empty change
    // sends nothing.
    if (TextUtils.isEmpty(s)) {
      if(!TextUtils.isEmpty(cachedText)) {
        listener.onDelete();
        cachedText = "";
      }
      return;
    }

    String newText = s.toString();
    cachedText = newText;

    LogUtils.error(" afterTextChanged:" + newText + "[" + newText.length() + "]---" + previousText + "[" + previousText.length() + "]");
    // Growth sends the inserted part, found after the common prefix: "ab" to "abc" sends "c".
    if (newText.length() > previousText.length()) {
      int insertAt = 0;
      while (insertAt < previousText.length() && newText.charAt(insertAt) == previousText.charAt(insertAt)) {
        insertAt++;
      }
      // The sent length equals the growth: "ac" to "abc" stops the prefix at 1 and sends "b".
      String textToSend = newText.substring(insertAt, insertAt + newText.length() - previousText.length());
      LogUtils.error(" send : " + textToSend);
      if (listener != null) {
        listener.onInput(textToSend);
      }
    } else if(newText.length() == previousText.length()) {
      // same length but different content: treat as replacing the last character
      if (listener != null && !newText.equals(previousText)) {
        listener.onDelete();
        LogUtils.error(" textEqual : notifyBack ");
      }

      String textToSend = "";
      if (!newText.equals(previousText)) {
        // "ab" to "ac" sends onDelete and then "c".
        textToSend = newText.substring(newText.length() - 1);
      } else  {
        // The texts are equal here, so the result is "" and nothing is sent.
        textToSend = newText.replace(previousText, "");
      }

      if (listener != null && !TextUtils.isEmpty(textToSend)) {
        listener.onInput(textToSend);
        LogUtils.error(" send : " + textToSend);
      }
    } else {
      try {
        LogUtils.error(" what : " + newText + ", last :" + previousText);
        // Only a one-character shrink that drops the last character sends onDelete: "abc" to "ab"
        // does, but "abc" to "ac" or to "a" sends nothing.
        if (newText.length() == previousText.length() - 1 && newText.equals(previousText.substring(0, previousText.length() - 1))) {
          listener.onDelete();
        }
      } catch (Exception ignore) {
      }
    }
  }

  public interface TextChangeListener {

    void onInput(String text);

    void onDelete();
  }
}
