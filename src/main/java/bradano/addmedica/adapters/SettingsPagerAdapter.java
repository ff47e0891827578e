/*
 * Supplies the pages of a settings pager: each position gets a new fragment and a title from
 * string resources. Positions 1, 2 and 3 map to the profile, legal mentions and about pages, and
 * every other position maps to the general information page. The page count is the number of Page
 * values.
 */
package bradano.addmedica.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import bradano.addmedica.R;
import bradano.addmedica.fragments.information.AboutFragment;
import bradano.addmedica.fragments.information.AbstractInformationFragment;
import bradano.addmedica.fragments.information.InformationFragment;
import bradano.addmedica.fragments.information.LegacyFragment;
import bradano.addmedica.fragments.information.ProfileFragment;
import bradano.addmedica.utils.Page;

public class SettingsPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    public SettingsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Titles and fragments use the same position mapping, so a change to one switch must be
        // matched in the other.
        switch (position) {
            case 1:
                title = mContext.getString(R.string.Profile);
                break;
            case 2:
                title = mContext.getString(R.string.LegalMentions);
                break;
            case 3:
                title = mContext.getString(R.string.AboutTitle);
                break;
            default:
                title = mContext.getString(R.string.Settings);
                break;
        }
        return title;
    }

    @Override
    public AbstractInformationFragment getItem(int position) {
        switch (position) {
            case 1:
                return new ProfileFragment();
            case 2:
                return new LegacyFragment();
            case 3:
                return new AboutFragment();
            default:
                return new InformationFragment();
        }
    }

    @Override
    public int getCount() {
        // Only positions below this count are requested, so Page must have at least four values
        // for the about page at position 3 to appear.
        return Page.values().length;
    }
}
