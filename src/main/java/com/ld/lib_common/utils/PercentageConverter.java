package com.ld.lib_common.utils;

@kotlin.Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u0007\n\u0000\n\u0002\u0010\u000e\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\t"}, d2 = {"Lcom/ld/lib_common/utils/PercentageConverterUtils;", "", "()V", "decimalToInt", "", "decimal", "", "decimalToPercentage", "", "lib_common_wholeRelease"})
public final class PercentageConverter {

    public static final PercentageConverter INSTANCE = new PercentageConverter();
    
    /**
     * 将小数转换为百分比字符串
     * 小数*100 加上%
     * @param decimal 小数
     * @return 百分比字符串
     */
    @kotlin.jvm.JvmStatic
    public static final java.lang.String decimalToPercentage(float decimal) {
        return decimalToInt(decimal) + "%";
    }
    
    /**
     * 将小数转换为百分比整数
     * 小数*100
     * @param decimal 小数
     * @return 百分比整数
     */
    @kotlin.jvm.JvmStatic
    public static final int decimalToInt(float decimal) {
        return Math.round(decimal * 100);
    }
    
    private PercentageConverter() {
        super();
    }
}
