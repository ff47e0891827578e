package bradano.addmedica.charts;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * BarData that also holds, for each x value, the list of dot colors to draw below the label.
 */
public class DotBarData extends BarData {

    /**
     * Entry i holds the dot colors for x label i. The list is kept by reference, so later changes
     * to it show up here.
     */
    protected List<List<Integer>> mDotColorList;

    public DotBarData(List<String> xVals, List<List<Integer>> dotColorList, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
        mDotColorList = dotColorList;
    }


    public List<List<Integer>> getDotColorList() {
        return mDotColorList;
    }

    public void setDotColorList(List<List<Integer>> dotColorList) {
        mDotColorList = dotColorList;
    }

}
