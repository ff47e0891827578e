/*
 * Posts a reminder notification when the alarm broadcast arrives, but only if UserHelper reports a
 * current user and RecordHelper finds no record for that user within today. Either finding makes
 * the method return early, so at most one notification is posted per broadcast. Tapping the
 * notification fires the package's own launch intent.
 */
package bradano.addmedica.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import org.joda.time.DateTime;

import bradano.addmedica.R;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.User;

/**
 * Daily alarm set by ApplicationController: reminds the current user to fill in today when today
 * has no record yet. A tap on the reminder opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Notifying with the same fixed id replaces an earlier reminder that is still showing, rather
     * than adding a second one.
     */
    private static final int NOTIFICATION_ID = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        User user = UserHelper.findCurrent();
        if (user == null) {
            return;
        }

        DateTime today = new DateTime().withTimeAtStartOfDay();
        // The end bound is the next midnight minus one millisecond, for example 23:59:59.999
        // today, so tomorrow's midnight falls outside the range.
        if (RecordHelper.findByUserBetweenDates(user, today.toDate(), today.plusDays(1).minusMillis(1).toDate()) != null) {
            return;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across alarms and
        // refreshes its contents each time.
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(ContextCompat.getColor(context, R.color.red_button))
                .setContentTitle(context.getString(R.string.ReminderTitle))
                .setContentText(context.getString(R.string.ReminderText))
                .setContentIntent(openApp)
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
