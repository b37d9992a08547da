/*
 * Renders text as a QR code bitmap, optionally with a logo over its centre. createQrCode first
 * scales the logo through scaleLogo, then encodes the content at the exact target size with high
 * error correction. It then fills a row-major ARGB pixel array: the logo area takes logo pixels
 * and everything else takes black or white modules. Empty content and encoding failures give null.
 */
package com.ld.pay.util;

import com.google.zxing.qrcode.QRCodeWriter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码
 */
public class QrCodeUtils {

    /**
     * 生成中间带logo的二维码图像
     * @param content 二维码内容
     * @param codeWidth 二维码宽度
     * @param codeHeight 二维码高度
     * @param logo 中间的logo，可为null
     * @return 二维码图像，内容为空或编码失败时返回null
     */
    public static Bitmap createQrCode(String content, int codeWidth, int codeHeight, Bitmap logo) {
        // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Bitmap scaleBitmap = scaleLogo(logo, codeWidth, codeHeight);
            // These are the offsets of the logo's top-left corner. Without a logo, scaleL and
            // scaleH stay 0, so the logo test below never matches. With a 400x400 code and a
            // 102x102 logo, the corner sits at (149, 149).
            int width = codeWidth / 2;
            int height = codeHeight / 2;
            int scaleL = 0;
            int scaleH = 0;
            if (scaleBitmap != null) {
                scaleL = scaleBitmap.getWidth();
                scaleH = scaleBitmap.getHeight();
                width = (codeWidth - scaleL) / 2;
                height = (codeHeight - scaleH) / 2;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level H lets the code still scan with its centre covered. The logo takes at most
            // about 1/3.9 of each side, roughly 6.6% of the area.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 错误等级，二维码容错率
            hst.put(EncodeHintType.MARGIN, 1);// 设置边框大小
            final BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hst);
            int pixels[] = new int[codeWidth * codeHeight];// 定义数组长度为矩阵长度*height(高度)，下面是按照每一行从左向右遍历的方式为数组赋值
            for (int y = 0; y < codeHeight; y++) {// 遍历 行(即高度)
                for (int x = 0; x < codeWidth; x++) {// 遍历 列(即宽度)
                    // Inside the logo rectangle, a fully transparent logo pixel (value 0) shows
                    // the QR module beneath. Any other logo pixel, including partly transparent
                    // ones, is copied as is.
                    if (x >= width && x < width + scaleL && y >= height && y < height + scaleH) {
                        int color = 0xFF000000;
                        // 该位置用于存放图标
                        color = scaleBitmap.getPixel(x - width, y - height);
                        if (color == 0) {// 空白
                            if (bitMatrix.get(x, y)) {
                                color = 0xFF000000;
                            } else {
                                color = 0xFFFFFFFF;
                            }
                        }
                        // The index y * codeWidth + x matches the row-major layout that setPixels
                        // reads with stride codeWidth.
                        pixels[y * codeWidth + x] = color;
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * codeWidth + x] = 0xFF000000;
                        } else {
                            pixels[y * codeWidth + x] = 0xFFFFFFFF;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;

    }


    private static Bitmap scaleLogo(Bitmap bitmap, int codeWidth, int codeHeight) {
        Bitmap logo = bitmap;
        if (logo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Fits the logo inside codeWidth/3.9 by codeHeight/3.9 and keeps its aspect ratio. For a
        // 400x400 code and a 200x100 logo, the factors are 0.51 and 1.03; the smaller one wins, so
        // the logo becomes about 103x51.
        float scaleFactorW = (codeWidth * 1.0f / 3.9f) / logo.getWidth();
        float scaleFactorH = (codeHeight * 1.0f / 3.9f) / logo.getHeight();
        float scaleFactor = Math.min(scaleFactorW, scaleFactorH);
        matrix.postScale(scaleFactor, scaleFactor);
        return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
    }


    public interface QrCallback {
        void onSuccess(Bitmap bitmap, String url);

        void onFailed();
    }


}
