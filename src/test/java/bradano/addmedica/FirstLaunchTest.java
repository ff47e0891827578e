/*
 * Walks the first start: the launcher opens the tutorial, its finish button leads to the gender
 * screen, and choosing a gender stores a single user and opens main. The started helper takes the
 * next activity intent recorded for an activity, checks its class and returns it, so the next
 * screen is built from that same intent with its extras.
 */
package bradano.addmedica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradano.addmedica.activities.GenderActivity;
import bradano.addmedica.activities.LauncherActivity;
import bradano.addmedica.activities.MainActivity;
import bradano.addmedica.activities.TutorialActivity;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.User;

/**
 * The first start goes tutorial -> gender -> main; later starts go straight to main.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    @Test
    public void firstStartLeadsThroughTutorialAndGenderToMain() {
        Intent next = started(Robolectric.buildActivity(LauncherActivity.class).setup().get(), TutorialActivity.class);

        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        View finish = tutorial.findViewById(R.id.finishButton);
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        // The finish button stays hidden until the pager reaches its last page.
        assertEquals(View.GONE, finish.getVisibility());
        // Jumping without smooth scrolling applies the page change, and the button's visibility,
        // at once.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        idle();
        next = started(tutorial, GenderActivity.class);

        Activity gender = Robolectric.buildActivity(GenderActivity.class, next).setup().get();
        gender.findViewById(R.id.female).performClick();
        // Idling between the two clicks lets the debounced click handling accept the next click.
        idle();
        gender.findViewById(R.id.next_step).performClick();
        idle();
        // Exactly one user row, with the chosen gender, is expected.
        List<User> users = SQLite.select().from(User.class).queryList();
        assertEquals(1, users.size());
        assertEquals(Gender.FEMALE, users.get(0).gender);
        started(gender, MainActivity.class);
        assertTrue(gender.isFinishing());

        // A second start finds the stored user and skips the tutorial and gender screens.
        started(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
    }

    static Intent started(Activity from, Class<?> expected) {
        // Robolectric removes the intent from its queue, so each call checks the next activity
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs posted work, among it the re-enabling of ButterKnife's debounced clicks.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
