/*
 * Lets the user mark painful body zones by tapping two body images and a switch. A tap reads the
 * pixel colour of the touched mask image and matches it against a colour-to-region table. An
 * unscored zone then gets a pain-score dialog, and a zone that already has a score is cleared.
 * Scores live in painZones, where null means not selected. updateZone writes that map and swaps
 * each overlay image for a drawable named after the zone and score. onResume reloads scores from
 * the listener's record, and onNextStep hands the selected scores back before moving to the
 * pain-level step.
 */
package bradano.addmedica.fragments.record;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bradano.addmedica.R;
import bradano.addmedica.activities.RecordActivity;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.utils.ColorTool;

public class AreaFragment extends RecordFragment implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Tolerance given to ColorTool.matchColors, so a touched pixel need not equal a table colour
     * exactly to match it.
     */
    private static final int TOUCH_TOLERANCE = 25;

    /**
     * Maps mask colours to region view ids. Shoulder colours share the arm ids, so tapping a
     * shoulder selects that arm. onTouch scans it in index order and stops at the first match.
     */
    private static final SparseArray<Integer> sBodyMap = new SparseArray<>();

    static {
        sBodyMap.append(ColorTool.COLOR_HEAD, R.id.head);
        sBodyMap.append(ColorTool.COLOR_HEAD_PROFILE, R.id.head_profile);
        sBodyMap.append(ColorTool.COLOR_THORAX, R.id.thorax);
        sBodyMap.append(ColorTool.COLOR_RACHIS, R.id.rachis);
        sBodyMap.append(ColorTool.COLOR_RACHIS_PROFILE, R.id.rachis_profile);
        sBodyMap.append(ColorTool.COLOR_LEFT_SHOULDER, R.id.left_arm);
        sBodyMap.append(ColorTool.COLOR_RIGHT_SHOULDER, R.id.right_arm);
        sBodyMap.append(ColorTool.COLOR_LEFT_ARM, R.id.left_arm);
        sBodyMap.append(ColorTool.COLOR_RIGHT_ARM, R.id.right_arm);
        sBodyMap.append(ColorTool.COLOR_LEFT_LEG, R.id.left_leg);
        sBodyMap.append(ColorTool.COLOR_RIGHT_LEG, R.id.right_leg);
    }

    /**
     * Holds a score per zone, with null for unselected and 0 to 3 for a level. onCreate seeds
     * every zone with null, so getPainValues sees all zones.
     */
    private HashMap<PainZone, Integer> painZones = new HashMap<>();

    @InjectView(R.id.body_mask_face)
    ImageView bodyFaceImage;
    @InjectView(R.id.body_mask_profile)
    ImageView bodyProfileImage;
    @InjectView(R.id.abdomen_switch)
    SwitchCompat abdomenSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (PainZone painZone : RecordHelper.getAllPainZones()) {
            painZones.put(painZone, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_area, container, false);
        ButterKnife.inject(this, rootView);

        // Both images share this fragment's onTouch, which tells them apart by reference.
        bodyFaceImage.setOnTouchListener(this);
        bodyProfileImage.setOnTouchListener(this);
        abdomenSwitch.setOnCheckedChangeListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores saved scores each time the fragment resumes. setChecked fires onCheckedChanged
        // only when the switch state changes, and that handler writes ABDOMEN as 0.
        for (PainValue value : listener.getRecord().getPainValues()) {
            updateZone(value.zone, value.score);

            if (value.zone == PainZone.ABDOMEN) {
                abdomenSwitch.setChecked(true);
            }
        }
    }

    /**
     * Keeps only zones whose score is non-null. Order follows HashMap iteration, so it is
     * unspecified, and nothing selected gives an empty list.
     */
    private List<PainValue> getPainValues() {
        List<PainValue> painValues = new ArrayList<>();

        for (Map.Entry<PainZone, Integer> entry : painZones.entrySet()) {
            if (entry.getValue() != null) {
                painValues.add(new PainValue(entry.getKey(), entry.getValue()));
            }
        }

        return painValues;
    }

    /**
     * Offers three levels with the first preselected. The selected index becomes the score, so the
     * third item stores 3. The zone's score changes only inside the selection callback.
     */
    private void showPainScoreDialog(@NonNull final PainZone painZone, @StringRes int zoneName) {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.PainScoreTitle, getString(zoneName)))
                .positiveColorRes(android.R.color.black)
                .negativeText(android.R.string.cancel)
                .negativeColorRes(android.R.color.black)
                .items(getString(R.string.PainScoreLevel1), getString(R.string.PainScoreLevel2), getString(R.string.PainScoreLevel3))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // +1 pour faire coincider l'echelle de pain avec le numero de la case
                        // cochee. 0 pour l'absence de pain
                        updateZone(painZone, which + 1);
                        return true;
                    }
                })
                .widgetColorRes(android.R.color.black)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Returns the colour at (x, y) in the given image's drawing cache, using view-relative
     * coordinates. The copy is taken before the cache is switched off, because switching it off
     * releases the cached bitmap.
     */
    private int getHotspotColor(int hotspotId, int x, int y) {
        ImageView img = (ImageView) getView().findViewById(hotspotId);

        if (img == null) {
            return 0;
        }

        img.setDrawingCacheEnabled(true);
        Bitmap hotspots = Bitmap.createBitmap(img.getDrawingCache());
        img.setDrawingCacheEnabled(false);

        if (hotspots == null) {
            return 0;
        }

        // Pixel columns run from 0 to width - 1, so a touch at x equal to width already returns 0.
        if (x < 0 || y < 0 || x >= hotspots.getWidth() || y >= hotspots.getHeight()) {
            return 0;
        }

        return hotspots.getPixel(x, y);
    }

    /**
     * Stores the score, then repaints every overlay for that zone, including its profile image
     * where one exists. LEFT_ARM and LEFT_LEG repaint only their front image. A null score
     * restores the plain drawable.
     */
    private void updateZone(PainZone painZone, Integer score) {
        painZones.put(painZone, score);

        switch (painZone) {
            case HEAD:
                updateImage(R.id.head, score, "head");
                updateImage(R.id.head_profile, score, "head_profile");
                break;
            case THORAX:
                updateImage(R.id.thorax, score, "thorax");
                updateImage(R.id.thorax_profile, score, "thorax_profile");
                break;
            case ABDOMEN:
                updateImage(R.id.abdomen_profile, score, "abdomen_profile");
                break;
            case RACHIS:
                updateImage(R.id.rachis, score, "rachis");
                updateImage(R.id.rachis_profile, score, "rachis_profile");
                break;
            case LEFT_ARM:
                updateImage(R.id.left_arm, score, "left_arm");
                break;
            case RIGHT_ARM:
                updateImage(R.id.right_arm, score, "right_arm");
                updateImage(R.id.arm_profile, score, "arm_profile");
                break;
            case LEFT_LEG:
                updateImage(R.id.left_leg, score, "left_leg");
                break;
            case RIGHT_LEG:
                updateImage(R.id.right_leg, score, "right_leg");
                updateImage(R.id.leg_profile, score, "leg_profile");
                break;
        }
    }

    private void updateImage(int resourceId, Integer score, String zoneName) {
        // An id missing from the current layout is skipped, so the score is still stored even when
        // no image changes.
        ImageView v = (ImageView) getView().findViewById(resourceId);
        if (v != null) {
            v.setImageResource(getDrawableForScore(score, zoneName));
        }
    }

    /**
     * Builds the name from zone and score: score 2 with "thorax" looks up thorax_medium. Null or
     * any score outside 0 to 3 falls back to the bare zone name, and getIdentifier returns 0 when
     * no drawable has that name.
     */
    private int getDrawableForScore(Integer score, String zoneName) {
        Resources res = getResources();
        String pName = getActivity().getPackageName();

        if (score != null) {
            switch (score) {
                case 0:
                    return res.getIdentifier(String.format("%s_null", zoneName), "drawable", pName);
                case 1:
                    return res.getIdentifier(String.format("%s_low", zoneName), "drawable", pName);
                case 2:
                    return res.getIdentifier(String.format("%s_medium", zoneName), "drawable", pName);
                case 3:
                    return res.getIdentifier(String.format("%s_high", zoneName), "drawable", pName);
                default:
                    break;
            }
        }

        return res.getIdentifier(zoneName, "drawable", pName);
    }

    @OnClick(R.id.next_step)
    void onNextStep() {
        // Scores are saved before navigating, so the record holds them when the pain-level step
        // opens.
        listener.setPainValues(getPainValues());
        listener.nextStep(RecordActivity.STEP.LEVELPAIN);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean handledHere = false;

        final int action = ev.getAction();

        final int evX = (int) ev.getX();
        final int evY = (int) ev.getY();

        switch (action) {
            // Returning true for ACTION_DOWN keeps this view receiving the rest of the gesture;
            // without it ACTION_UP would never arrive.
            case MotionEvent.ACTION_DOWN:
                handledHere = true;
                break;
            case MotionEvent.ACTION_UP:
                Integer touchColor = null;

                Rect hitRect = new Rect();
                // The hit test uses the view's own bounds, since event coordinates are
                // view-relative, so a finger released outside the image selects nothing.
                hitRect.set(0, 0, v.getWidth(), v.getHeight());
                if (hitRect.contains(evX, evY)) {
                    if (v == bodyFaceImage) {
                        touchColor = getHotspotColor(R.id.body_mask_face, evX, evY);
                    } else if (v == bodyProfileImage) {
                        touchColor = getHotspotColor(R.id.body_mask_profile, evX, evY);
                    }
                }

                // touchColor is still null when the release fell outside the view.
                if (touchColor != null) {
                    for (int i = 0; i < sBodyMap.size(); i++) {
                        if (ColorTool.matchColors(sBodyMap.keyAt(i), touchColor, TOUCH_TOLERANCE)) {
                            int zoneName = R.string.PainScoreHead;
                            PainZone painZone = null;

                            // Shoulder colours were stored with arm ids, so they land in the arm
                            // cases here.
                            switch (sBodyMap.valueAt(i)) {
                                case R.id.head:
                                case R.id.head_profile:
                                    painZone = PainZone.HEAD;
                                    zoneName = R.string.PainScoreHead;
                                    break;
                                case R.id.left_arm:
                                    painZone = PainZone.LEFT_ARM;
                                    zoneName = R.string.PainScoreLeftArm;
                                    break;
                                case R.id.right_arm:
                                    painZone = PainZone.RIGHT_ARM;
                                    zoneName = R.string.PainScoreRightArm;
                                    break;
                                case R.id.thorax:
                                    painZone = PainZone.THORAX;
                                    zoneName = R.string.PainScoreThorax;
                                    break;
                                case R.id.rachis:
                                case R.id.rachis_profile:
                                    painZone = PainZone.RACHIS;
                                    zoneName = R.string.PainScoreRachis;
                                    break;
                                case R.id.left_leg:
                                    painZone = PainZone.LEFT_LEG;
                                    zoneName = R.string.PainScoreLeftLeg;
                                    break;
                                case R.id.right_leg:
                                    painZone = PainZone.RIGHT_LEG;
                                    zoneName = R.string.PainScoreRightLeg;
                                    break;
                            }

                            if (painZone != null) {
                                Integer oldScore = painZones.get(painZone);

                                // Each tap toggles the zone: an unscored zone asks for a score,
                                // and a scored one is cleared without asking.
                                if (oldScore == null) {
                                    showPainScoreDialog(painZone, zoneName);
                                } else {
                                    updateZone(painZone, null);
                                }
                            }
                            break;
                        }
                    }
                    // The release is consumed whenever it fell inside the view, even when its
                    // colour matches no region.
                    handledHere = true;
                }
                break;
        }

        return handledHere;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking stores the abdomen at score 0, so it shows the abdomen_profile "_null" drawable
        // and is included by getPainValues. Unchecking sets it back to null and drops it.
        updateZone(PainZone.ABDOMEN, isChecked ? 0 : null);
    }
}
