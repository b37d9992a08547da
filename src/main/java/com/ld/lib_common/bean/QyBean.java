package com.ld.lib_common.bean;

/**
 * One item of the user info handed to the customer-service chat (its key, value, whether it is
 * hidden, its display order, label and link).
 */
public class QyBean {
    public String key;
    public String value;
    public boolean hidden;
    public Integer index;
    public String label;
    public String href;

    public QyBean(String key, String value, boolean hidden, Integer index, String label, String href) {
        this.key = key;
        this.value = value;
        this.hidden = hidden;
        this.index = index;
        this.label = label;
        this.href = href;
    }
}
