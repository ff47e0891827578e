/*
 * Renders one PDF page as a colored table of the user's records. drawPageContent first writes a
 * two-line score legend to the page's content stream, then builds a fourteen-column table where
 * each column has its own fill color and width. It fills a header row with localized labels, adds
 * one standard row per record, and draws the table. Header and record rows share the same column
 * index constants. getRowLocationForAdditionnal maps each kind of additional information to one
 * column, so header labels and 'X' marks use the same mapping. Fonts, margins, the date format,
 * context and user come from the base template.
 */
package bradano.addmedica.pdf_templates;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.bradano.boxable.Cell;
import com.bradano.boxable.Row;
import com.bradano.boxable.columns.ColoredColumn;
import com.bradano.boxable.utils.ColorUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;

import bradano.addmedica.R;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.RecordUtils;

/**
 * A template that exports a table of data
 */
public class TablePageTemplate extends BaseTemplate {

    /**
     * 28.346458 pt is 72 pt per inch divided by 2.54 cm per inch. It is used as the height of
     * every table row and as a spacing value when drawing the legend.
     */
    private static final float HEIGHT_HEADER = 28.346458f;//1cm
    /**
     * Twice the row height (2 × 28.346458). It sets both the table's left margin and its distance
     * below the top edge of the page.
     */
    private static final float TABLE_MARGIN = 56.692917f;//2cm
    private static final float LEGEND_FONT_SIZE = 6;

    /**
     * Rows are emitted in this list's order. The list is kept by reference, not copied.
     */
    private final List<Record> records;

    public TablePageTemplate(Context context, User user, List<Record> records) {
        super(context, user);
        this.records = records;
    }

    @Override
    protected void drawPageContent(PDDocument document, PDPage page, PDRectangle pageSize, PDPageContentStream contentStream) throws IOException {
        // Legend text goes to contentStream first. The header and every record row must be added
        // to the table before draw() is called.
        drawLegend(pageSize, contentStream);

        CustomColoredColumnTable dataTable = createTable(document, page, pageSize);
        fillHeader(dataTable);
        fillRows(dataTable);
        dataTable.draw();
    }

    private void fillRows(CustomColoredColumnTable dataTable) {
        for (Record record : records) {
            // Each record gets exactly one row, with the same height as the header row.
            Row<PDPage> row = dataTable.createStandardRow(HEIGHT_HEADER);


            List<Cell<PDPage>> cells = row.getCells();

            cells.get(CustomColoredColumnTable.DATE_INDEX).setText(NUMBER_DATE_FORMAT.format(record.date));
            cells.get(CustomColoredColumnTable.PAIN_INDEX).setText(Integer.toString(record.pain_level));
            cells.get(CustomColoredColumnTable.TIREDNESS_INDEX).setText(Integer.toString(record.weariness_level));
            // The total score is computed from the record by RecordUtils, not read from a field.
            // The comment cell receives the comment after it passes through escapeTextLineFeed.
            cells.get(CustomColoredColumnTable.TOTAL_PAIN_INDEX).setText(String.format("%d", RecordUtils.getTotalPainScore(record)));
            cells.get(CustomColoredColumnTable.PAIN_DETAIL_INDEX).setText(buildPainDetail(record));
            cells.get(CustomColoredColumnTable.COMMENT_INDEX).setText(escapeTextLineFeed(record.comment));

            //add all additional information
            List<Additional> additionals = record.getAdditionals();
            // Records whose additionals are null leave those cells blank. Each additional that is
            // present writes an 'X' into the column mapped for its kind.
            if (additionals != null) {
                for (Additional additional : additionals) {


                    cells.get(getRowLocationForAdditionnal(additional)).setText("X");
                }
            }
        }
    }

    private int getRowLocationForAdditionnal(Additional additionnal) {
        // Stays -1 if the value matches none of the listed cases. Both callers use the result
        // directly as a cell index.
        int additionalCellPosition = -1;
        switch (additionnal.valueName){
            case HEADACHE:
                additionalCellPosition = CustomColoredColumnTable.HEADACHE_INDEX;
                break;
            // PRIAPISM and PERIOD share one column, so the header labels it from the additionals
            // returned for user.gender.
            case PRIAPISM:
                additionalCellPosition = CustomColoredColumnTable.PRIAPISM_INDEX;
                break;
            case PERIOD:
                additionalCellPosition = CustomColoredColumnTable.PERIOD_INDEX;
                break;
            case FEVER:
                additionalCellPosition = CustomColoredColumnTable.FEVER_INDEX;
                break;
            case PAIN_KILLER:
                additionalCellPosition = CustomColoredColumnTable.PAIN_KILLER_INDEX;
                break;
            case BLOOD_TRANSFER:
                additionalCellPosition = CustomColoredColumnTable.BLOOD_TRANSEF_INDEX;
                break;
            case HOSPITAL:
                additionalCellPosition = CustomColoredColumnTable.HOSPITAL_INDEX;
                break;
            case OXYGEN:
                additionalCellPosition = CustomColoredColumnTable.OXYGEN_INDEX;
                break;
            case ACTIVITY_STOP:
                additionalCellPosition = CustomColoredColumnTable.ACTIVITY_STOP_INDEX;
                break;
        }
        return additionalCellPosition;
    }

    /**
     * Take every pain value and convert it to a string
     */
    private String buildPainDetail(Record record) {
        // Builds text such as "A 2 | B" for a zone A scored 2 followed by a zone B scored 0. A
        // score of zero prints only the zone's name, and " | " separates entries. A null or empty
        // list gives an empty string.
        String painDetails = "";
        List<PainValue> painValues = record.getPainValues();
        if (painValues != null) {
            for (PainValue painValue : painValues) {
                painDetails += context.getString(painValue.zone.getReadableName());

                if (painValue.score > 0) {
                    painDetails += String.format(" %d", painValue.score);
                }

                // The separator is left off after the final entry, detected by comparing indexOf
                // with the last index.
                if (painValues.indexOf(painValue) != painValues.size() - 1) {
                    painDetails += " | ";
                }
            }
        }
        return painDetails;
    }

    /**
     * The first row of the table that contains the names of every column
     */
    @NonNull
    private Row<PDPage> fillHeader(CustomColoredColumnTable dataTable) {
        // Header cells use the same index constants as the data rows, so each label sits above its
        // values.
        Row<PDPage> headerRow = dataTable.createHeaderRow(HEIGHT_HEADER);
        List<Cell<PDPage>> headerCells = headerRow.getCells();

        headerCells.get(CustomColoredColumnTable.DATE_INDEX).setText(context.getString(R.string.ExportTableDate));
        headerCells.get(CustomColoredColumnTable.PAIN_INDEX).setText(context.getString(R.string.ExportTablePain));
        headerCells.get(CustomColoredColumnTable.TIREDNESS_INDEX).setText(context.getString(R.string.ExportTableWeariness));
        headerCells.get(CustomColoredColumnTable.TOTAL_PAIN_INDEX).setText(context.getString(R.string.ExportTableTotalPain));
        headerCells.get(CustomColoredColumnTable.PAIN_DETAIL_INDEX).setText(context.getString(R.string.ExportTablePainDetail));
        headerCells.get(CustomColoredColumnTable.COMMENT_INDEX).setText(context.getString(R.string.ExportTableComment));


        //add additional information
        List<Additional> additionals = RecordHelper.getAllAdditionals(user.gender);
        // Each label is read from the additional's readable-name resource. It is placed through
        // the same index mapping that fillRows uses for the 'X' marks.
        for (Additional additional : additionals) {
            headerCells.get(getRowLocationForAdditionnal(additional)).setText(context.getString(additional.valueName.getReadableName()));
        }

        return headerRow;
    }

    /**
     * A table of different columns that each have a color
     */
    @NonNull
    private CustomColoredColumnTable createTable(PDDocument document, PDPage page, PDRectangle pageSize) throws IOException {
        //set colour for each column
        ArrayList<ColoredColumn> coloredColumns = new ArrayList<>();
        // There are fourteen columns, and their widths sum to 100: 5 + 3 × 3.2 + 21 + 8 × 5.2 +
        // 22.8.
        coloredColumns.add(new ColoredColumn(ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_table_pale_grey_green)), 5.0f));

        coloredColumns.add(new ColoredColumn(ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_table_pale_grey_green)), 3.2f));
        coloredColumns.add(new ColoredColumn(ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_table_pale_grey)), 3.2f));
        coloredColumns.add(new ColoredColumn(ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_table_light_peach)), 3.2f));
        coloredColumns.add(new ColoredColumn(ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_table_duck_egg_blue)), 21.0f));

        //additional information columns alternate between two colors
        for (int i = 0; i < 8; i++) {
            // Even positions get very light pink and odd positions light tan, so neighbouring
            // additional columns never share a color.
            int colorRes = i % 2 == 0 ? R.color.export_table_very_light_pink : R.color.export_table_light_tan;
            coloredColumns.add(new ColoredColumn(ColorUtils.getColor(ContextCompat.getColor(context, colorRes)), 5.2f));
        }

        coloredColumns.add(new ColoredColumn(ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_table_pale_grey_green)), 22.8f));

        //draw table row
        float availableWidth = pageSize.getWidth() - 2 * MARGIN;


        //generate table
        float y = pageSize.getHeight() - TABLE_MARGIN; //add margin
        // The table's top starts 2 cm below the top edge of the page, and the same value is its
        // left margin. The base template's MARGIN is passed as cellMargin, and two MARGINs are
        // subtracted from the page width to get the table width.
        float margin = TABLE_MARGIN;
        float cellMargin = MARGIN;
        CustomColoredColumnTable dataTable = new CustomColoredColumnTable(y, y, margin, availableWidth, cellMargin, document, page, coloredColumns);
        // White 2 pt strokes show as gaps between the colored cells.
        dataTable.setStrokeColor(ColorUtils.getColor(Color.WHITE));
        dataTable.setStrokeWidth(2);

        dataTable.setHeaderFont(FONT_BOLD);
        dataTable.setStandardFont(FONT_STANDARD);
        return dataTable;
    }

    /**
     * Draw a legend that explains the scores
     */
    private void drawLegend(PDRectangle pageSize, PDPageContentStream contentStream) throws IOException {

        //add already prepared Strings for the scores
        String totalScoreText = context.getString(R.string.ExportTableLegendScoreTotal);
        // The zone legend is a format string filled with the labels of the three pain score
        // levels.
        String zoneScoreText = context.getString(R.string.ExportTableLegendScoreZone,
                context.getString(R.string.PainScoreLevel1),
                context.getString(R.string.PainScoreLevel2),
                context.getString(R.string.PainScoreLevel3));

        //draw 2 lines of text at the top of the page
        PDRectangle textBounds = new PDRectangle(MARGIN, pageSize.getHeight(), pageSize.getWidth(), MARGIN);
        PDColor textColor = ColorUtils.getColor(ContextCompat.getColor(context, R.color.export_light_text_color));
        PDRectangle secondRect = drawTextBelowRect(zoneScoreText, textBounds, HEIGHT_HEADER, FONT_STANDARD, LEGEND_FONT_SIZE, textColor, false, contentStream);
        drawTextBelowRect(totalScoreText, secondRect, MARGIN, FONT_STANDARD, LEGEND_FONT_SIZE, textColor, false, contentStream);
    }
}
