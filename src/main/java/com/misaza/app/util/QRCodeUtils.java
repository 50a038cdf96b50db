/*
 * Renders QR codes as square ARGB_8888 bitmaps with ZXing. Every public create method calls
 * createQrCodeFull. That method encodes the content to a BitMatrix and paints set modules with a
 * colour or with pixels from a scaled background image. It paints unset modules with the
 * background colour, then hands the result to overlayLogo when a logo is given. The convenience
 * methods fix UTF-8 encoding, error correction level H and a margin of 4.
 */
package com.misaza.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码/条形码帮助类
 */
public class QRCodeUtils {

    /**
     * 合并Bitmap 返回存放在顶层的二维码Bitmap 合并 logo到qrImg的中央位置
     *
     * @param qrImg    二维码
     * @param logo     logo
     * @param radioPrecent logo最大占二维码Bitmap宽或高的百分比
     * @return
     */
    @Nullable
    private static Bitmap overlayLogo(@Nullable Bitmap qrImg, @Nullable Bitmap logo, float radioPrecent) {
        if (qrImg == null) {
            return null;
        }
        if (logo == null) {
            return qrImg;
        }
        // Any ratio outside 0..1 becomes 0.2. A ratio of exactly 0 passes the check and scales the
        // logo to nothing.
        if (radioPrecent<0||radioPrecent>1){
            //最大不能大于图像本身的宽高，如果不在这个区间给予默认值20%
            radioPrecent = 0.2f;
        }
        int qrWidth = qrImg.getWidth();
        int qrHeight = qrImg.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // The logo is drawn onto a new bitmap, leaving qrImg untouched.
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(qrImg, 0, 0, null);
        int centerX = qrWidth / 2;
        int centerY = qrHeight / 2;
        //利用canvas.scale方法缩放画布，因为logo大小是真实尺寸，
        // 要想显示在canvas中为指定大小，就要通过scale缩放，
        // 计算该缩放值就是缩放系数= 合适的宽度/实际宽度
        canvas.scale(qrWidth * radioPrecent / logoWidth, qrHeight * radioPrecent / logoHeight, centerX, centerY);
        // Drawing the logo centred at its natural size on the scaled canvas makes it fill ratio
        // times the code's width and height. A 400 px code, a 100 px logo and a ratio of 0.2 give
        // scale 0.8 and an 80 px logo. Width and height scale separately, so a logo whose aspect
        // differs from the code's is stretched.
        canvas.drawBitmap(logo, centerX - logoWidth / 2, centerY - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * 创建二维码
     * @param content 二维码的 内容
     * @param size    二维码图片的大小(长或宽)
     */
    @Nullable
    public static Bitmap createQrCode(@Nullable String content, int size) {
        // ZXing reads the level name "H" and the margin "4" from strings; H is its highest error
        // correction level.
        return createQrCodeFull(content, size,
                "UTF-8", "H", "4",
                Color.BLACK,
                Color.WHITE,
                null, null,0
        );
    }

    /**
     * 创建一张颜色自定义的二维码
     * @param content 二维码的 内容
     * @param size    二维码图片的大小(长或宽)
     * @param colorBlack    二维码内容的颜色
     * @param colorWhite    二维码背景色
     * @return
     */
    @Nullable
    public static Bitmap createColoredQrCode(@Nullable String content,int size, @ColorInt int colorBlack, @ColorInt int colorWhite) {
        return createQrCodeFull(content, size,
                "UTF-8", "H", "4",
                colorBlack,
                colorWhite,
                null, null,0);
    }

    /**
     * 创建二维码
     * @param content
     * @param size
     * @param bgImg 背景图片
     * @return 不包含logo 的二维码
     */
    @Nullable
    public static Bitmap createQrCodeWithImage(String content, int size, Bitmap bgImg) {
        // bgImg supplies the colour of the dark modules pixel by pixel; light modules stay
        // Color.WHITE.
        return createQrCodeFull(content, size,
                "UTF-8", "H", "4",
                Color.BLACK,
                Color.WHITE,
                bgImg,null,0);
    }

    /**
     * 创建二维码
     * @param content   二维码内容
     * @param size      二维码尺寸
     * @param logo      二维码中间的logo图标
     * @param logoRadio 上面logo 占整个二维码的比列
     * @return 包含logo 的二维码
     */
    @Nullable
    public static Bitmap createQrCodeWithLogo(String content, int size, @Nullable Bitmap logo, float logoRadio) {
        // Level H adds the most redundancy, which leaves the most room for the modules the logo
        // covers.
        return createQrCodeFull(content, size,
                "UTF-8", "H", "4",
                Color.BLACK,
                Color.WHITE,
                null,logo,logoRadio);
    }



    /**
     * 创建二维码
     * @param content              二维码的 内容
     * @param qrBitmapSize         二维码的大小
     * @param character_set        二维码文字编码
     * @param error_correction     二维码纠错等级
     * @param margin               二维码外边距
     * @param colorBlack           二维码内容颜色
     * @param colorWhite           二维码背景色
     * @param background           二维码背景(background 字段不为 null,是忽略 colorBlack )
     * @param centerLogoBitmap     二维码中央的logo
     * @param radioPrecent         logo 占二维码宽高的比例,不在0～1之间时为 1/5
     * @return
     */
    @Nullable
    public static Bitmap createQrCodeFull(@Nullable String content, int qrBitmapSize,
                                          @Nullable String character_set,
                                          @Nullable String error_correction,
                                          @Nullable String margin,
                                          @ColorInt int colorBlack,
                                          @ColorInt int colorWhite,
                                          @Nullable Bitmap background,
                                          @Nullable Bitmap centerLogoBitmap,
                                          float radioPrecent) {
        // Null or empty content and non-positive sizes return null before ZXing is called.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (qrBitmapSize <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Each hint is added only for a non-empty value, so null or "" leaves ZXing's default
            // for that setting.
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set); // 二维码文字编码
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 二维码纠错等级
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);// 二维码外边距
            }

            BitMatrix bitMatrix = new QRCodeWriter().encode(
                            content,
                            BarcodeFormat.QR_CODE,
                            qrBitmapSize,
                            qrBitmapSize,
                            hints
                    );

            Bitmap bgBitmap = null;
            if (background != null) {
                // Scaled to exactly the code size without filtering, so getPixel(x, y) below can
                // read every coordinate.
                bgBitmap = Bitmap.createScaledBitmap(background, qrBitmapSize, qrBitmapSize, false);
            }

            // Row-major buffer of size squared colours, filled here and then copied in one
            // setPixels call. A 300 px code needs 90,000 ints.
            int[] pixels = new int[qrBitmapSize * qrBitmapSize];

            for (int y = 0; y < qrBitmapSize; y++) {
                for (int x = 0; x < qrBitmapSize; x++) {

                    // Set modules take the background pixel when one was given, else colorBlack;
                    // unset modules always take colorWhite.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrBitmapSize + x] = (bgBitmap != null) ? bgBitmap.getPixel(x, y) : colorBlack;
                    } else {
                        pixels[y * qrBitmapSize + x] = colorWhite;
                    }
                }
            }

            Bitmap qrBitmap = Bitmap.createBitmap(qrBitmapSize, qrBitmapSize, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, qrBitmapSize, 0, 0, qrBitmapSize, qrBitmapSize);
            // The logo is applied last so it sits over the finished code.
            if (centerLogoBitmap != null) {
                return overlayLogo(qrBitmap, centerLogoBitmap, radioPrecent);
            } else {
                return qrBitmap;
            }
        } catch (WriterException e) {
            // An encoding failure, such as content too long for a QR code, prints its trace and
            // falls through to null.
            e.printStackTrace();
        }
        return null;
    }

}
