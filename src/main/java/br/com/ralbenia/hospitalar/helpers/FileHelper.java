/*
 * Encodes text as a QR code with ZXing's QRCodeWriter into a BitMatrix of the requested size. It
 * copies the matrix row by row into an ARGB pixel array and turns that into a Bitmap.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Image helpers.
 */
public class FileHelper {

    /**
     * Draws the QR code of the text, black on white, with a quiet zone of margem modules.
     * Returns null when the text cannot be encoded.
     */
    public static Bitmap getBitmap(String texto, int margem, int largura, int altura) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The margin is counted in modules. The UTF-8 hint lets characters outside ASCII be
        // encoded.
        hints.put(EncodeHintType.MARGIN, margem);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, largura, altura, hints);
            // The size is read back from the matrix, which can be larger than requested when the
            // code needs more modules than the requested pixels allow.
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Row-major index: in a 200-wide matrix, pixel x=3, y=2 goes to 2*200+3 = 403.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
