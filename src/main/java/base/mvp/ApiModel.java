/*
 * Contract for a data model that a presenter can tell to release its resources.
 */
package base.mvp;

public interface  ApiModel {

    /**
     * 释放资源
     */
    void release();
}
