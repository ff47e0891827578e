/*
 * Styles every cell of a table with colored columns. Each cell takes its column's width
 * percentage, small fixed padding, and a header font at size 5 or a body font at size 7. Text is
 * centered, except in body cells of the comment column, which are left-aligned. The index
 * constants name column positions as createCell receives them. createCell reads the fonts at the
 * moment each cell is made, so setHeaderFont and setStandardFont must be called before any rows
 * are created.
 */
package bradano.addmedica.pdf_templates;

import com.bradano.boxable.Cell;
import com.bradano.boxable.ColoredColumnTable;
import com.bradano.boxable.HorizontalAlignment;
import com.bradano.boxable.Row;
import com.bradano.boxable.VerticalAlignment;
import com.bradano.boxable.columns.ColoredColumn;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class CustomColoredColumnTable extends ColoredColumnTable {

    public static final int DATE_INDEX = 0;
    public static final int PAIN_INDEX = 1;
    public static final int TIREDNESS_INDEX = 2;
    public static final int TOTAL_PAIN_INDEX = 3;
    public static final int PAIN_DETAIL_INDEX = 4;
    public static final int HOSPITAL_INDEX = 5;
    public static final int OXYGEN_INDEX = 6;
    public static final int BLOOD_TRANSEF_INDEX = 7;
    public static final int PAIN_KILLER_INDEX = 8;
    public static final int HEADACHE_INDEX = 9;
    /**
     * PRIAPISM_INDEX and PERIOD_INDEX are both 10, so the same column position serves either one.
     */
    public static final int PRIAPISM_INDEX = 10;
    public static final int PERIOD_INDEX = 10;
    public static final int FEVER_INDEX = 11;
    public static final int ACTIVITY_STOP_INDEX = 12;
    public static final int COMMENT_INDEX = 13;
    private static final float HORIZONTAL_PADDING = 2.8346457F;
    private static final float VERTICAL_PADDING = 14.173229F;

    private PDFont headerFont;
    private PDFont standardFont;


    public CustomColoredColumnTable(float yStart, float yStartNewPage, float bottomMargin, float width, float margin, PDDocument document, PDPage currentPage, List<ColoredColumn> coloredColumns) throws IOException {
        super(yStart, yStartNewPage, bottomMargin, width, margin, document, currentPage, coloredColumns);
    }

    /**
     * Builds a row with the header flag set, so its cells get header styling, then registers that
     * row as the table's header.
     */
    public Row<PDPage> createHeaderRow(float rowHeight) {
        Row<PDPage> row = createPrefilledRow(rowHeight, true);
        setHeader(row);
        return row;
    }

    public Row<PDPage> createStandardRow(float rowHeight) {
        return createPrefilledRow(rowHeight);
    }

    @Override
    protected Cell<PDPage> createCell(Row<PDPage> row, ColoredColumn col, int index, boolean isHeader) {
        Cell<PDPage> cell;

        // Only body cells in the comment column are left-aligned. The comment column's header
        // stays centered like the others.
        if (index == COMMENT_INDEX && !isHeader)
            cell = row.createPercentCell(col.getWitdhPercent(), null, HorizontalAlignment.LEFT, VerticalAlignment.MIDDLE);
        else
            cell = row.createPercentCell(col.getWitdhPercent(), null, HorizontalAlignment.CENTER, VerticalAlignment.MIDDLE);

        if (isHeader) {
            cell.setFont(headerFont);
            cell.setFontSize(5);
        } else {
            cell.setFontSize(7);
            cell.setFont(standardFont);
        }
        // All padding values are fixed constants, so cell spacing does not change with the font
        // size.
        cell.setLeftPadding(HORIZONTAL_PADDING);
        cell.setRightPadding(HORIZONTAL_PADDING);

        cell.setTopPadding(VERTICAL_PADDING);
        cell.setBottomPadding(VERTICAL_PADDING);

        return cell;
    }

    public void setHeaderFont(PDFont headerFont) {
        this.headerFont = headerFont;
    }

    public void setStandardFont(PDFont standardFont) {
        this.standardFont = standardFont;
    }
}
