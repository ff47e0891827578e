package com.bradano.boxable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;

import com.bradano.boxable.columns.ColoredColumn;

/**
 * A table whose cells take their width and fill colour from their column. draw() puts the rows on
 * the page from yStart down; rows that would pass bottomMargin go on new pages (from
 * yStartNewPage), each starting with the header row again.
 */
public abstract class ColoredColumnTable {

    private final float yStart;
    private final float yStartNewPage;
    private final float bottomMargin;
    final float width;
    private final float margin;
    private final PDDocument document;
    private final PDPage currentPage;
    private final List<ColoredColumn> columns;
    private final List<Row<PDPage>> rows = new ArrayList<>();
    private Row<PDPage> header;
    PDColor strokeColor;
    float strokeWidth = 1;

    public ColoredColumnTable(float yStart, float yStartNewPage, float bottomMargin, float width, float margin, PDDocument document, PDPage currentPage, List<ColoredColumn> columns) throws IOException {
        this.yStart = yStart;
        this.yStartNewPage = yStartNewPage;
        this.bottomMargin = bottomMargin;
        this.width = width;
        this.margin = margin;
        this.document = document;
        this.currentPage = currentPage;
        this.columns = columns;
    }

    /**
     * Makes the cell of the given column in the row (through row.createPercentCell).
     */
    protected abstract Cell<PDPage> createCell(Row<PDPage> row, ColoredColumn col, int index, boolean isHeader);

    public Row<PDPage> createPrefilledRow(float height) {
        return createPrefilledRow(height, false);
    }

    /**
     * Adds a row holding one cell per column, filled with the column's colour.
     */
    public Row<PDPage> createPrefilledRow(float height, boolean isHeader) {
        Row<PDPage> row = new Row<>(this, height);
        for (int i = 0; i < columns.size(); i++) {
            createCell(row, columns.get(i), i, isHeader).setFillColor(columns.get(i).getColor());
        }
        rows.add(row);
        return row;
    }

    public void setHeader(Row<PDPage> header) {
        this.header = header;
    }

    public void setStrokeColor(PDColor strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void draw() throws IOException {
        PDPageContentStream stream = new PDPageContentStream(document, currentPage, PDPageContentStream.AppendMode.APPEND, true);
        float y = yStart;
        for (Row<PDPage> row : rows) {
            if (y - row.getHeight() < bottomMargin && y != yStartNewPage) {
                stream.close();
                PDPage page = new PDPage(currentPage.getMediaBox());
                document.addPage(page);
                stream = new PDPageContentStream(document, page);
                y = yStartNewPage;
                if (header != null && header != row) {
                    header.draw(stream, margin, y);
                    y -= header.getHeight();
                }
            }
            row.draw(stream, margin, y);
            y -= row.getHeight();
        }
        stream.close();
    }
}
