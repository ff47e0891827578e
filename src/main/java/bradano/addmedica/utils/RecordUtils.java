package bradano.addmedica.utils;

import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;

public class RecordUtils {

    /**
     * Sum of the scores of the record's pain values.
     */
    public static int getTotalPainScore(Record record) {
        int total = 0;
        for (PainValue painValue : record.getPainValues()) {
            total += painValue.score;
        }
        return total;
    }

    /**
     * Score of the RACHIS pain value, 0 without one.
     */
    public static int getRachisScore(Record record) {
        for (PainValue painValue : record.getPainValues()) {
            if (painValue.zone == PainZone.RACHIS) {
                return painValue.score;
            }
        }
        return 0;
    }
}
