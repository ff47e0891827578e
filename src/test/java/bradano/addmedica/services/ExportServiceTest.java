/*
 * Robolectric tests of ExportService's share and print exports and of the print path that follows.
 * setUp grants write-storage permission and inserts a named female user. Each test saves records,
 * then calls export, which runs the service's intent handling on the test thread and returns the
 * single notification posted. The tests read the written PDF with PDFBox and the XLS with POI to
 * check page counts, chart images, month headings, table text and sheet rows. They also cover the
 * notification's share or print intent, PrintAdapter copying the file or reporting failure, and
 * the error notification when writing fails or permission is denied.
 */
package bradano.addmedica.services;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.provider.Settings;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import bradano.addmedica.R;
import bradano.addmedica.activities.PrintActivity;
import bradano.addmedica.helper.AdditionalHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;
import bradano.addmedica.print.PrintAdapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportServiceTest {

    private Application app;
    private User user;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Permission is granted for every test. The error test later denies it to reach the
        // failure path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user = new User();
        user.firstname = "Jane";
        user.surname = "Doe";
        user.birthdate = new DateTime(1990, 4, 2, 0, 0).toDate();
        user.gender = Gender.FEMALE;
        user.insert();
    }

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    private Record save(DateTime date, int pain, String comment, PainValue... painValues) {
        Record record = new Record();
        record.user = user;
        // The record date, creation time and update time all get the same value through chained
        // assignment.
        record.date = record.created_at = record.updated_at = date.toDate();
        record.pain_level = pain;
        record.weariness_level = 4;
        record.comment = comment;
        record.painValues.addAll(Arrays.asList(painValues));
        record.save();
        return record;
    }

    /**
     * The intent carries the action under EXPORT_ACTION_KEY. onHandleIntent is called directly, so
     * the export finishes before the notification is read. Exactly one notification is asserted,
     * so a second export in one test first cancels the earlier ones.
     */
    private Notification export(ExportService.ExportAction action) {
        Intent intent = new Intent(app, ExportService.class).putExtra(ExportService.EXPORT_ACTION_KEY, action);
        Robolectric.buildService(ExportService.class, intent).create().get().onHandleIntent(intent);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    private static String text(Notification notification) {
        // The notification's body text, which the tests compare with string resources.
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * PDFTextStripper pages are 1-based. Setting the same start and end page returns that one
     * page's text.
     */
    private static String pageText(PDDocument pdf, int page) throws Exception {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        return stripper.getText(pdf);
    }

    private static String month(DateTime date) {
        // The month name and year in the default locale, which the tests look for on the chart
        // pages.
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date.toDate());
    }

    @Test
    public void shareWritesPdfAndXlsAndItsNotificationSharesBoth() throws Exception {
        // One record on the 5th of last month and one on the 1st of this month span two calendar
        // months. Noon keeps each date inside its day.
        DateTime first = DateTime.now().minusMonths(1).withDayOfMonth(5).withTime(12, 0, 0, 0);
        DateTime last = DateTime.now().withDayOfMonth(1).withTime(12, 0, 0, 0);
        save(first, 2, "Rest");
        Record record = save(last, 7, "Hot bath helped", new PainValue(PainZone.HEAD, 2), new PainValue(PainZone.RACHIS, 3));
        record.additionals.add(AdditionalHelper.getAdditional(Additional.Value.HOSPITAL));
        // A second save adds HOSPITAL to the newer record after its pain values are already
        // stored.
        record.save();

        Notification notification = export(ExportService.ExportAction.SHARE);
        assertEquals(app.getString(R.string.ExportNotificationShareSuccess), text(notification));
        // Tapping the notification fires contentIntent, whose saved intent is the share intent
        // checked below.
        Intent share = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The PDF is the first stream and the XLS the second.
        assertEquals(Arrays.asList("export.pdf", "export.xls"),
                Arrays.asList(files.get(0).getLastPathSegment(), files.get(1).getLastPathSegment()));

        // cover, pain-scale charts (2 months, one page), accumulation charts, table
        try (PDDocument pdf = PDDocument.load(new File(files.get(0).getPath()))) {
            assertEquals(4, pdf.getNumberOfPages());
            assertTrue(pageText(pdf, 1).contains("Jane Doe"));
            for (int page = 2; page <= 3; page++) {
                assertTrue(pageText(pdf, page).contains(month(first)));
                assertTrue(pageText(pdf, page).contains(month(last)));
                // getPage is 0-based, so page - 1. Any XObject name on the page shows an image
                // (the chart) is embedded.
                assertTrue(pdf.getPage(page - 1).getResources().getXObjectNames().iterator().hasNext());
            }
            String table = pageText(pdf, 4);
            // Pain values appear as zone name and score joined by " | ". The page text is passed
            // as the message so a failure shows it.
            assertTrue(table, table.contains(app.getString(PainZone.HEAD.getReadableName()) + " 2 | " + app.getString(PainZone.RACHIS.getReadableName()) + " 3") && table.contains("Hot bath helped") && table.contains("X"));
        }

        try (HSSFWorkbook xls = new HSSFWorkbook(new FileInputStream(files.get(1).getPath()))) {
            HSSFSheet sheet = xls.getSheetAt(0);
            // Row 0, cell 1 holds the user's full name. Row 3 is the table header, so day rows
            // start at row 4.
            assertEquals("Jane Doe", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals(app.getString(R.string.ExportTableDate), sheet.getRow(3).getCell(0).getStringCellValue());
            // a row per day, newest first, from today back to the first record
            int days = Days.daysBetween(first.toLocalDate(), DateTime.now().toLocalDate()).getDays() + 1;
            // getLastRowNum is 0-based: header at row 3 and day rows 4 to 3 + days, so the last
            // index is 3 + days.
            assertEquals(3 + days, sheet.getLastRowNum());
            // Newest first means row 4 is today. The newer record sits one row further down for
            // each day since its date.
            int lastRow = 4 + Days.daysBetween(last.toLocalDate(), DateTime.now().toLocalDate()).getDays();
            assertEquals("7", sheet.getRow(lastRow).getCell(2).getStringCellValue());
        }
    }

    @Test
    public void printWritesOnlyThePdfAndItsNotificationOpensPrintActivity() throws Exception {
        save(DateTime.now(), 3, "");

        Intent open = shadowOf(export(ExportService.ExportAction.PRINT).contentIntent).getSavedIntent();
        assertEquals(PrintActivity.class.getName(), open.getComponent().getClassName());
        // PrintActivity receives the PDF as a File in a serializable extra.
        File pdf = (File) open.getSerializableExtra(PrintActivity.PRINT_FILE_KEY);
        assertEquals("export.pdf", pdf.getName());
        // A print export writes no XLS next to the PDF.
        assertFalse(new File(pdf.getParentFile(), "export.xls").exists());

        File copy = new File(app.getCacheDir(), "printed.pdf");
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(copy,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        // One-element arrays let the anonymous callbacks hand a value back to the test.
        final PageRange[][] written = new PageRange[1][];
        new PrintAdapter(pdf).onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, null,
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = pages;
                    }
                });
        // The callback reports all pages written, and the copy matches the exported PDF byte for
        // byte.
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(copy.toPath()));

        // the file is gone: the print framework is told the write failed
        final boolean[] failed = new boolean[1];
        // The same destination is reused. A missing source file ends in onWriteFailed rather than
        // onWriteFinished.
        new PrintAdapter(new File(app.getCacheDir(), "gone.pdf")).onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, null,
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFailed(CharSequence error) {
                        failed[0] = true;
                    }
                });
        assertTrue(failed[0]);

        // no print service installed: the print button opens the print settings
        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class, open).setup().get();
        activity.findViewById(R.id.print_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no print service, the button starts the print settings screen instead.
        assertEquals(Settings.ACTION_PRINT_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aFailedWriteOrAMissingPermissionPostsTheErrorNotification() {
        save(DateTime.now(), 3, "");
        // a folder where export.pdf should go
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ExportService.PDF_FILENAME).mkdirs());
        Notification notification = export(ExportService.ExportAction.SHARE);
        assertEquals(app.getString(R.string.ExportNotificationErrorWrite), text(notification));
        // The error notification is not ongoing, so it can be dismissed.
        assertEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A denied permission leads to the same write-error notification, here for a print export.
        assertEquals(app.getString(R.string.ExportNotificationErrorWrite), text(export(ExportService.ExportAction.PRINT)));
    }

    @Test
    public void aYearOfDaysIsShared() {
        // A record one year back makes the export cover more than a year of days. The test checks
        // only that sharing still reports success.
        save(DateTime.now().minusYears(1), 2, "");
        assertEquals(app.getString(R.string.ExportNotificationShareSuccess), text(export(ExportService.ExportAction.SHARE)));
    }

    @Test
    public void aMonthWithoutRecordStillGetsItsCharts() throws Exception {
        // With records two months ago and today, the month in between has none.
        DateTime first = DateTime.now().minusMonths(2).withDayOfMonth(10);
        save(first, 5, "");
        save(DateTime.now(), 1, "");

        export(ExportService.ExportAction.PRINT);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ExportService.PDF_FILENAME);
        try (PDDocument pdf = PDDocument.load(file)) {
            // cover, 3 pain-scale charts on 2 pages, 3 accumulation charts on 2 pages, table
            assertEquals(6, pdf.getNumberOfPages());
            // The gap month is the second of three. It shows on page 2, the first pain-scale page,
            // and on page 4, the first accumulation page, so each first page holds two charts.
            String gap = month(first.plusMonths(1));
            assertTrue(pageText(pdf, 2).contains(gap));
            assertTrue(pageText(pdf, 4).contains(gap));
        }
    }
}
