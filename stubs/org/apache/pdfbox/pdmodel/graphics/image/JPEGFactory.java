/*
 * Stands in for JPEGFactory of the Android port of PDFBox, whose createFromImage takes an
 * android.graphics.Bitmap. It shadows Apache PDFBox's own class of this name (target/classes comes
 * first on the class path); nothing of Apache PDFBox that the app uses calls that class.
 */
package org.apache.pdfbox.pdmodel.graphics.image;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;

public final class JPEGFactory {

    /**
     * The bitmap compressed to JPEG, as a DCT-encoded RGB image of the document.
     */
    public static PDImageXObject createFromImage(PDDocument document, Bitmap image) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (!image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)) {
            throw new IOException("JPEG compression failed");
        }
        return new PDImageXObject(document, new ByteArrayInputStream(jpeg.toByteArray()), COSName.DCT_DECODE,
                image.getWidth(), image.getHeight(), 8, PDDeviceRGB.INSTANCE);
    }
}
