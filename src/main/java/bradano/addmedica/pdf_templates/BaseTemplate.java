/*
 * Builds one landscape A4 page per call with PDFBox. buildPage creates the page and its content
 * stream, then lets the subclass draw the body through drawPageContent. It then overlays a
 * top-right logo and a bottom-left user line, unless a subclass has cleared the flags for them.
 * The static drawRightFooters runs afterwards over the finished document and appends a
 * right-aligned footer with the export date, the date range and the page number to every page. The
 * protected text helpers turn font metrics from thousandths of the font size into points and
 * return the drawn text's rectangle, so callers can stack more text against it.
 */
package bradano.addmedica.pdf_templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.bradano.boxable.utils.ColorUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import bradano.addmedica.R;
import bradano.addmedica.model.User;

public abstract class BaseTemplate {

    protected static final float MARGIN = 7.0866146F;
    private static final float HEIGHT_HEADER_LOGO = 14.173229F;
    protected static final float SMALL_FONT_SIZE = 8f;
    protected static final DateFormat TEXT_DATE_FORMAT = SimpleDateFormat.getDateInstance(DateFormat.LONG);
    protected static final DateFormat NUMBER_DATE_FORMAT = SimpleDateFormat.getDateInstance(DateFormat.SHORT);
    protected static final PDType1Font FONT_BOLD = PDType1Font.HELVETICA_BOLD;
    protected static final PDType1Font FONT_STANDARD = PDType1Font.HELVETICA;
    protected final Context context;
    /**
     * Resolved once from the app's color resource in the constructor and used by the left footer
     * and by subclasses for their text.
     */
    protected PDColor defaultTextColor;
    protected User user;

    /**
     * buildPage reads these flags after drawPageContent, so a subclass must set them in its
     * constructor for them to take effect.
     */
    protected boolean hasHeaderLogo = true;
    protected boolean hasLeftFooter = true;
    /**
     * Only drawTextCenteredInRect reads this flag, and it then outlines the container in red.
     */
    protected boolean drawDebug = false;


    public BaseTemplate(Context context, User user) {
        this.context = context;
        this.user = user;
        defaultTextColor = ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_default_text_color));
        drawDebug = false;
    }

    /**
     * Returns the box unchanged if it is already wider than tall, and otherwise swaps its sides,
     * so A4's 595 x 842 points becomes 842 x 595.
     */
    private PDRectangle landscapeRectangle(PDRectangle mediaBox) {
        if (mediaBox.getWidth() > mediaBox.getHeight()) {
            return mediaBox;
        } else {
            return new PDRectangle(mediaBox.getHeight(), mediaBox.getWidth());
        }
    }

    /**
     * The stream arrives open and buildPage closes it afterwards, so implementations must not
     * close it. The logo and footer are drawn after this returns, so they land on top of the body.
     */
    protected abstract void drawPageContent(PDDocument document, PDPage page, PDRectangle mediaBox, PDPageContentStream contentStream) throws IOException;

    /**
     * The page is added to the document before drawing, so it stays in the document even if
     * drawing fails. Any IOException is logged and rethrown wrapped in PageTemplateException.
     */
    public final PDPage buildPage(PDDocument document) throws PageTemplateException {
        PDPage page = new PDPage(landscapeRectangle(PDRectangle.A4));
        document.addPage(page);
        PDRectangle mediaBox = page.getMediaBox();
        PDPageContentStream contentStream = null;
        try {
            contentStream = new PDPageContentStream(document, page);

            drawPageContent(document, page, mediaBox, contentStream);

            if (hasHeaderLogo)
                drawHeaderLogo(document, contentStream, mediaBox);
            if (hasLeftFooter)
                drawLeftFooter(document, contentStream, mediaBox);

        } catch (IOException e) {
            Log.e("PDF", "Pdf creation error", e);
            e.printStackTrace();
            throw new PageTemplateException(e);
        } finally {
            // Closing writes the stream into the page. A failure here is only printed, so the page
            // is still returned.
            if (contentStream != null) {
                try {
                    contentStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return page;
    }

    /**
     * Reads the asset again on each call. The logo keeps its aspect ratio at a fixed height: a 300
     * x 100 pixel bitmap is drawn three times HEIGHT_HEADER_LOGO wide. Its top-right corner sits
     * MARGIN inside the page's top-right corner.
     */
    private void drawHeaderLogo(PDDocument document, PDPageContentStream contentStream, PDRectangle mediaBox) throws IOException {
        InputStream logo = context.getAssets().open("logo_sickle.jpg");
        Bitmap bm = BitmapFactory.decodeStream(logo);
        logo.close();
        float heightBitmap = HEIGHT_HEADER_LOGO;
        float widthBitmap = heightBitmap * bm.getWidth() / bm.getHeight();
        float originYBitmap = mediaBox.getHeight() - MARGIN - heightBitmap;
        float originXBitmap = mediaBox.getWidth() - widthBitmap - MARGIN;

        PDImageXObject image = JPEGFactory.createFromImage(document, bm);
        contentStream.drawImage(image, originXBitmap, originYBitmap, widthBitmap, heightBitmap);
    }

    private void drawLeftFooter(PDDocument document, PDPageContentStream contentStream, PDRectangle mediaBox) throws IOException {
        // The line holds the first name, the surname, a pipe and the short-format birth date. Its
        // baseline sits MARGIN in from the left and bottom edges.
        String footerText = String.format("%s %s | %s", user.firstname, user.surname, NUMBER_DATE_FORMAT.format(user.birthdate));

        contentStream.beginText();
        contentStream.newLineAtOffset(MARGIN, MARGIN);
        contentStream.setFont(FONT_STANDARD, SMALL_FONT_SIZE);
        contentStream.setNonStrokingColor(defaultTextColor);
        contentStream.showText(footerText);
        contentStream.endText();
    }

    /**
     * Call this after all pages exist, because totalPages is read once and the footer shows i + 1
     * of totalPages. Each page gets a new stream in append mode with compression and a reset
     * graphics state, so its earlier content is kept. An IOException on one page is sent to
     * Crashlytics and the loop goes on to the next page.
     */
    public static void drawRightFooters(PDDocument document, Date fromDate, Date toDate, Context context) throws IOException {
        int totalPages = document.getNumberOfPages();
        for (int i = 0; i != totalPages; ++i) {
            PDPageContentStream contentStream = null;
            try {
                PDPage page = document.getPage(i);
                contentStream = new PDPageContentStream(document, page, true, true, true);

                String footerText = context.getString(R.string.ExportFooter,
                        NUMBER_DATE_FORMAT.format(new Date()),
                        TEXT_DATE_FORMAT.format(fromDate),
                        TEXT_DATE_FORMAT.format(toDate),
                        (i + 1), totalPages);
                // String widths are in thousandths of the font size, so 5000 units at size 8 give
                // 40 points. Subtracting that width from the right edge minus MARGIN right-aligns
                // the text.
                float width = FONT_STANDARD.getStringWidth(footerText) * SMALL_FONT_SIZE / 1000;
                contentStream.beginText();
                contentStream.newLineAtOffset(page.getMediaBox().getWidth() - MARGIN - width, MARGIN);
                contentStream.setFont(FONT_STANDARD, SMALL_FONT_SIZE);
                contentStream.setNonStrokingColor(ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_default_text_color)));
                contentStream.showText(escapeTextLineFeed(footerText));
                contentStream.endText();
            } catch (IOException e) {
                Crashlytics.logException(e);
            } finally {
                if (contentStream != null) {
                    try {
                        contentStream.close();
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }

    public void setDrawDebug(boolean drawDebug) {
        this.drawDebug = drawDebug;
    }


    //utils methods:

    public float getHeightFromFontSize(PDType1Font font, float fontSize) throws IOException {
        // Gives the font's whole bounding-box height scaled to points, independent of any
        // particular string.
        return font.getBoundingBox().getHeight() * fontSize / 1000;
    }

    /**
     * Centers horizontally by half the leftover width: 200-point-wide text in an 842-wide box
     * starting at 0 starts at x 321. Centers vertically using the ascent only. The returned
     * rectangle starts at the baseline origin and uses the bounding-box height, not the ascent.
     */
    protected PDRectangle drawTextCenteredInRect(String text, PDRectangle container, PDType1Font font, float fontSize, PDColor color, PDPageContentStream contentStream) throws IOException {
        float width = font.getStringWidth(text) * fontSize / 1000;
        float ascent = font.getFontDescriptor().getAscent() * fontSize / 1000;
        float height = font.getBoundingBox().getHeight() * fontSize / 1000;
        float originX = container.getLowerLeftX() + (container.getWidth() - width) / 2;
        float originY = container.getLowerLeftY() + (container.getHeight() - ascent) / 2;

        if (drawDebug) {
            contentStream.setStrokingColor(ColorUtils.getColor(Color.RED));
            contentStream.addRect(container.getLowerLeftX(), container.getLowerLeftY(), container.getWidth(), container.getHeight());
            contentStream.stroke();
        }

        contentStream.beginText();
        contentStream.newLineAtOffset(originX, originY);
        contentStream.setFont(font, fontSize);
        contentStream.setNonStrokingColor(color);
        contentStream.showText(escapeTextLineFeed(text));
        contentStream.endText();

        return new PDRectangle(originX, originY, width, height);
    }

    /**
     * The baseline sits spacing points above the container's top. When centerHorizontal is false,
     * the text is left-aligned with the container.
     */
    protected PDRectangle drawTextAboveRect(String text, PDRectangle container, float spacing, PDType1Font font, float fontSize, PDColor color, boolean centerHorizontal, PDPageContentStream contentStream) throws IOException {
        float width = font.getStringWidth(text) * fontSize / 1000;
        float height = font.getBoundingBox().getHeight() * fontSize / 1000;
        float originX;
        if (centerHorizontal)
            originX = container.getLowerLeftX() + (container.getWidth() - width) / 2;
        else
            originX = container.getLowerLeftX();
        float originY = container.getUpperRightY() + spacing;

        contentStream.beginText();
        contentStream.newLineAtOffset(originX, originY);
        contentStream.setFont(font, fontSize);
        contentStream.setNonStrokingColor(color);
        contentStream.showText(escapeTextLineFeed(text));
        contentStream.endText();

        return new PDRectangle(originX, originY, width, height);
    }

    protected PDRectangle drawTextBelowRect(String text, PDRectangle container, float spacing, PDType1Font font, float fontSize, PDColor color, boolean centerHorizontal, PDPageContentStream contentStream) throws IOException {
        float width = font.getStringWidth(text) * fontSize / 1000;
        float height = font.getBoundingBox().getHeight() * fontSize / 1000;
        float originX;
        if (centerHorizontal)
            originX = container.getLowerLeftX() + (container.getWidth() - width) / 2;
        else
            originX = container.getLowerLeftX();
        // Also subtracting the bounding-box height leaves room for the glyphs above the baseline,
        // so the returned rectangle's top ends spacing below the container. Chaining calls on the
        // returned rectangles therefore stacks lines downward.
        float originY = container.getLowerLeftY() - spacing - height;

        contentStream.beginText();
        contentStream.newLineAtOffset(originX, originY);
        contentStream.setFont(font, fontSize);
        contentStream.setNonStrokingColor(color);
        contentStream.showText(escapeTextLineFeed(text));
        contentStream.endText();

        return new PDRectangle(originX, originY, width, height);
    }

    /**
     * showText draws a single line, so line feeds are replaced with spaces before the text is
     * drawn.
     */
    public static String escapeTextLineFeed(String text) {
        return text.replace("\n", " ");
    }

    /**
     * This is an inner, non-static class, so it can only be created through a template instance.
     * The cause is attached with initCause, and the message stays null.
     */
    public class PageTemplateException extends Exception {
        public PageTemplateException(Exception cause) {
            initCause(cause);
        }
    }
}
