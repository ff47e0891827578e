package bradano.addmedica.fragments.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import bradano.addmedica.R;
import bradano.addmedica.activities.RecordActivity;

/**
 * Last step: the comment. Finish stores it and saves the record.
 */
public class CommentFragment extends RecordFragment {

    @InjectView(R.id.comment)
    EditText commentEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.inject(this, rootView);

        // Filled once per view; a recreated view gets back what was typed from its saved state.
        commentEdit.setText(listener.getRecord().comment);

        return rootView;
    }

    @OnClick(R.id.next_step)
    void onFinish() {
        listener.setComment(commentEdit.getText().toString());
        listener.nextStep(RecordActivity.STEP.FINISH);
    }
}
