package me.wallpaper.best.widget.effect;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Applies a Photoshop curves (.acv) file to a copy of a bitmap. The first curve is the composite
 * (RGB) curve, the next three are red, green and blue; each curve is a natural cubic spline
 * through its points, clamped to 0..255.
 */
public final class EffectProcessor {

    public final Renderer renderer = new Renderer();

    public EffectProcessor(Context context) {
    }

    /**
     * Reads the curves from curveFile (closing it) and stores the filtered copy of bitmap in
     * renderer. The given bitmap is left unchanged.
     */
    public void applyFilter(Bitmap bitmap, InputStream curveFile) throws IOException {
        int[][] tables;
        try {
            tables = readCurves(curveFile);
        } finally {
            curveFile.close();
        }
        int[] red = new int[256];
        int[] green = new int[256];
        int[] blue = new int[256];
        for (int i = 0; i < 256; i++) {
            red[i] = tables[1][tables[0][i]];
            green[i] = tables[2][tables[0][i]];
            blue[i] = tables[3][tables[0][i]];
        }

        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xff000000) | (red[(c >> 16) & 0xff] << 16)
                    | (green[(c >> 8) & 0xff] << 8) | blue[c & 0xff];
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        renderer.bitmap = result;
    }

    /**
     * Parses an .acv stream into four 256-entry tables: composite, red, green, blue. Missing
     * curves are identity.
     */
    static int[][] readCurves(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        data.readUnsignedShort(); // version
        int count = data.readUnsignedShort();
        int[][] tables = new int[4][];
        for (int c = 0; c < count; c++) {
            int n = data.readUnsignedShort();
            int[] xs = new int[n];
            int[] ys = new int[n];
            for (int p = 0; p < n; p++) {
                ys[p] = data.readUnsignedShort();
                xs[p] = data.readUnsignedShort();
            }
            if (c < 4) {
                tables[c] = buildTable(xs, ys);
            }
        }
        for (int c = 0; c < 4; c++) {
            if (tables[c] == null) {
                tables[c] = buildTable(new int[] {0, 255}, new int[] {0, 255});
            }
        }
        return tables;
    }

    /**
     * Natural cubic spline through the points (stored by rising input), flat outside the first
     * and last points, rounded and clamped to 0..255.
     */
    static int[] buildTable(int[] xs, int[] ys) {
        int n = xs.length;
        int[] table = new int[256];
        double[] x = new double[n];
        double[] y = new double[n];
        for (int p = 0; p < n; p++) {
            x[p] = xs[p];
            y[p] = ys[p];
        }

        // Second derivatives of the natural spline (zero at both ends), tridiagonal solve.
        double[] m = new double[n];
        if (n > 2) {
            double[] diag = new double[n];
            double[] rhs = new double[n];
            for (int i = 1; i < n - 1; i++) {
                double h0 = x[i] - x[i - 1];
                double h1 = x[i + 1] - x[i];
                diag[i] = 2 * (h0 + h1);
                rhs[i] = 6 * ((y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0);
                if (i > 1) {
                    double f = h0 / diag[i - 1];
                    diag[i] -= f * h0;
                    rhs[i] -= f * rhs[i - 1];
                }
            }
            for (int i = n - 2; i >= 1; i--) {
                m[i] = (rhs[i] - (x[i + 1] - x[i]) * m[i + 1]) / diag[i];
            }
        }

        int k = 0;
        for (int i = 0; i < 256; i++) {
            double v;
            if (n == 1 || i <= x[0]) {
                v = y[0];
            } else if (i >= x[n - 1]) {
                v = y[n - 1];
            } else {
                while (i > x[k + 1]) {
                    k++;
                }
                double h = x[k + 1] - x[k];
                double a = (x[k + 1] - i) / h;
                double b = (i - x[k]) / h;
                v = a * y[k] + b * y[k + 1]
                        + ((a * a * a - a) * m[k] + (b * b * b - b) * m[k + 1]) * h * h / 6;
            }
            table[i] = Math.max(0, Math.min(255, (int) Math.round(v)));
        }
        return table;
    }

    /**
     * Holds the result of the last applyFilter call.
     */
    public static final class Renderer {

        private Bitmap bitmap;

        /**
         * Returns the filtered bitmap, or null before any applyFilter.
         */
        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
