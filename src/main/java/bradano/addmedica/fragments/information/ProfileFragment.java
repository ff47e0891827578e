/*
 * Profile editor for the current user, loaded once in onCreate. onCreateView fills the fields from
 * the user and preferences, then registers this fragment as the text watcher, click listener and
 * date-set listener. Every edit is saved at once: names go trimmed into the user and are saved
 * with update, the note goes to Preferences, and toggling gender saves the user and rewords the
 * birthday label. The shared calendar holds the displayed birthdate; a tap on the birthday opens a
 * date picker seeded from it, and the chosen date is written back to the calendar and the user.
 */
package bradano.addmedica.fragments.information;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import bradano.addmedica.R;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.Preferences;
import bradano.addmedica.utils.Utils;
import bradano.addmedica.views.FloatingEditText;
import bradano.addmedica.views.FloatingTextView;

public class ProfileFragment extends AbstractInformationFragment implements TextWatcher, View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    @InjectView(R.id.firtname)
    FloatingEditText mFirstname;
    @InjectView(R.id.surname)
    FloatingEditText mSurname;
    @InjectView(R.id.birthday)
    FloatingTextView mBirthday;
    @InjectView(R.id.note)
    TextView mNote;
    @InjectView(R.id.genderToggle)
    ToggleButton mGenderToggle;

    private User user;
    /**
     * Starts at the current moment, so a user without a birthdate shows today's date.
     */
    private final Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView dereferences user, so findCurrent must return a user by then.
        user = UserHelper.findCurrent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.inject(this, root);

        mFirstname.setText(user.firstname);
        mSurname.setText(user.surname);
        mNote.setText(Preferences.getNote(mNote.getContext()));
        mGenderToggle.setTextOff(getResources().getString(R.string.GenderFemale));
        mGenderToggle.setTextOn(getResources().getString(R.string.GenderMale));
        // Checked means male. Because inject already attached the listener, this runs
        // onCheckedChanged whenever it changes the toggle's state, and that saves the user once
        // more.
        mGenderToggle.setChecked(user.gender == Gender.MALE);

        mBirthday.setOnClickListener(this);
        mFirstname.addTextChangedListener(this);
        mSurname.addTextChangedListener(this);
        // One watcher serves all three fields; afterTextChanged tells them apart by comparing
        // Editable identity.
        mNote.addTextChangedListener(this);


        Date birthDate = user.birthdate;
        if (birthDate != null) {
            calendar.setTime(birthDate);
        }
        // This runs after the calendar is loaded, so the label shows the stored birthdate even if
        // setChecked above already redrew it.
        updateDate();

        return root;
    }

    private void updateDate() {
        // The wording depends on the toggle and the date uses dd-MM-yyyy; 5 March 1990 shows as
        // 05-03-1990.
        mBirthday.setText(getString(mGenderToggle.isChecked() ? R.string.BornOnMale : R.string.BornOnFemale,
                new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime())));
    }

    @OnCheckedChanged(R.id.genderToggle)
    void onCheckedChanged(CompoundButton button, boolean isChecked) {
        user.gender = isChecked ? Gender.MALE : Gender.FEMALE;
        user.update();
        updateDate();
    }


    /**
     * The two no-op callbacks are required by TextWatcher; saving happens only after each change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty or null Editable becomes an empty string, so the stored value is never null.
        String st = TextUtils.isEmpty(s) ? "" : s.toString();
        if (s == mFirstname.getEditableText()) {
            // Only the stored value is trimmed; the text in the field keeps its spaces.
            user.firstname = st.trim();
            user.update();
        } else if (s == mSurname.getEditableText()) {
            user.surname = st.trim();
            user.update();
        } else if (s == mNote.getEditableText()) {
            // The note is stored untrimmed, unlike the names.
            Preferences.setNote(mNote.getContext(), st);
        }
    }

    @Override
    public void onClick(View v) {
        Utils.hideKeyboard(getActivity(), mFirstname);
        // Calendar.MONTH is zero-based and the picker uses the same convention, so no conversion
        // is needed in either direction.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.showYearPickerFirst(true);
        // Dates after today cannot be chosen.
        dpd.setMaxDate(Calendar.getInstance());
        // The picker is shown through the activity's framework FragmentManager, not the support
        // one.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // set changes only year, month and day, so the calendar keeps the time of day it held
        // before.
        calendar.set(year, monthOfYear, dayOfMonth);
        user.birthdate = calendar.getTime();
        user.update();
        updateDate();
    }
}
