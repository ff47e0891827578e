/*
 * Sends an already built file to Android printing unchanged. The framework calls onLayout first,
 * which reports a document named after the file, with document content type and no page count.
 * onWrite then copies the file's raw bytes into the descriptor the framework supplies. The file
 * must exist and stay readable until writing finishes.
 */
package bradano.addmedica.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Basic Printadapter that just prints a single file
 */
public class PrintAdapter extends PrintDocumentAdapter {
    /**
     * Only its name is used during layout. The file is opened again on every onWrite call.
     */
    private File file;

    public PrintAdapter(File file) {
        this.file = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         final CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle metadata) {

        // A cancelled layout is reported back, and no document info is built or sent.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // build a print information document
        PrintDocumentInfo documentInformation = new PrintDocumentInfo
                .Builder(file.getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();

        // send the document info to the framework
        callback.onLayoutFinished(documentInformation, true);
    }

    /**
     * Copies the file in 1024-byte chunks until read reports no more bytes. The requested page
     * ranges are not consulted, and ALL_PAGES is reported as written.
     */
    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(file);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
            // this will return the information about what was written to the file.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});


        } catch (IOException e) {
            // The failure is logged and passed to the framework with the exception's message.
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                // The streams are closed only when both were opened.
                if (input != null && output != null) {
                    input.close();
                    output.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
}
