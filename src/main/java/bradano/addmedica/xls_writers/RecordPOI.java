/*
 * Pairs the text of one cell with the style that addRow applies to it.
 */
package bradano.addmedica.xls_writers;

import org.apache.poi.ss.usermodel.CellStyle;

public class RecordPOI {

    public String value;
    public CellStyle style;

    public RecordPOI(String value_p, CellStyle style_p) {
        value = value_p;
        style = style_p;
    }
}
