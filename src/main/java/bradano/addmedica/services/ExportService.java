/*
 * Builds a patient export in the background: a PDF report of records and charts, plus a
 * spreadsheet when sharing. onHandleIntent drives the export: it checks the storage permission,
 * reads the requested action, shows an ongoing notification and loads the current user. It then
 * renders the PDF into the shared document field and writes the spreadsheet for SHARE only.
 * Finally it replaces the notification with a success or error one whose tap opens printing or a
 * share chooser. The document field lives from createPdfDocument until the finally block in
 * onHandleIntent closes it and clears it.
 */
package bradano.addmedica.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.joda.time.DateTime;
import org.joda.time.DateTime.Property;
import org.joda.time.Months;

import bradano.addmedica.R;
import bradano.addmedica.activities.PrintActivity;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;
import bradano.addmedica.pdf_templates.BaseTemplate;
import bradano.addmedica.pdf_templates.BaseTemplate.PageTemplateException;
import bradano.addmedica.pdf_templates.ChartPageTemplate;
import bradano.addmedica.pdf_templates.OpenPageTemplate;
import bradano.addmedica.pdf_templates.TablePageTemplate;
import bradano.addmedica.utils.ChartUtils;
import bradano.addmedica.utils.ChartUtils.ChartMode;
import bradano.addmedica.utils.ChartUtils.ChartType;
import bradano.addmedica.utils.RecordUtils;
import bradano.addmedica.utils.models.RecordItem;
import bradano.addmedica.xls_writers.RecordPOIWriter;

public class ExportService extends IntentService {

    /**
     * Key of the Serializable ExportAction extra read in onHandleIntent; without it the action
     * stays null.
     */
    public static final String EXPORT_ACTION_KEY = "exportActionKey";
    /**
     * Both file names are fixed, so each export writes to the same two paths in the app's external
     * Downloads directory.
     */
    public static final String PDF_FILENAME = "export.pdf";
    public static final String XLS_FILENAME = "export.xls";
    public static final int MAX_PROGRESS = 100;

    /**
     * Every notification uses this one id, so each notify call replaces the previous one instead
     * of stacking.
     */
    private static final int NOTIFICATION_ID = 1;

    public enum ExportAction {
        SHARE,
        PRINT
    }

    /**
     * Set in showNotification, or lazily in showErrorNotification when the permission check fails
     * first; shared by all notification methods.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Owned by a single export: created in createPdfDocument, filled by the generators, saved,
     * then closed and nulled in onHandleIntent's finally.
     */
    private PDDocument document;

    public ExportService() {
        // IntentService uses this name for its worker thread; intents are handled one at a time on
        // that thread, so the document field belongs to one export at a time.
        super(ExportService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Pre check - write permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_DENIED) {
            // Storage permission is only checked at runtime from API 23; older versions grant it
            // at install. Wrapping it in an IOException selects the write-error text in
            // showErrorNotification.
            showErrorNotification(new IOException(android.Manifest.permission.WRITE_EXTERNAL_STORAGE + " DENIED"));
            return;
        }

        // obtain export action
        ExportAction action = null;
        Bundle b = intent.getExtras();
        if (b != null) {
            // Stays null when the intent carries no extras.
            action = (ExportAction) b.getSerializable(EXPORT_ACTION_KEY);
        }

        // build & display inital notification
        showNotification();

        // load user
        User user = loadUserFromDB();

        // Spreadsheet is generated only after the PDF succeeds, so any failure stops before a
        // success notification is posted.
        try {
            // generate pdf file
            File pdfFile = generatePdfDocument(user, RecordHelper.getRecordsForUser(user, false));

            // generate xls file if needed
            File xlsFile = null;
            if (action == ExportAction.SHARE) {
                // PRINT skips the spreadsheet, leaving xlsFile null; showSuccessNotification and
                // buildShareIntent accept that.
                xlsFile = generateXlsDocument(user, RecordHelper.getRecordItemsForUser(user));
            }

            // display finish notification
            showSuccessNotification(user, xlsFile, pdfFile, action);
        } catch (IOException | PageTemplateException e) {
            showErrorNotification(e);
        } finally {
            try {
                // Closing releases the PDF resources even when generation failed partway; errors
                // while closing are only printed.
                document.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            document = null;
        }
    }

    @NonNull
    private User loadUserFromDB() {
        User user = UserHelper.findCurrent();
        if (user == null) {
            // Unchecked, so it is not handled by the IOException/PageTemplateException catch in
            // onHandleIntent.
            throw new RuntimeException("User is needed to generate pdf, didn't find it in base");
        }
        return user;
    }

    /**
     * Adds one chart per calendar month, newest month first, for the given chart type. Charts are
     * packed onto ChartPageTemplate pages, and a page is built whenever addChart reports it full
     * or the last month is reached.
     */
    private void generateGraphs(PDDocument document, User user, List<Record> records, Date userCreatedAt, ChartType chartType) throws PageTemplateException {

        ChartPageTemplate chartPageTemplate = null;

        if (records != null && records.size() > 0) {
            // most recent record date
            DateTime dateTime = new DateTime(records.get(0).date).withDayOfMonth(1).withTimeAtStartOfDay();

            // oldest record date - first day in month
            DateTime userStartDateTime = new DateTime(userCreatedAt).withDayOfMonth(1).withTimeAtStartOfDay();

            // number of months to draw
            int number_of_months = Math.abs(Months.monthsBetween(userStartDateTime, dateTime).getMonths());

            // Inclusive loop: oldest record on 10 March and newest on 5 June give monthsBetween =
            // 3, so i runs 0 to 3 and draws June, May, April, March.
            for (int i = 0; i <= number_of_months; i++) {

                LineChart chart = null;

                // decide which type of chart to draw
                switch (chartType) {
                    case PAIN_SCALE:
                        // build pain scale
                        chart = buildPainScaleChart(user, dateTime, chartType);
                        break;
                    case PAIN_ACCUMULATION:
                        // build pain accumulation
                        chart = buildPainAccumulationChart(user, dateTime, chartType);
                        break;
                }

                // draw chart if not null (ignore unknown chart type for example)
                if (chart != null) {
                    if (chartPageTemplate == null) {
                        // Created lazily so a page is only started when there is a chart to place
                        // on it.
                        chartPageTemplate = new ChartPageTemplate(getApplicationContext(), user);
                    }
                    boolean pageFull = chartPageTemplate.addChart(chart, dateTime.toDate());
                    // if page full or last month - create page
                    if (pageFull || i == number_of_months) {
                        chartPageTemplate.buildPage(document);
                        // prepare new empty page
                        chartPageTemplate = null;
                    }
                }

                // decrement dateTime
                dateTime = dateTime.minusMonths(1);
            }
        }
    }

    /**
     * Plots one point per day of the month in dateTime for four series: pain level, weariness
     * level, rachis score and total pain score. Each day needs its own database lookup.
     */
    private LineChart buildPainScaleChart(User user, DateTime dateTime, ChartType chartType) {
        List<String> labels = new ArrayList<>();
        List<Entry> pains = new ArrayList<>();
        List<Entry> weariness = new ArrayList<>();
        List<Entry> rachisScores = new ArrayList<>();
        List<Entry> painScores = new ArrayList<>();

        // Length of that month, e.g. 28 for a non-leap February, so every chart has one x slot per
        // day.
        int days = dateTime.dayOfMonth().getMaximumValue();

        // Days without a record keep the zero defaults, so gaps are drawn as zero rather than left
        // out.
        for (int day = 0; day < days; day++) {

            int pain = 0;
            int wearinessLevel = 0;
            int rachisScore = 0;
            int painScore = 0;

            // start and end of the current day
            Property property = dateTime.withDayOfMonth(day + 1).millisOfDay();
            // Minimum and maximum of millisOfDay give 00:00:00.000 and 23:59:59.999 of that day,
            // bounding the lookup to one calendar day.
            Date fromAt = property.withMinimumValue().toDate();
            Date toAt = property.withMaximumValue().toDate();

            // find entries for this date
            Record record = RecordHelper.findByUserBetweenDates(user, fromAt, toAt);
            if (record != null) {
                pain = record.pain_level;
                wearinessLevel = record.weariness_level;
                rachisScore = RecordUtils.getRachisScore(record);
                painScore = RecordUtils.getTotalPainScore(record);
            }
            // Labels are zero-padded day numbers, "01" to "31", matching the entry x index day.
            labels.add(String.format("%02d", day + 1));
            pains.add(new Entry(pain, day));
            weariness.add(new Entry(wearinessLevel, day));
            rachisScores.add(new Entry(rachisScore, day));
            painScores.add(new Entry(painScore, day));
        }

        LineChart chart = new LineChart(getApplicationContext());
        ChartUtils.initChart(this, chart, ChartMode.EXPORT, chartType);
        chart.setData(ChartUtils.generateLineData(getApplicationContext(), labels, pains, weariness, rachisScores, painScores));
        return chart;
    }

    /**
     * Plots a running count of days in the month with pain above zero; the count restarts at zero
     * for every month.
     */
    private LineChart buildPainAccumulationChart(User user, DateTime dateTime, ChartType chartType) {
        List<String> labels = new ArrayList<>();
        List<Entry> accumulations = new ArrayList<>();

        int days = dateTime.dayOfMonth().getMaximumValue();

        int accumulatedValue = 0;
        for (int day = 0; day < days; day++) {

            // start and end of the current day
            Property property = dateTime.withDayOfMonth(day + 1).millisOfDay();
            Date fromAt = property.withMinimumValue().toDate();
            Date toAt = property.withMaximumValue().toDate();

            // find entries for this date
            Record record = RecordHelper.findByUserBetweenDates(user, fromAt, toAt);
            // A day counts only when it has a record with positive pain. Pain on days 1 and 3
            // gives values 1, 1, 2, 2, ... to month end.
            if (record != null && record.pain_level > 0) {
                accumulatedValue++;
            }
            labels.add(String.format("%02d", day + 1));
            // Every day gets a point, so the line stays flat across days without pain.
            accumulations.add(new Entry(accumulatedValue, day));
        }

        LineChart chart = new LineChart(getApplicationContext());
        ChartUtils.initChart(this, chart, ChartMode.EXPORT, chartType);
        chart.setData(ChartUtils.generateAccumulationLineData(getApplicationContext(), labels, accumulations));
        return chart;
    }

    private File generateXlsDocument(User user, List<RecordItem> items) throws IOException {

        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), XLS_FILENAME);
        RecordPOIWriter writer = RecordPOIWriter.createInstance(this, user, file);

        // Writer calls follow this order: user headers, a row jump, record headers, record items,
        // then write to the file.
        writer.addUserHeaders(user);
        writer.jumpRow(1);

        writer.addRecordHeaders();
        writer.addRecordItems(items);

        writer.write();

        return file;
    }

    /**
     * Adds pages in order: the opening page, then for a non-empty record list the pain scale
     * charts, the pain accumulation charts and the record table. It then draws the footers and
     * saves.
     */
    private File generatePdfDocument(User user, List<Record> records) throws IOException, PageTemplateException {

        createPdfDocument();

        // open page
        OpenPageTemplate openPageTemplate = new OpenPageTemplate(getApplicationContext(), user);
        openPageTemplate.buildPage(document);

        // With no records, the footer period starts and ends at the current time.
        Date userCreatedAt = new Date();

        if (records != null && records.size() > 0) {

            // The last record in the list is taken as the oldest; it sets both the first charted
            // month and the footer start date.
            userCreatedAt = records.get(records.size() - 1).date;

            // build & draw pains scale chart
            generateGraphs(document, user, records, userCreatedAt, ChartType.PAIN_SCALE);

            // build & draw pain accumulation charts
            generateGraphs(document, user, records, userCreatedAt, ChartType.PAIN_ACCUMULATION);

            // build & draw table
            TablePageTemplate tablePageTemplate = new TablePageTemplate(getApplicationContext(), user, records);
            tablePageTemplate.buildPage(document);
        }

        // Runs after every page has been added, so the footers are drawn over the finished page
        // set.
        BaseTemplate.drawRightFooters(document, userCreatedAt, new Date(), getApplicationContext());

        // save document to storage
        return savePdfDocument();
    }

    private void createPdfDocument() {
        // Must run before any template draws into document; generatePdfDocument calls it first.
        document = new PDDocument();

        PDDocumentInformation pdd = new PDDocumentInformation();
        pdd.setCreationDate(new GregorianCalendar());
        pdd.setCreator(getString(R.string.app_name));

        document.setDocumentInformation(pdd);
    }

    private File savePdfDocument() throws IOException {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), PDF_FILENAME);

        document.save(file);

        return file;
    }

    /**
     * Shows an ongoing, non-dismissable notification for the whole export; later notify calls with
     * the same id replace it.
     */
    private void showNotification() {

        notificationBuilder = buildNotification();
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        // Indeterminate progress; updateNotificationProgress switches to a determinate bar out of
        // MAX_PROGRESS.
        notificationBuilder.setProgress(MAX_PROGRESS, 0, true);

        // Gets an instance of the NotificationManager service
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * process is read against a maximum of MAX_PROGRESS.
     */
    private void updateNotificationProgress(int process) {
        // A call with 50 shows a half-full bar, because the maximum is MAX_PROGRESS (100).
        notificationBuilder.setProgress(MAX_PROGRESS, process, false);
        // Builds the notification and issues it.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Logs the failure, then turns the shared notification into a dismissable error message. The
     * text depends on the exception type: IOException means a write error, PageTemplateException a
     * PDF generation error, and any other type keeps only the title.
     */
    private void showErrorNotification(Exception ex) {
        ex.printStackTrace();
        Crashlytics.logException(ex);

        // may be called before the initial notification was built
        if (notificationBuilder == null) {
            notificationBuilder = buildNotification();
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        notificationBuilder.setOngoing(false);
        notificationBuilder.setAutoCancel(true);
        // A zero maximum and progress with determinate mode removes the progress bar from the
        // notification.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_ERROR);

        if (ex instanceof IOException) {
            notificationBuilder.setContentText(getString(R.string.ExportNotificationErrorWrite));
        } else if (ex instanceof PageTemplateException) {
            notificationBuilder.setContentText(getString(R.string.ExportNotificationErrorGeneratingPdf));
        }

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void showSuccessNotification(User user, @Nullable File xlsFile, @NonNull File pdfFile, ExportAction action) {

        // A fresh builder is used so the progress bar from the ongoing notification is not carried
        // over.
        notificationBuilder = buildNotification();
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setOngoing(false);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_STATUS);

        Intent intent = null;
        switch (action) {
            case PRINT:
                intent = new Intent(this, PrintActivity.class);
                // File is Serializable, so PrintActivity receives the PDF path through the extra.
                intent.putExtra(PrintActivity.PRINT_FILE_KEY, pdfFile);
                notificationBuilder.setContentText(getString(R.string.ExportNotificationPrintSuccess));
                break;
            case SHARE:
                intent = buildShareIntent(user, xlsFile, pdfFile);
                notificationBuilder.setContentText(getString(R.string.ExportNotificationShareSuccess));
                break;
        }

        if (intent != null) {
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the tap
            // always carries this export's extras.
            notificationBuilder.setContentIntent(
                    PendingIntent.getActivity(getApplicationContext(), 0, intent,
                            PendingIntent.FLAG_CANCEL_CURRENT)
            );
        }

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Shared base for every notification state: title, icon, accent color, high priority and a
     * short vibration. Callers override category, ongoing state and text.
     */
    private NotificationCompat.Builder buildNotification() {
        return new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.ExportNotificationTitle))
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.red_button))
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVibrate(new long[]{10, 10});
    }

    /**
     * Builds an ACTION_SEND_MULTIPLE intent with the PDF always first in EXTRA_STREAM and the
     * spreadsheet second when present.
     */
    private Intent buildShareIntent(User user, @Nullable File xlsFile, @NonNull File pdfFile) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        shareIntent.setType("application/*");
        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        // The subject fills the resource format with first name, surname and the birth date in the
        // device's short date format.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ExportShareSubject,
                user.firstname,
                user.surname,
                SimpleDateFormat.getDateInstance(DateFormat.SHORT).format(user.birthdate)));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ExportShareBody));

        ArrayList<Uri> filesUri = new ArrayList<>();
        // The streams are file URIs to the app's external files directory.
        filesUri.add(Uri.fromFile(pdfFile));
        if (xlsFile != null) {
            filesUri.add(Uri.fromFile(xlsFile));
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesUri);

        return shareIntent;
    }
}
