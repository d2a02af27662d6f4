package com.QuareTo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a screen (an invoice, voucher, gate pass, report or profile) as a one-page PDF file.
 */
public class PdfGeneratornew {

    private final Context context;

    public PdfGeneratornew(Context context) {
        this.context = context;
    }

    /**
     * Draws the whole content of scrollView, including the part scrolled out of sight, on a white
     * bitmap as wide as the scroll view and as tall as its content.
     */
    public Bitmap getScrollViewScreenShot(NestedScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // A view not laid out yet has size 0, and Bitmap.createBitmap refuses 0.
        int width = Math.max(1, scrollView.getWidth());
        height = Math.max(1, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Each child is drawn in its own coordinates, so the scroll position does not matter.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            int saved = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restoreToCount(saved);
        }
        return bitmap;
    }

    /**
     * Writes bitmap as the single page of name + ".pdf" in the app's external files directory (the
     * internal files directory when there is no external storage), replacing any earlier file of
     * that name, and shows the file's path in a Toast. When bitmap is null, view is drawn instead.
     */
    public void saveImageToPDF(View view, Bitmap bitmap, String name) {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas viewCanvas = new Canvas(bitmap);
            viewCanvas.drawColor(Color.WHITE);
            view.draw(viewCanvas);
        }

        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".pdf");

        // The page is the bitmap's size in points, so the image is drawn 1:1.
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);

            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            Toast.makeText(context, "PDF saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Could not save PDF: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            document.close();
        }
    }
}
