/*
 * Pain-level step of the record flow. It gives LevelFragment a title and an eleven-image scale
 * chosen by the current user's gender. It sets the starting level from the record, and on next it
 * saves the level to the listener and moves to the fatigue step.
 */
package bradano.addmedica.fragments.record;

import android.os.Bundle;

import butterknife.OnClick;

import bradano.addmedica.R;
import bradano.addmedica.activities.RecordActivity;

public class PainLevelFragment extends LevelFragment {

    /**
     * Eleven drawables ordered by the number in their names, 0 to 10, with a matching set for each
     * gender.
     */
    private static final int[] femalePainResources = {
            R.drawable.female_pain0,
            R.drawable.female_pain1,
            R.drawable.female_pain2,
            R.drawable.female_pain3,
            R.drawable.female_pain4,
            R.drawable.female_pain5,
            R.drawable.female_pain6,
            R.drawable.female_pain7,
            R.drawable.female_pain8,
            R.drawable.female_pain9,
            R.drawable.female_pain10
    };

    private static final int[] malePainResources = {
            R.drawable.male_pain0,
            R.drawable.male_pain1,
            R.drawable.male_pain2,
            R.drawable.male_pain3,
            R.drawable.male_pain4,
            R.drawable.male_pain5,
            R.drawable.male_pain6,
            R.drawable.male_pain7,
            R.drawable.male_pain8,
            R.drawable.male_pain9,
            R.drawable.male_pain10
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.LevelStepSelectPain);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only MALE and FEMALE assign a scale; any other gender leaves resources as it was.
        switch(listener.getCurrentUser().gender) {
            case MALE:
                resources = malePainResources;
                break;
            case FEMALE:
                resources = femalePainResources;
                break;
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume so the base class starts from this value. A user not in pain
        // starts at 0 instead of the saved pain level.
        level = listener.isInPain() ? listener.getRecord().pain_level : 0;
        super.onResume();
    }

    @OnClick(R.id.next_step)
    void onNextStep() {
        // The level is stored before navigating, so the record holds it when the fatigue step
        // opens.
        listener.setPainLevel(level);
        listener.nextStep(RecordActivity.STEP.LEVELFATIGUE);
    }
}
