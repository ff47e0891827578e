/*
 * Shows one tutorial page whose content comes only from its arguments. newInstance packs three
 * resource ids into a Bundle, and onCreateView reads them back to fill the inflated
 * fragment_tutorial layout. Keeping them as arguments rather than fields lets the system recreate
 * the page with the same content.
 */
package bradano.addmedica.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bradano.addmedica.R;

/**
 * One tutorial page: an image, a title and a body, given as resource ids.
 */
public class TutorialFragment extends AbstractFragment {

    /**
     * These keys are shared by newInstance and onCreateView. A key that does not match reads back
     * as 0 from getInt, which is not a valid resource id.
     */
    private static final String TITLE_KEY = "title";
    private static final String BODY_KEY = "body";
    private static final String IMAGE_KEY = "image";

    public static TutorialFragment newInstance(int titleRes, int bodyRes, int imageRes) {
        Bundle args = new Bundle();
        args.putInt(TITLE_KEY, titleRes);
        args.putInt(BODY_KEY, bodyRes);
        args.putInt(IMAGE_KEY, imageRes);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ((TextView) root.findViewById(R.id.title)).setText(getArguments().getInt(TITLE_KEY));
        ((TextView) root.findViewById(R.id.body)).setText(getArguments().getInt(BODY_KEY));
        ((ImageView) root.findViewById(R.id.image)).setImageResource(getArguments().getInt(IMAGE_KEY));
        return root;
    }
}
