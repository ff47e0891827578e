/*
 * Checks the information screen, a pager whose main page holds a settings list. One test asks the
 * main screen to share while the user has only a gender, expects the profile page instead of the
 * export service, fills the profile and checks the edits land in the user row and the note
 * preference. The other clicks settings rows by position, checking that each opens its page or the
 * tutorial, and that once the profile is complete and storage permission is granted, the export
 * rows start the export service with share or print.
 */
package bradano.addmedica;

import static bradano.addmedica.FirstLaunchTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import bradano.addmedica.activities.InformationActivity;
import bradano.addmedica.activities.MainActivity;
import bradano.addmedica.activities.TutorialActivity;
import bradano.addmedica.fragments.information.ProfileFragment;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.User;
import bradano.addmedica.services.ExportService;
import bradano.addmedica.utils.Page;
import bradano.addmedica.utils.Preferences;

/**
 * The profile page stores its edits; export waits for a complete profile.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    @Test
    public void exportAsksForTheProfileWhoseEditsAreStored() {
        FeedTest.user();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // The profile has no name or birth date yet, so sharing starts no export service.
        assertNull(shadowOf(main).getNextStartedService());
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class,
                started(main, InformationActivity.class)).setup().get();
        // Instead the information screen opens directly on the profile page.
        assertEquals(Page.PROFILE.ordinal(), pager(info).getCurrentItem());

        ((TextView) info.findViewById(R.id.firtname)).setText(" Ada ");
        ((TextView) info.findViewById(R.id.surname)).setText("Lovelace");
        ((TextView) info.findViewById(R.id.note)).setText("SS, hydroxyurea");
        // The toggle switches the stored gender, from female to male here.
        info.findViewById(R.id.genderToggle).performClick();
        for (Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            // The date listener takes a zero-based month, so month 4 is stored as May, giving
            // 1990-05-12.
            if (fragment instanceof ProfileFragment) {
                ((ProfileFragment) fragment).onDateSet(null, 1990, 4, 12);
            }
        }

        User user = UserHelper.findCurrent();
        // The first name is stored trimmed: " Ada " becomes "Ada".
        assertEquals("Ada", user.firstname);
        assertEquals("Lovelace", user.surname);
        assertEquals(new LocalDate(1990, 5, 12), new LocalDate(user.birthdate));
        assertEquals(Gender.MALE, user.gender);
        assertEquals("SS, hydroxyurea", Preferences.getNote(info));
        // Name, surname and birth date now make the profile complete, so export is allowed.
        assertTrue(info.canExport());
    }

    @Test
    public void settingsRowsOpenTheirPagesOrExport() {
        User user = FeedTest.user();
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // The adapter holds 11 items in all, and the positions below index into them.
        assertEquals(11, rows(info).getAdapter().getItemCount());

        int[] texts = {R.string.Profile, R.string.LegalMentions, R.string.AboutTitle, R.string.ExportMyData};
        // Export at position 7 opens the profile page while the profile is still incomplete.
        Page[] pages = {Page.PROFILE, Page.LEGACY, Page.ABOUT, Page.PROFILE};
        int[] positions = {1, 4, 5, 7};
        // Each row is taken from a freshly looked-up list, and back is pressed before the next row
        // to return to the main page.
        for (int i = 0; i < positions.length; i++) {
            View row = row(rows(info), positions[i]);
            assertEquals(info.getString(texts[i]), ((TextView) row.findViewById(R.id.text)).getText().toString());
            row.performClick();
            assertEquals(pages[i].ordinal(), pager(info).getCurrentItem());
            info.onBackPressed();
        }
        // Position 3 replays the tutorial.
        row(rows(info), 3).performClick();
        started(info, TutorialActivity.class);

        user.firstname = "Ada";
        user.surname = "Lovelace";
        user.birthdate = new LocalDate(1990, 5, 12).toDate();
        user.update();
        // Export runs from rows 7 and 8 only after the name and birth date are saved and storage
        // write permission is granted.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(ExportService.ExportAction.SHARE, exported(info, 7));
        View print = row(rows(info), 8);
        assertEquals(info.getString(R.string.Print), ((TextView) print.findViewById(R.id.text)).getText().toString());
        assertEquals(ExportService.ExportAction.PRINT, exported(info, 8));
    }

    private static ViewPager pager(InformationActivity info) {
        return (ViewPager) info.findViewById(R.id.pager);
    }

    /**
     * The settings list; leaving the main page destroys it, and coming back builds a new one.
     */
    private static RecyclerView rows(InformationActivity info) {
        return (RecyclerView) info.findViewById(R.id.rvSettings);
    }

    private static Object exported(InformationActivity info, int position) {
        row(rows(info), position).performClick();
        Intent service = shadowOf(info).getNextStartedService();
        assertEquals(ExportService.class.getName(), service.getComponent().getClassName());
        // The callers compare this serializable extra with the ExportAction values.
        return service.getSerializableExtra(ExportService.EXPORT_ACTION_KEY);
    }

    /**
     * The row at the position, bound as the list would bind it.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly gives a view with the adapter's click handling
        // even when the list is not laid out; it is a new view, not one on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
