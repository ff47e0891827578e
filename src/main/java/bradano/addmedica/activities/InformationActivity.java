/*
 * Hosts a toolbar over a pager of settings pages whose positions follow the Page enum order, with
 * MAIN as the root page. A true FORCE_PROFILE extra opens it directly on the profile page. Page
 * fragments report through onInteraction: EXPORT and PRINT start an export, and any other page is
 * shown in the pager. An export without a complete profile switches to the profile page instead.
 * The up button and the back key both return to MAIN before leaving the activity.
 */
package bradano.addmedica.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import bradano.addmedica.R;
import bradano.addmedica.adapters.SettingsPagerAdapter;
import bradano.addmedica.services.ExportService;
import bradano.addmedica.utils.Page;
import bradano.addmedica.utils.Utils;
import bradano.addmedica.utils.interfaces.OnInformationListener;
import bradano.addmedica.views.NonSwipeableViewPager;

/**
 * Information can handle user profile, app informations and pdf export.
 */
public class InformationActivity extends ExportActivity implements OnInformationListener {

    /**
     * Extra key prefixed with the class name so it stays distinct from other extras.
     */
    public static final String FORCE_PROFILE = InformationActivity.class.getName() + ":ForceProfile";

    @InjectView(value = R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(value = R.id.pager)
    NonSwipeableViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        // Injection must follow setContentView so the toolbar and pager exist to bind.
        ButterKnife.inject(this);

        // Set up action bar
        setSupportActionBar(mToolbar);

        boolean forceProfile = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            forceProfile = extras.getBoolean(FORCE_PROFILE, false);
        }

        initUI(forceProfile);
    }

    private void initUI(final boolean forceProfile) {
        final SettingsPagerAdapter adapter = new SettingsPagerAdapter(this, getSupportFragmentManager());
        mPager.setAdapter(adapter);

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                Utils.hideKeyboard(InformationActivity.this, mToolbar);
                // A cross on the root page and a back arrow elsewhere, matching what the home
                // button does on each.
                mToolbar.setNavigationIcon(position == Page.MAIN.ordinal() ? R.drawable.cross_icon : R.drawable.back);
                setTitle(Utils.getSpannableTitle(InformationActivity.this, adapter.getPageTitle(position).toString()));
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        // Initial icon for the root page; page changes update it in onPageSelected.
        mToolbar.setNavigationIcon(R.drawable.cross_icon);

        // Set toolbar title
        final int position = forceProfile ? Page.PROFILE.ordinal() : Page.MAIN.ordinal();
        setTitle(Utils.getSpannableTitle(this, adapter.getPageTitle(position).toString()));

        // Load page
        mPager.setCurrentItem(position, false);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case android.R.id.home:
                // On a sub-page home returns to MAIN; on MAIN it falls back to onBackPressed,
                // which then leaves the activity.
                if (mPager.getCurrentItem() != Page.MAIN.ordinal()) {
                    mPager.setCurrentItem(Page.MAIN.ordinal(), false);
                }
                else {
                    onBackPressed();
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onInteraction(Page page) {
        // EXPORT and PRINT are actions, not pages to show, so they never move the pager.
        if (page == Page.EXPORT) {
            export(ExportService.ExportAction.SHARE);
        }
        else if (page == Page.PRINT) {
            export(ExportService.ExportAction.PRINT);
        }
        else {
            mPager.setCurrentItem(page.ordinal(), false);
        }
    }

    @Override
    protected void export(final ExportService.ExportAction exportAction) {
        // With an incomplete profile the export is replaced by a switch to the profile page, where
        // the missing fields can be filled.
        if (canExport()) {
            super.export(exportAction);
        }
        else {
            // No complete user profile exists, one is required for export action.
            mPager.setCurrentItem(Page.PROFILE.ordinal(), false);
        }
    }

    /**
     * Launch tutorial activity.
     */
    @Override
    public void onTutoClicked() {
        startActivity(new Intent(this, TutorialActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Return to main page if not current
        if (mPager.getCurrentItem() > Page.MAIN.ordinal()) {
            mPager.setCurrentItem(Page.MAIN.ordinal(), false);
        }
        else {
            super.onBackPressed();
        }
    }
}
