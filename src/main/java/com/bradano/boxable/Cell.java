/*
 * Measures and draws one PDF table cell with PDFBox. getLines wraps the text by word using the
 * font's glyph widths, getContentHeight turns the line count into the height the cell needs, and
 * draw paints the optional fill and border, then places each line by the chosen alignments. Sizes
 * are in PDF points and y grows upward, so yTop is the cell's upper edge. The lines are recomputed
 * on each call, so text, font or padding changed after measuring still take effect when drawing.
 */
package com.bradano.boxable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;

/**
 * A table cell: a filled rectangle with its text wrapped to the width left between the paddings.
 */
public class Cell<T extends PDPage> {

    /**
     * Line height as a multiple of the font size.
     */
    private static final float LINE_SPACING = 1.2f;

    private final float width;
    private final HorizontalAlignment align;
    private final VerticalAlignment valign;
    private String text;
    private PDFont font = PDType1Font.HELVETICA;
    /**
     * The default size is 8 points; the line height is this times LINE_SPACING.
     */
    private float fontSize = 8;
    private float leftPadding, rightPadding, topPadding, bottomPadding;
    private PDColor fillColor;

    Cell(float width, String text, HorizontalAlignment align, VerticalAlignment valign) {
        this.width = width;
        this.text = text;
        this.align = align;
        this.valign = valign;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(PDFont font) {
        this.font = font;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
    }

    public void setBottomPadding(float bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    void setFillColor(PDColor fillColor) {
        this.fillColor = fillColor;
    }

    float getWidth() {
        return width;
    }

    float getContentHeight() throws IOException {
        // For example, 3 lines at size 8 take 3 * 8 * 1.2 = 28.8 points, plus both paddings. Null
        // text gives no lines, leaving just the paddings.
        return getLines().size() * fontSize * LINE_SPACING + topPadding + bottomPadding;
    }

    private float textWidth(String s) throws IOException {
        // PDFont widths are in thousandths of the font size, so a glyph width of 500 at size 8 is
        // 500 * 8 / 1000 = 4 points.
        return font.getStringWidth(s) * fontSize / 1000;
    }

    /**
     * The text split at spaces into lines that fit the inner width; a word wider than that is cut.
     */
    private List<String> getLines() throws IOException {
        List<String> lines = new ArrayList<>();
        if (text == null) {
            return lines;
        }
        // If the paddings leave no room, no word fits, and each word is broken into single
        // characters, one per line.
        float maxWidth = width - leftPadding - rightPadding;
        String line = "";
        // Repeated spaces yield empty words, which are joined back in as extra spaces. Leading
        // spaces are dropped, because an empty first word leaves the line empty.
        for (String word : text.split(" ")) {
            String candidate = line.isEmpty() ? word : line + " " + word;
            if (textWidth(candidate) <= maxWidth) {
                line = candidate;
                continue;
            }
            // An empty line here means the word was the first on its line and still does not fit,
            // so there is nothing to flush.
            if (!line.isEmpty()) {
                lines.add(line);
            }
            line = word;
            // Cuts an overlong word into pieces. The inner loop shortens the prefix until it fits
            // but never below one character, so each pass makes progress even when a single glyph
            // is wider than maxWidth. The last piece stays in line so following words can join it.
            while (line.length() > 1 && textWidth(line) > maxWidth) {
                int end = line.length() - 1;
                while (end > 1 && textWidth(line.substring(0, end)) > maxWidth) {
                    end--;
                }
                lines.add(line.substring(0, end));
                line = line.substring(end);
            }
        }
        // The final line is added after the loop, so non-null text, even an empty string, gives at
        // least one line.
        lines.add(line);
        return lines;
    }

    void draw(PDPageContentStream stream, float x, float yTop, float height, PDColor strokeColor, float strokeWidth) throws IOException {
        if (fillColor != null) {
            stream.setNonStrokingColor(fillColor);
            // PDF rectangles are given by their lower-left corner, hence yTop - height.
            stream.addRect(x, yTop - height, width, height);
            stream.fill();
        }
        if (strokeColor != null) {
            stream.setStrokingColor(strokeColor);
            stream.setLineWidth(strokeWidth);
            stream.addRect(x, yTop - height, width, height);
            stream.stroke();
        }

        List<String> lines = getLines();
        float lineHeight = fontSize * LINE_SPACING;
        float textHeight = lines.size() * lineHeight;
        float textTop;
        if (valign == VerticalAlignment.TOP) {
            textTop = yTop - topPadding;
        } else if (valign == VerticalAlignment.BOTTOM) {
            // textTop is the upper edge of the first line's box. With BOTTOM, the text block ends
            // bottomPadding above the cell's lower edge.
            textTop = yTop - height + bottomPadding + textHeight;
        } else {
            // Any other alignment centres the block by splitting the space inside the paddings
            // evenly. For example, with height 40, paddings of 5 and text 19.2 high, (40 - 10 -
            // 19.2) / 2 = 5.4, so the text starts 10.4 below yTop.
            textTop = yTop - topPadding - (height - topPadding - bottomPadding - textHeight) / 2;
        }

        // Resets the non-stroking colour, which the fill above changed, so the text is drawn
        // black.
        stream.setNonStrokingColor(0f);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            float lineX = x + leftPadding;
            if (align == HorizontalAlignment.CENTER) {
                lineX += (width - leftPadding - rightPadding - textWidth(line)) / 2;
            } else if (align == HorizontalAlignment.RIGHT) {
                lineX = x + width - rightPadding - textWidth(line);
            }
            // baseline: the line's box less the descender room (about a quarter of the size)
            float baseline = textTop - (i + 1) * lineHeight + fontSize * 0.25f;
            stream.beginText();
            stream.setFont(font, fontSize);
            stream.newLineAtOffset(lineX, baseline);
            stream.showText(line);
            stream.endText();
        }
    }
}
