/*
 * Checks three utilities under Robolectric: a generated QR bitmap decodes back to its text with
 * ZXing's reader, empty text gives no bitmap, and the rounded-corner transformation keeps a
 * square's middle while clearing its corners.
 */
package com.misaza.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.resource.SimpleResource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRCodeUtilsTest {

    @Test
    public void qrCodeDecodesBackToItsContent() throws Exception {
        Bitmap bitmap = QRCodeUtils.createQrCode("https://m.example/ticket?code=42", 240);
        int[] pixels = new int[240 * 240];
        // Reads the 240x240 bitmap row by row into ARGB ints with a stride of 240.
        // RGBLuminanceSource turns these into grey levels, and HybridBinarizer turns those into
        // black and white for the reader.
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        // decode throws if it finds no code, which fails the test through its throws clause.
        assertEquals("https://m.example/ticket?code=42", new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void emptyContentGivesNoCode() {
        assertNull(QRCodeUtils.createQrCode("", 240));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedCornersTransformationRoundsEveryCornerByDefault() {
        Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        Bitmap rounded = new RoundedCornersTransformation(RuntimeEnvironment.getApplication(), 20)
                .transform(RuntimeEnvironment.getApplication(), new SimpleResource<>(square), 100, 100).get();
        assertEquals(Color.RED, rounded.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, rounded.getPixel(99, 99));
    }
}
