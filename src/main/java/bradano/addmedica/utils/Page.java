package bradano.addmedica.utils;

/**
 * Pages of the information screen. The ordinals of the first four are the pager positions of
 * SettingsPagerAdapter; EXPORT and PRINT start an export instead of showing a page.
 */
public enum Page {
    MAIN,
    PROFILE,
    LEGACY,
    ABOUT,
    EXPORT,
    PRINT
}
