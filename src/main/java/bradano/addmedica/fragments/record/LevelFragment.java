package bradano.addmedica.fragments.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import bradano.addmedica.R;

/**
 * A level step: the title, the image for the current level and a seek bar to pick 0..10.
 * Subclasses set title in onCreate, resources (11 images indexed by level) in onStart and level
 * before super.onResume.
 */
public abstract class LevelFragment extends RecordFragment implements SeekBar.OnSeekBarChangeListener {

    protected String title;
    protected int[] resources;
    protected int level;

    @InjectView(R.id.level_title)
    TextView titleView;
    @InjectView(R.id.level_image)
    ImageView levelImage;
    @InjectView(R.id.level_seek)
    SeekBar levelSeek;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_level, container, false);
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        titleView.setText(title);
        // Listened to from here on: a restored seek bar sets its progress before onStart.
        levelSeek.setOnSeekBarChangeListener(this);
        levelSeek.setProgress(level);
        // Set here too: setProgress does not call back when the bar already shows that level.
        levelImage.setImageResource(resources[level]);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        level = progress;
        levelImage.setImageResource(resources[level]);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
