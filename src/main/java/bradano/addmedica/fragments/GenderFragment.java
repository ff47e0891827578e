/*
 * First-run screen where the user picks a gender with two image buttons, defaulting to male. The
 * selected gender lives in mSelectedGender, and each click repaints both buttons from it. The
 * next-step handler creates and inserts a User with that gender, clears the first-launch flag and
 * asks the host, which must implement IGenderParentActivity, to close.
 */
package bradano.addmedica.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import bradano.addmedica.R;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.Preferences;
import bradano.addmedica.utils.interfaces.IGenderParentActivity;

public class GenderFragment extends AbstractFragment {

    @InjectView(R.id.male) ImageButton mMale;
    @InjectView(R.id.female) ImageButton mFemale;

    private Gender mSelectedGender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gender, container, false);
        ButterKnife.inject(this, rootView);
        // This must come after ButterKnife.inject, because updateGender dereferences mMale and
        // mFemale.
        updateGender(Gender.MALE);
        return rootView;
    }

    /**
     * Exactly one button shows its pressed drawable. Picking FEMALE, for example, sets
     * male_unpressed and female_pressed.
     */
    private void updateGender(Gender g) {
        mSelectedGender = g;
        mMale.setImageResource(Gender.MALE == mSelectedGender ? R.drawable.male_pressed : R.drawable.male_unpressed);
        mFemale.setImageResource(Gender.FEMALE == mSelectedGender ? R.drawable.female_pressed : R.drawable.female_unpressed);
    }

    @OnClick(R.id.male)
    void onMaleClick() {
        updateGender(Gender.MALE);
    }

    @OnClick(R.id.female)
    void onFemaleClick() {
        updateGender(Gender.FEMALE);
    }

    @OnClick(R.id.next_step)
    void onNextStep() {
        // If there is no host, the host is finishing or it lacks IGenderParentActivity, nothing is
        // saved and the first-launch flag stays set.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof IGenderParentActivity) {
            User u = new User();
            u.gender = mSelectedGender;
            // The user row is inserted before the flag is cleared, so first launch is marked done
            // only once a user exists.
            u.insert();
            Preferences.setFirstLaunch(getActivity(), false);
            ((IGenderParentActivity) getActivity()).close();
        }
    }
}
