/*
 * Lays out up to two line charts on one landscape page, one above the page middle and one below
 * it. Each chart is rendered to a bitmap, embedded as a JPEG and given a bold month-and-year title
 * above it. Callers collect charts with addChart, which reports when the page is full, and then
 * call buildPage.
 */
package bradano.addmedica.pdf_templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import bradano.addmedica.R;
import bradano.addmedica.model.User;

public class ChartPageTemplate extends BaseTemplate {

    private static final float TITLE_FONT_SIZE = 15f;
    private static final float LARGE_MARGIN = 56.692917F;

    /**
     * Charts are keyed by month and year. Insertion order decides which chart goes on top, and
     * adding a second chart for the same month replaces the first.
     */
    private Map<String, BarLineChartBase> chartMap = new LinkedHashMap<>(2);

    public ChartPageTemplate(Context context, User user) {
        super(context, user);
    }

    @Override
    protected void drawPageContent(PDDocument document, PDPage page, PDRectangle mediaBox, PDPageContentStream contentStream) throws IOException {
        float titleHeight = getHeightFromFontSize(FONT_BOLD, TITLE_FONT_SIZE);
        // Each chart gets half the page height, less the large margin, the small margin and the
        // title line.
        float heightChart = mediaBox.getHeight() / 2 - LARGE_MARGIN - MARGIN - titleHeight;
        float widthChart = mediaBox.getWidth() - 2 * LARGE_MARGIN;

        // chart bitmap pixels per PDF point
        float density = 5;
        // The bitmap is rendered at five pixels per point from the floored size, so a 728.6-point
        // width gives 728 * 5 = 3640 pixels. The image is then drawn scaled to the exact point
        // size.
        int widthPx = (int) Math.floor(widthChart) * (int) density;
        int heightPx = (int) Math.floor(heightChart) * (int) density;

        float offsetX = LARGE_MARGIN;
        float offsetY = mediaBox.getHeight() / 2 + MARGIN + titleHeight;

        for (Map.Entry<String, BarLineChartBase> chartEntry : chartMap.entrySet()) {
            BarLineChartBase chart = chartEntry.getValue();

            chart.getViewPortHandler().setChartDimens(widthPx, heightPx);
            Bitmap bitmap = chart.getChartBitmap(widthPx, heightPx, ContextCompat.getColor(context, R.color.export_table_pale_grey_green));

            PDImageXObject image = JPEGFactory.createFromImage(document, bitmap);
            contentStream.drawImage(image, offsetX, offsetY, widthChart, heightChart);

            PDRectangle chartRect = new PDRectangle(offsetX, offsetY, widthChart, heightChart);
            drawChartTitle(chartRect, contentStream, chartEntry.getKey());

            // Only the first chart uses the upper slot, and every later one is placed at
            // LARGE_MARGIN. That placement puts its top at the page middle less MARGIN and the
            // title height, which leaves room for its title.
            offsetY = LARGE_MARGIN;
        }
    }

    /**
     * Returns true once two charts are held, which tells the caller the page is full.
     */
    public boolean addChart(LineChart lineChart, Date chartDate) {
        if (chartMap.size() > 2) {
            throw new RuntimeException("Cannot add more than 2 charts on one page");
        }
        String key = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(chartDate);
        chartMap.put(key, lineChart);

        return chartMap.size() == 2;
    }

    private PDRectangle drawChartTitle(PDRectangle chartRect, PDPageContentStream contentStream, String title) throws IOException {
        return drawTextAboveRect(title, chartRect, MARGIN, FONT_BOLD, TITLE_FONT_SIZE, defaultTextColor, false, contentStream);
    }
}
