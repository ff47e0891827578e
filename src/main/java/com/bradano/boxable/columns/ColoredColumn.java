package com.bradano.boxable.columns;

import org.apache.pdfbox.pdmodel.graphics.color.PDColor;

/**
 * A table column: the fill colour of its cells and its width in percent of the table width.
 */
public class ColoredColumn {

    private final PDColor color;
    private final float widthPercent;

    public ColoredColumn(PDColor color, float widthPercent) {
        this.color = color;
        this.widthPercent = widthPercent;
    }

    public PDColor getColor() {
        return color;
    }

    public float getWitdhPercent() {
        return widthPercent;
    }
}
