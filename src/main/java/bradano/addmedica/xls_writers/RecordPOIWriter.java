/*
 * Exports a user's records to an .xls sheet. Callers add two user header rows, a column header row
 * and one row per record item, each at the next row index, and then call write, which sizes the
 * columns and saves. The header row and the record rows build their columns in the same order:
 * date, three scores, one column per pain zone, one per gender-specific additional, then comment,
 * creation date and update date. Cell styles are built lazily and cached per kind.
 */
package bradano.addmedica.xls_writers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.CellStyle;

import bradano.addmedica.R;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.RecordUtils;
import bradano.addmedica.utils.models.RecordItem;

public class RecordPOIWriter extends POIWriter {

    /**
     * POI measures column width in units of 1/256 of a character, so this turns a width in
     * characters into those units.
     */
    private static final int CHARACTHER_WIDTH = 256;

    /**
     * buildCellStyle fills this cache, which holds at most one style per enum value, so a writer
     * creates at most four styles however many cells it writes.
     */
    private final Map<POIStyle, CellStyle> _cell_styles = new EnumMap<>(POIStyle.class);

    public RecordPOIWriter(Context context, User user, File file_to_write) {
        super(context, user, file_to_write);
    }

    public static RecordPOIWriter createInstance(Context context, User user, File file_to_write) {
        return new RecordPOIWriter(context, user, file_to_write);
    }

    @Override
    public void write() throws IOException {
        // The column count comes from the row at index 3, so that row must exist before write is
        // called. getLastCellNum is one past the last cell index, so a row with cells 0 to 11
        // gives 12.
        int cells_length = _sheet.getRow(3).getLastCellNum();
        for (int i = 0; i < cells_length; i++) {
            // The comment column (third from the end) is wider than the others
            int TOTAL_CHARACTHER_WIDTH = i == (cells_length - 3) ? 40 : 10;
            // With 12 columns, column 9 gets 40 * 256 = 10240 units and every other column gets 10
            // * 256 = 2560. The third column from the end is the comment column because the header
            // row ends with the comment, creation and update columns.
            _sheet.setColumnWidth(i, TOTAL_CHARACTHER_WIDTH * CHARACTHER_WIDTH);
        }

        // Widths have to be set before super.write, because it saves and then closes the workbook.
        super.write();
    }

    /**
     * The first row holds the table name, the given user's formatted name and the pain-zone score
     * legend built from the three level labels. The next row holds the birthdate label, the
     * birthdate and the total-score legend, so both legends sit in column 2.
     */
    public void addUserHeaders(User user) {
        List<RecordPOI> record_pois = new ArrayList<>();

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableName),
            buildCellStyle(POIStyle.TITLE)
        ));

        record_pois.add(new RecordPOI(
            user.getFormattedName(),
            buildCellStyle(POIStyle.DATA)
        ));

        String total_pain_levels_legend_value = _context.getString(
            R.string.ExportTableLegendScoreZone,
            _context.getString(R.string.PainScoreLevel1),
            _context.getString(R.string.PainScoreLevel2),
            _context.getString(R.string.PainScoreLevel3)
        );

        record_pois.add(new RecordPOI(
            total_pain_levels_legend_value,
            buildCellStyle(POIStyle.LEGEND)
        ));

        addRow(record_pois);
        // The list is reused for the second row; the first row's cells already exist, so clearing
        // the list does not affect them.
        record_pois.clear();

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableBirthdate),
            buildCellStyle(POIStyle.TITLE)
        ));

        record_pois.add(new RecordPOI(
            getFormattedDate(user.birthdate),
            buildCellStyle(POIStyle.DATA)
        ));

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableLegendScoreTotal),
            buildCellStyle(POIStyle.LEGEND)
        ));

        addRow(record_pois);
    }

    /**
     * The column order must match addRecordItem, which fills the same columns in the same order.
     * Pain-zone headers get a trailing asterisk. The additionals come from the list for the stored
     * user's gender, so the column count depends on that gender. If either helper returns null,
     * its columns are left out.
     */
    public void addRecordHeaders() {
        List<RecordPOI> record_pois = new ArrayList<>();

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableDate),
            buildCellStyle(POIStyle.TITLE)
        ));

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableWeariness),
            buildCellStyle(POIStyle.HEADER)
        ));

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTablePain),
            buildCellStyle(POIStyle.HEADER)
        ));

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableTotalPain),
            buildCellStyle(POIStyle.HEADER)
        ));

        List<PainZone> pain_zones = RecordHelper.getAllPainZones();
        if (pain_zones != null) {
            for (PainZone painZone : pain_zones) {
                record_pois.add(new RecordPOI(
                    String.format("%s*", _context.getString(painZone.getReadableName())),
                    buildCellStyle(POIStyle.HEADER)
                ));
            }
        }

        List<Additional> additionals = RecordHelper.getAllAdditionals(_user.gender);
        if (additionals != null) {
            for (Additional additional : additionals) {
                record_pois.add(new RecordPOI(
                    _context.getString(additional.valueName.getReadableName()),
                    buildCellStyle(POIStyle.HEADER)
                ));
            }
        }

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableComment),
            buildCellStyle(POIStyle.HEADER)
        ));

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableCreatedAt),
            buildCellStyle(POIStyle.HEADER)
        ));

        record_pois.add(new RecordPOI(
            _context.getString(R.string.ExportTableUpdatedAt),
            buildCellStyle(POIStyle.HEADER)
        ));

        addRow(record_pois);
    }

    /**
     * A null item gives an empty row through jumpRow(1). For example, items [a, null, b] starting
     * at row 4 fill rows 4 and 6 and leave row 5 blank.
     */
    public void addRecordItems(List<RecordItem> record_items) {
        for (RecordItem record_item : record_items) {
            if (record_item != null) {
                addRecordItem(record_item);
            } else {
                jumpRow(1);
            }
        }
    }

    /**
     * When the item has no Record, the date comes from the item itself, the three scores are 0 and
     * the pain-zone cells keep their defaults. No cells are created for the additional, comment or
     * date columns.
     */
    private void addRecordItem(@NonNull  RecordItem record_item) {
        List<RecordPOI> recordPOIs = new ArrayList<>();
        List<PainZone> painZones = RecordHelper.getAllPainZones();

        Record record = record_item.getRecord();
        recordPOIs.add(new RecordPOI(
            getFormattedDate(record != null ? record.date : record_item.getDate().toDate()),
            buildCellStyle(POIStyle.TITLE)
        ));

        recordPOIs.add(new RecordPOI(
            String.format("%d", record != null ? record.weariness_level: 0),
            buildCellStyle(POIStyle.DATA)
        ));

        recordPOIs.add(new RecordPOI(
            String.format("%d", record != null ? record.pain_level: 0),
            buildCellStyle(POIStyle.DATA)
        ));

        recordPOIs.add(new RecordPOI(
            String.format("%d", record != null ? RecordUtils.getTotalPainScore(record) : 0),
            buildCellStyle(POIStyle.DATA)
        ));

        // Each zone defaults to "0", except ABDOMEN, a yes/no column that defaults to the
        // upper-cased No string. A matching pain value replaces the default with its score, or
        // with Yes for ABDOMEN. The break means only the first matching value for a zone is used.
        if (painZones != null) {
            for (PainZone painZone : painZones) {
                String painValue = "0";
                if (painZone == PainZone.ABDOMEN) {
                    painValue = _context.getString(R.string.No).toUpperCase();
                }
                if (record != null) {
                    List<PainValue> painValues = record.getPainValues();
                    if (painValues != null) {
                        for (PainValue pain_value_record : painValues) {
                            if (pain_value_record.zone == painZone) {
                                if (painZone == PainZone.ABDOMEN) {
                                    painValue = _context.getString(R.string.Yes).toUpperCase();
                                } else {
                                    painValue = String.format("%d", pain_value_record.score);
                                }
                                break;
                            }
                        }
                    }
                }

                recordPOIs.add(new RecordPOI(
                    painValue,
                    buildCellStyle(POIStyle.DATA)
                ));
            }
        }

        // Additional cells are written only when both the full list and the record's list are
        // non-null. Each cell gets "X" when the record's additionals contain that entry, and an
        // empty string otherwise.
        if (record != null) {
            List<Additional> additionals = RecordHelper.getAllAdditionals(_user.gender);
            List<Additional> record_additionals = record.getAdditionals();
            if (additionals != null && record_additionals != null) {
                for (Additional additional : additionals) {
                    recordPOIs.add(new RecordPOI(
                        record_additionals.contains(additional) ? "X" : "",
                        buildCellStyle(POIStyle.DATA)
                    ));
                }
            }

            // TextUtils.isEmpty is true for both null and empty comments, so either case becomes
            // an empty cell.
            recordPOIs.add(new RecordPOI(
                TextUtils.isEmpty(record.comment) ? "" : record.comment,
                buildCellStyle(POIStyle.DATA)
            ));

            recordPOIs.add(new RecordPOI(
                getFormattedDate(record.created_at),
                buildCellStyle(POIStyle.DATA)
            ));

            // The update date is left blank when it equals the creation date to the millisecond,
            // so only records whose timestamps differ show one.
            recordPOIs.add(new RecordPOI(
                record.updated_at.getTime() == record.created_at.getTime() ? "" : getFormattedDate(record.updated_at),
                buildCellStyle(POIStyle.DATA)
            ));
        }

        addRow(recordPOIs);
    }

    /**
     * Uses the default locale's SHORT date style, so the text follows the device locale and drops
     * the time of day. A new formatter is built on every call.
     */
    private String getFormattedDate(Date date) {
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT);
        return dateFormat.format(date);
    }

    /**
     * Creates each style once and reuses it, as a .xls workbook holds at most 4000 styles. Every
     * style is centred with wrapping, except LEGEND, which is left-aligned and unwrapped so its
     * long text can spill across the cells to its right.
     */
    private CellStyle buildCellStyle(POIStyle style) {
        if (_cell_styles.containsKey(style)) {
            return _cell_styles.get(style);
        }
        // These base settings apply to every kind, and DATA keeps only these.
        CellStyle cell_style = _work_book.createCellStyle();
        cell_style.setAlignment(CellStyle.ALIGN_CENTER);
        cell_style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
        cell_style.setWrapText(true);

        // TITLE and HEADER get thin borders, a solid fill and a bold font. Thanks to the cache,
        // each of them creates its own font just once.
        if (style == POIStyle.TITLE || style == POIStyle.HEADER) {
            cell_style.setBorderBottom(CellStyle.BORDER_THIN);
            cell_style.setBorderLeft(CellStyle.BORDER_THIN);
            cell_style.setBorderRight(CellStyle.BORDER_THIN);
            cell_style.setBorderTop(CellStyle.BORDER_THIN);
            cell_style.setFillPattern(CellStyle.SOLID_FOREGROUND);

            HSSFFont font = _work_book.createFont();
            font.setBold(true);
            cell_style.setFont(font);

            // TITLE, used for the first cell of every row, gets the darker 40% grey, and HEADER
            // gets 25%.
            if (style == POIStyle.TITLE) {
                cell_style.setFillForegroundColor(new HSSFColor.GREY_40_PERCENT().getIndex());
            } else {
                // POIStyle.HEADER
                cell_style.setFillForegroundColor(new HSSFColor.GREY_25_PERCENT().getIndex());
            }
        } else if (style == POIStyle.LEGEND) {
            cell_style.setWrapText(false);
            cell_style.setAlignment(CellStyle.ALIGN_LEFT);
        }
        _cell_styles.put(style, cell_style);
        return cell_style;
    }

    /**
     * The kinds of cell appearance, each mapped to one cached CellStyle.
     */
    private enum POIStyle {
        TITLE,
        HEADER,
        LEGEND,
        DATA
    }
}
