/*
 * Fatigue-level step of the record flow, built on LevelFragment like the pain step. onCreate sets
 * the title, and onStart picks an eleven-image fatigue scale by the current user's gender.
 * onResume seeds the level from the record's saved weariness value before the base class shows it.
 * The next button stores the chosen level on the listener and moves on to the additionals step.
 */
package bradano.addmedica.fragments.record;

import android.os.Bundle;

import butterknife.OnClick;

import bradano.addmedica.R;
import bradano.addmedica.activities.RecordActivity;

public class WearinessLevelFragment extends LevelFragment {

    /**
     * Eleven drawables ordered by the number in their names, 0 to 10, with a matching set for the
     * other gender below.
     */
    private static final int[] femaleWearinessResources = {
            R.drawable.female_fatigue0,
            R.drawable.female_fatigue1,
            R.drawable.female_fatigue2,
            R.drawable.female_fatigue3,
            R.drawable.female_fatigue4,
            R.drawable.female_fatigue5,
            R.drawable.female_fatigue6,
            R.drawable.female_fatigue7,
            R.drawable.female_fatigue8,
            R.drawable.female_fatigue9,
            R.drawable.female_fatigue10
    };

    private static final int[] maleWearinessResources = {
            R.drawable.male_fatigue0,
            R.drawable.male_fatigue1,
            R.drawable.male_fatigue2,
            R.drawable.male_fatigue3,
            R.drawable.male_fatigue4,
            R.drawable.male_fatigue5,
            R.drawable.male_fatigue6,
            R.drawable.male_fatigue7,
            R.drawable.male_fatigue8,
            R.drawable.male_fatigue9,
            R.drawable.male_fatigue10
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.LevelStepSelectFatigue);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only MALE and FEMALE assign a scale; any other gender leaves resources unchanged.
        switch(listener.getCurrentUser().gender) {
            case MALE:
                resources = maleWearinessResources;
                break;
            case FEMALE:
                resources = femaleWearinessResources;
                break;
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume so the base class shows the saved weariness level, which
        // does not depend on whether the user is in pain.
        level = listener.getRecord().weariness_level;
        super.onResume();
    }

    @OnClick(R.id.next_step)
    void onNextStep() {
        // The level is saved before navigating, so the record keeps it when the additionals step
        // opens.
        listener.setWearinessLevel(level);
        listener.nextStep(RecordActivity.STEP.ADDITIONALS);
    }
}
