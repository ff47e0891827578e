/*
 * Fills one sheet of an in-memory .xls workbook row by row and saves it. Subclasses call addRow
 * for each line of cells, and jumpRow to leave blank rows, while the shared _row_id counter
 * decides where the next row goes. Nothing reaches the disk until write runs.
 */
package bradano.addmedica.xls_writers;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import bradano.addmedica.model.User;

public abstract class POIWriter {

    protected Context _context;
    protected User _user;
    protected File _file_to_write;

    protected HSSFWorkbook _work_book;
    protected HSSFSheet _sheet;
    /**
     * Index of the next row addRow will create.
     */
    protected int _row_id;

    public POIWriter(Context context, User user, File file_to_write) {
        _context = context;
        _file_to_write = file_to_write;

        _work_book = new HSSFWorkbook();
        _sheet = _work_book.createSheet();

        _user = user;
        _row_id = 0;
    }

    public void addRow(List<RecordPOI> records_poi) {
        HSSFRow row = _sheet.createRow(_row_id);

        for (RecordPOI record_poi : records_poi) {
            // The column is the index that indexOf finds for the record in the list, so the first
            // record lands in column 0, the second in column 1, and so on.
            HSSFCell cell = row.createCell(records_poi.indexOf(record_poi));
            cell.setCellValue(record_poi.value);
            cell.setCellStyle(record_poi.style);
        }

        _row_id++;
    }

    public void jumpRow(int nbRow) {
        // Only moves the counter; after a row at index 4, jumpRow(1) makes the next addRow use
        // index 6, so row 5 stays empty.
        _row_id = _row_id + nbRow;
    }

    public void write() throws IOException {
        if (_work_book != null) {
            FileOutputStream file_output = new FileOutputStream(_file_to_write);
            try {
                _work_book.write(file_output);
            } finally {
                _work_book.close();
                file_output.close();
            }
        }
    }

}
