package com.bradano.boxable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * A table row: its cells side by side, at least the given height, taller when a cell's text needs it.
 */
public class Row<T extends PDPage> {

    private final ColoredColumnTable table;
    private final float height;
    private final List<Cell<T>> cells = new ArrayList<>();

    Row(ColoredColumnTable table, float height) {
        this.table = table;
        this.height = height;
    }

    public List<Cell<T>> getCells() {
        return cells;
    }

    public Cell<T> createPercentCell(float widthPercent, String text, HorizontalAlignment align, VerticalAlignment valign) {
        Cell<T> cell = new Cell<>(table.width * widthPercent / 100, text, align, valign);
        cells.add(cell);
        return cell;
    }

    float getHeight() throws IOException {
        float result = height;
        for (Cell<T> cell : cells) {
            result = Math.max(result, cell.getContentHeight());
        }
        return result;
    }

    /**
     * Draws the cells from x to the right, their top edge at yTop.
     */
    void draw(PDPageContentStream stream, float x, float yTop) throws IOException {
        float rowHeight = getHeight();
        for (Cell<T> cell : cells) {
            cell.draw(stream, x, yTop, rowHeight, table.strokeColor, table.strokeWidth);
            x += cell.getWidth();
        }
    }
}
