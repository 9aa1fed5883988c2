/*
 * Runs one print-write job on a background thread: it draws a bitmap onto the first page of a
 * PrintedPdfDocument and writes the PDF to the supplied descriptor. It then reports the outcome to
 * the print framework's write callback in onPostExecute. doInBackground returns a Throwable
 * instead of throwing it, so onPostExecute can choose between the cancelled, finished and failed
 * outcomes. The cancellation signal is checked before the document is built, after the colour
 * conversion and after drawing.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

import app.cleaner.ooo0Ooo;

/**
 * Renders a bitmap onto a single PDF page and writes the document to the given file descriptor.
 */
public class PdfPrintTask extends AsyncTask<Void, Void, Throwable> {
    /**
     * Supplies the Context used to build both documents; its class also provides the static bitmap
     * conversion and matrix helpers.
     */
    public final ooo0Ooo helper;
    public final CancellationSignal cancellationSignal;
    /**
     * Used to build the output document; its colour mode also drives the bitmap conversion.
     */
    public final PrintAttributes colorAttributes;
    public final Bitmap bitmap;
    /**
     * Read only when ooo0Ooo.O00000o is false, to measure a content rect from a second, throwaway
     * document.
     */
    public final PrintAttributes pageAttributes;
    public final int rotation;
    public final ParcelFileDescriptor fileDescriptor;
    public final PrintDocumentAdapter.WriteResultCallback writeCallback;

    public PdfPrintTask(ooo0Ooo helper, CancellationSignal cancellationSignal, PrintAttributes colorAttributes, Bitmap bitmap,
                 PrintAttributes pageAttributes, int rotation, ParcelFileDescriptor fileDescriptor, PrintDocumentAdapter.WriteResultCallback writeCallback) {
        this.helper = helper;
        this.cancellationSignal = cancellationSignal;
        this.colorAttributes = colorAttributes;
        this.bitmap = bitmap;
        this.pageAttributes = pageAttributes;
        this.rotation = rotation;
        this.fileDescriptor = fileDescriptor;
        this.writeCallback = writeCallback;
    }

    @Override
    public Throwable doInBackground(Void... params) {
        try {
            if (this.cancellationSignal.isCanceled()) {
                return null;
            }

            final PrintedPdfDocument document = new PrintedPdfDocument(this.helper.O0000OoO, this.colorAttributes);

            // May return a different bitmap from the input; the finally block recycles the result
            // only when it differs, so the caller's bitmap is left intact.
            final Bitmap printBitmap = ooo0Ooo.O000000o(this.bitmap, this.colorAttributes.getColorMode());
            if (this.cancellationSignal.isCanceled()) {
                return null;
            } else {
                try {
                    final PdfDocument.Page page = document.startPage(1);
                    // When the flag is set, the content rect of the page being printed is used
                    // directly; otherwise it is measured below.
                    RectF contentRect = ooo0Ooo.O00000o ? new RectF(page.getInfo().getContentRect()) : null;

                    if (!ooo0Ooo.O00000o) {
                        // This document is opened and closed only to read its first page's content
                        // rect.
                        PrintedPdfDocument pdfDocument = new PrintedPdfDocument(this.helper.O0000OoO, this.pageAttributes);

                        PdfDocument.Page pdfPage = pdfDocument.startPage(1);
                        contentRect = new RectF(pdfPage.getInfo().getContentRect());

                        pdfDocument.finishPage(pdfPage);
                        pdfDocument.close();
                    }

                    Matrix matrix = ooo0Ooo.O000000o(
                            printBitmap.getWidth(), printBitmap.getHeight(), contentRect, this.rotation
                    );

                    if (!ooo0Ooo.O00000o) {
                        // In this branch, the matrix is shifted to the content rect's origin and
                        // drawing is clipped to that rect.
                        matrix.postTranslate(contentRect.left, contentRect.top);
                        page.getCanvas().clipRect(contentRect);
                    }

                    page.getCanvas().drawBitmap(printBitmap, matrix, null);
                    document.finishPage(page);
                    // A cancel after drawing still skips the write, while the finally block still
                    // cleans up.
                    if (cancellationSignal.isCanceled()) {
                        return null;
                    }

                    final FileOutputStream outputStream = new FileOutputStream(this.fileDescriptor.getFileDescriptor());
                    document.writeTo(outputStream);
                } finally {
                    document.close();
                    // Closing the descriptor finishes the output. Close errors are ignored so they
                    // cannot replace the result.
                    if (this.fileDescriptor != null) {
                        try {
                            this.fileDescriptor.close();
                        } catch (IOException ioException) {
                            // Ignore.
                        }
                    }
                    if (printBitmap != this.bitmap) {
                        printBitmap.recycle();
                    }
                }

                return null;
            }
        } catch (Throwable e) {
            // Failures are returned rather than thrown, so onPostExecute can report them.
            return e;
        }
    }

    @Override
    public void onPostExecute(Throwable error) {
        // Cancellation takes precedence over both error and success.
        if (cancellationSignal.isCanceled()) {
            writeCallback.onWriteCancelled();
        } else {
            if (error == null) {
                // Reports all pages as written, since the document holds a single page.
                writeCallback.onWriteFinished(
                        new PageRange[]{PageRange.ALL_PAGES}
                );
            } else {
                Log.e("PrintHelper", "Error writing printed content", error);
                // The throwable goes only to the log; the callback receives a null message.
                writeCallback.onWriteFailed(null);
            }
        }
    }
}
