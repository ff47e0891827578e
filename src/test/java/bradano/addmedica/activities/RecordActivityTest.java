/*
 * Drives the record wizard under Robolectric with native graphics, so touches map onto the body
 * picture. Each test stores a female user, opens RecordActivity for a fixed day, with a record id
 * when editing, and moves through the steps by clicking views on the page the pager shows: pain
 * presence, pain zones with a score dialog, pain level, fatigue level, additionals and comment.
 * The last step finishes the activity, and the saved Record, its pain values and additionals are
 * read back through DBFlow. Helpers find the current page's fragment view and idle the main looper
 * after each click.
 */
package bradano.addmedica.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.helper.AdditionalHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordActivityTest {

    private static final long DAY = 1709632800000L; // 2024-03-05 10:00 UTC

    private User user;

    @Before
    public void setUp() {
        user = new User();
        user.gender = Gender.FEMALE;
        // Every test starts with this one stored user, whom a saved record must reference.
        user.insert();
    }

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    @Test
    public void recordsADayThroughTheSteps() {
        RecordActivity a = open(0);
        click(a, R.id.presence_yes);
        tapHead(a);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picking the second option is expected to give the head a score of 2.
        dialog.setSelectedIndex(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The abdomen switch adds the abdomen with a score of 0.
        page(a).findViewById(R.id.abdomen_switch).performClick();
        click(a, R.id.next_step);
        // 7 goes to the pain level, then 4 to the fatigue level, each followed by next.
        level(a, 7);
        level(a, 4);
        row(a, 0).performClick();
        // Idling between the two row clicks lets the debounced click handling accept the second
        // one.
        idle();
        row(a, 1).performClick();
        click(a, R.id.next_step);
        ((EditText) page(a).findViewById(R.id.comment)).setText("Tired");
        click(a, R.id.next_step);

        assertTrue(a.isFinishing());
        List<Record> records = SQLite.select().from(Record.class).queryList();
        assertEquals(1, records.size());
        Record r = records.get(0);
        // The record keeps the exact instant that was passed as DATE_KEY.
        assertEquals(new Date(DAY), r.date);
        assertEquals(user.id, r.user.id);
        assertEquals(7, r.pain_level);
        assertEquals(4, r.weariness_level);
        assertEquals("Tired", r.comment);
        assertEquals(2, r.getPainValues().size());
        for (PainValue v : r.getPainValues()) {
            // Only the head and abdomen zones are stored, the head scored 2 and the abdomen 0.
            assertEquals(v.zone == PainZone.HEAD ? 2 : 0, v.score);
            assertTrue(v.zone == PainZone.HEAD || v.zone == PainZone.ABDOMEN);
        }
        List<Additional.Value> additionals = new ArrayList<>();
        for (Additional additional : r.getAdditionals()) {
            additionals.add(additional.valueName);
        }
        assertEquals(2, additionals.size());
        assertTrue(additionals.contains(Additional.Value.HOSPITAL));
        assertTrue(additionals.contains(Additional.Value.BLOOD_TRANSFER));
    }

    @Test
    public void wizardRecreatedMidWayKeepsItsStepAndAnswers() {
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra(RecordActivity.DATE_KEY, DAY)).setup();
        RecordActivity a = controller.get();
        idle();
        click(a, R.id.presence_yes);
        tapHead(a);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        click(a, R.id.next_step);
        level(a, 6);

        // recreate rebuilds the activity from its saved state; the pager must come back on the
        // fatigue step, and the pain level of 6 given before must survive.
        a = controller.recreate().get();
        idle();
        assertEquals(RecordActivity.STEP.LEVELFATIGUE.ordinal(), a.mPager.getCurrentItem());
        level(a, 3);
        row(a, 2).performClick();
        click(a, R.id.next_step);
        ((EditText) page(a).findViewById(R.id.comment)).setText("Later");
        click(a, R.id.next_step);

        Record r = SQLite.select().from(Record.class).querySingle();
        assertEquals(6, r.pain_level);
        assertEquals(3, r.weariness_level);
        assertEquals("Later", r.comment);
        assertEquals(PainZone.HEAD, r.getPainValues().get(0).zone);
        // Only the one additional clicked after recreation is stored.
        assertEquals(1, r.getAdditionals().size());
    }

    @Test
    public void noPainSkipsToFatigueAndBackReturnsToPresence() {
        RecordActivity a = open(0);
        // Answering no skips the zone and pain level steps.
        click(a, R.id.presence_no);
        assertEquals(RecordActivity.STEP.LEVELFATIGUE.ordinal(), a.mPager.getCurrentItem());
        // Back from fatigue returns to the presence question, not to the skipped steps.
        a.onBackPressed();
        assertEquals(RecordActivity.STEP.PRESENCE_PAIN.ordinal(), a.mPager.getCurrentItem());
    }

    @Test
    public void secondTapOnAScoredZoneClearsIt() {
        RecordActivity a = open(0);
        click(a, R.id.presence_yes);
        tapHead(a);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        tapHead(a);
        // The second tap clears the head's score instead of opening another dialog, so only one
        // dialog has ever been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        click(a, R.id.next_step);
        // After next, the in-memory record holds no pain values.
        assertTrue(a.getRecord().painValues.isEmpty());
    }

    @Test
    public void editingARecordShowsItsValuesAndSavesOverIt() {
        Record saved = new Record();
        saved.user = user;
        saved.date = new Date(DAY);
        saved.weariness_level = 4;
        saved.comment = "Before";
        saved.additionals.add(AdditionalHelper.getAdditional(Additional.Value.FEVER));
        saved.save();

        RecordActivity a = open(saved.id);
        click(a, R.id.presence_no);
        // The fatigue seek bar opens on the stored level of 4.
        assertEquals(4, ((SeekBar) page(a).findViewById(R.id.level_seek)).getProgress());
        level(a, 5);
        // The stored FEVER additional shows as checked at row 3.
        assertEquals(View.VISIBLE, row(a, 3).findViewById(R.id.check).getVisibility());
        click(a, R.id.next_step);
        EditText comment = (EditText) page(a).findViewById(R.id.comment);
        assertEquals("Before", comment.getText().toString());
        comment.setText("After");
        click(a, R.id.next_step);

        List<Record> records = SQLite.select().from(Record.class).queryList();
        // Saving an opened record updates it rather than adding a row, and its single additional
        // is kept.
        assertEquals(1, records.size());
        assertEquals(5, records.get(0).weariness_level);
        assertEquals("After", records.get(0).comment);
        assertEquals(1, records.get(0).getAdditionals().size());
    }

    private RecordActivity open(long recordId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra(RecordActivity.DATE_KEY, DAY);
        // A record id of 0 means a new record, so no id extra is sent.
        if (recordId != 0) {
            intent.putExtra(RecordActivity.RECORD_ID_KEY, recordId);
        }
        RecordActivity a = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        // Idling runs work posted during setup before the test starts clicking.
        idle();
        return a;
    }

    /** The view of the page on screen (FragmentPagerAdapter tags its fragments by position). */
    private View page(RecordActivity a) {
        // The tag is built from the pager's current item, so this returns the page on screen, or
        // fails when that fragment has not been created yet.
        return a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + a.mPager.getCurrentItem()).getView();
    }

    private void click(RecordActivity a, int id) {
        page(a).findViewById(id).performClick();
        idle();
    }

    private void level(RecordActivity a, int level) {
        ((SeekBar) page(a).findViewById(R.id.level_seek)).setProgress(level);
        click(a, R.id.next_step);
    }

    private View row(RecordActivity a, int position) {
        RecyclerView list = (RecyclerView) page(a).findViewById(R.id.additionals);
        // findViewHolderForAdapterPosition finds only rows the list has laid out, so the position
        // must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** DOWN and UP on the head of the face mask (centre 100,50 of its 200x400 picture). */
    private void tapHead(RecordActivity a) {
        ImageView mask = (ImageView) page(a).findViewById(R.id.body_mask_face);
        // Half the width and an eighth of the height of the drawable, mapped through the image
        // matrix into view coordinates, so scaling the picture does not move the tap.
        float[] p = {mask.getDrawable().getIntrinsicWidth() * 0.5f, mask.getDrawable().getIntrinsicHeight() * 0.125f};
        mask.getImageMatrix().mapPoints(p);
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // An UP 10 ms after the DOWN, at the same point, completes the tap.
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p[0], p[1], 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
