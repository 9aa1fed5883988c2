/*
 * Blurs with two one-dimensional passes instead of a square window. blur scales and copies the
 * bitmap, runs boxBlur along rows into a buffer and then along columns back into the pixel array,
 * and writes the result into the copy.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps in plain Java: the bitmap is scaled down, then box-blurred along rows and columns.
 */
public class ImageBlurUtil {

    /**
     * A blurred copy of source at scale times its size (at least 1 by 1 pixel). radius is the box
     * half-width in pixels of the scaled bitmap; the source is left unchanged.
     */
    public static Bitmap blur(Context context, float scale, Bitmap source, int radius) {
        int width = Math.max(Math.round(source.getWidth() * scale), 1);
        int height = Math.max(Math.round(source.getHeight() * scale), 1);
        // copy gives a mutable ARGB_8888 bitmap, so setPixels works and the source is never
        // written, even when createScaledBitmap returns the source itself because the size is
        // unchanged.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Rows are height lines of width pixels, with step 1 and lineStep width; the next call
        // swaps these to walk the columns, with step width and lineStep 1.
        boxBlur(pixels, buffer, width, height, radius, 1, width);
        boxBlur(buffer, pixels, height, width, radius, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel over radius neighbours on both sides along one direction. count lines
     * of length pixels each; step moves along a line, lineStep to the next line.
     */
    public static void boxBlur(int[] in, int[] out, int length, int count, int radius, int step, int lineStep) {
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts the pixels actually summed. With
                // radius 2, pixel 0 averages indexes 0 to 2 (n is 3), while an inner pixel
                // averages 5.
                for (int k = Math.max(i - radius, 0); k <= Math.min(i + radius, length - 1); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha between 0 and 255; a signed shift would make
                    // alpha above 127 negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each channel, so the average rounds down.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
