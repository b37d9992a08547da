package com.ld.lib_base.constants;

/**
 * Shared response codes and page size; most codes are strings, but ERROR_CODE_10001 is an int and
 * is compared numerically.
 */
public interface ResponseConstants {
    String SUCCESS_CODE = "0";

    String ERROR_CODE_MINUS_3 = "-3";

    String ERROR_CODE_2103 = "2103";

    String ERROR_CODE_MINUS_4 = "-4";

    String UNFINISHED_ORDER_MESSAGE = "上一笔订单未结束，请到订单记录页面操作取消后再进行购买";

    /**
     * 获取标列表返回的key
     */
    String LABEL_LIST_KEY = "labelList";


    int PAGE_SIZE = 10;

    int ERROR_CODE_10001 = 10001;


    String ERROR_CODE_MINUS_3332 = "-3332";
}
