package me.wallpaper.best.widget.effect;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectProcessorTest {

    private static final int[] IDENTITY = {0, 0, 255, 255};
    private static final int[] INVERT = {255, 0, 0, 255};
    // (output, input) points: 64 -> 32, 128 -> 200, 192 -> 224
    private static final int[] RED = {32, 64, 200, 128, 224, 192};

    // red runs through the points, flat outside them; the last pixel is half transparent
    private static final int[] PIXELS = {0xFF0A0010, 0xFF402030, 0xFF504050, 0xFF806070,
            0xFFB08090, 0xFFC0A0B0, 0xFFFFFFD0, 0x80FF00FF};

    /** An .acv file: version, curve count, then per curve its point count and (output, input) pairs. */
    private static InputStream acv(int[]... curves) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(4);
        out.writeShort(curves.length);
        for (int[] curve : curves) {
            out.writeShort(curve.length / 2);
            for (int value : curve) {
                out.writeShort(value);
            }
        }
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[PIXELS.length];
        bitmap.getPixels(pixels, 0, PIXELS.length, 0, 0, PIXELS.length, 1);
        return pixels;
    }

    @Test
    public void curvesMapChannelsKeepAlphaAndLeaveInputAlone() throws IOException {
        Bitmap input = Bitmap.createBitmap(PIXELS, PIXELS.length, 1, Bitmap.Config.ARGB_8888);
        EffectProcessor processor = new EffectProcessor(null);

        processor.applyFilter(input, acv(IDENTITY, IDENTITY, IDENTITY, IDENTITY));
        assertArrayEquals(PIXELS, pixels(processor.renderer.getBitmap()));

        // a composite curve alone acts on all three channels
        processor.applyFilter(input, acv(INVERT));
        assertArrayEquals(new int[] {0xFFF5FFEF, 0xFFBFDFCF, 0xFFAFBFAF, 0xFF7F9F8F, 0xFF4F7F6F,
                0xFF3F5F4F, 0xFF00002F, 0x8000FF00}, pixels(processor.renderer.getBitmap()));

        // a red curve: flat below 64 and above 192, through its points, a spline between them
        processor.applyFilter(input, acv(IDENTITY, RED, IDENTITY, IDENTITY));
        int[] red = pixels(processor.renderer.getBitmap());
        red[7] &= 0xFF000000;
        assertArrayEquals(new int[] {0xFF200010, 0xFF202030, 0xFF524050, 0xFFC86070, 0xFFE28090,
                0xFFE0A0B0, 0xFFE0FFD0, 0x80000000}, red);

        assertArrayEquals(PIXELS, pixels(input));
    }
}
