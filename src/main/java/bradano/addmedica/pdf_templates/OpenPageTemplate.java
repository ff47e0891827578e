/*
 * Draws the cover page. A bold title is centered on the whole page, and a logo is centered in the
 * space between the title and the top margin. Three centered lines are stacked below the title: a
 * label, the current long-format date in upper case, and the user's name with birth date. The base
 * class's header logo and left footer are switched off for this page.
 */
package bradano.addmedica.pdf_templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import bradano.addmedica.R;
import bradano.addmedica.model.User;

public class OpenPageTemplate extends BaseTemplate {

    private static final float TITLE_FONT_SIZE = 40f;
    private static final float SUBTITLE_FONT_SIZE = 25f;
    private static final float DONE_FONT_SIZE = 15f;

    protected static final float TOP_MARGIN = 56.692917F;
    protected static final float TEXT_SPACING = 7.0866146F;


    public OpenPageTemplate(Context context, User user) {
        super(context, user);
        hasHeaderLogo = false;
        hasLeftFooter = false;
    }

    @Override
    protected void drawPageContent(PDDocument document, PDPage page, PDRectangle mediaBox, PDPageContentStream contentStream) throws IOException {
        String text = context.getString(R.string.ExportOpenTitle);
        PDRectangle titleRect = drawTextCenteredInRect(text, mediaBox, FONT_BOLD, TITLE_FONT_SIZE, defaultTextColor, contentStream);

        InputStream logo = context.getAssets().open("logo_sickle_first_page.jpg");
        Bitmap bm = BitmapFactory.decodeStream(logo);
        logo.close();
        // The free space runs from the title's returned top up to TOP_MARGIN below the page edge.
        // The logo takes two thirds of that space and is centered in it: a title top at 310 on a
        // 595-point-high page leaves 228.3 points, giving a 152.2-point logo with 38.05 points
        // above and below it.
        float heightContainer = mediaBox.getHeight() - titleRect.getUpperRightY() - TOP_MARGIN;
        float heightBitmap = 2f * heightContainer / 3;
        float widthBitmap = heightBitmap * bm.getWidth() / bm.getHeight();
        float originYBitmap = titleRect.getUpperRightY() + (heightContainer - heightBitmap) / 2;
        float originXBitmap = (mediaBox.getWidth() - widthBitmap) / 2;

        PDImageXObject image = JPEGFactory.createFromImage(document, bm);
        contentStream.drawImage(image, originXBitmap, originYBitmap, widthBitmap, heightBitmap);


        String doneText = context.getString(R.string.ExportOpenDate);
        // Each line is placed below the rectangle returned for the previous one, so the lines
        // stack downward from the title.
        PDRectangle doneRect = drawTextBelowRect(doneText, titleRect, TEXT_SPACING, FONT_BOLD, DONE_FONT_SIZE, defaultTextColor, true, contentStream);

        String subText = context.getString(R.string.ExportOpenDateSubtitle, TEXT_DATE_FORMAT.format(new Date())).toUpperCase();
        PDRectangle subRect = drawTextBelowRect(subText, doneRect, TEXT_SPACING, FONT_BOLD, SUBTITLE_FONT_SIZE, defaultTextColor, true, contentStream);

        String userText = String.format("%s %s ( %s )", user.firstname, user.surname, NUMBER_DATE_FORMAT.format(user.birthdate));
        // The user line sits 42.519688 points below the subtitle, a wider gap than the
        // TEXT_SPACING used between the lines above it.
        drawTextBelowRect(userText, subRect, 42.519688F, FONT_BOLD, SUBTITLE_FONT_SIZE, defaultTextColor, true, contentStream);
    }
}
