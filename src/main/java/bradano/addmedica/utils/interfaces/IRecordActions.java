/*
 * Contract a record-entry flow uses to move between STEP values and to fill the shared Record with
 * additionals, pain and weariness levels, pain values and a comment. getRecord and getCurrentUser
 * are declared NonNull, so callers are not expected to null-check them.
 */
package bradano.addmedica.utils.interfaces;

import android.support.annotation.NonNull;

import java.util.List;

import bradano.addmedica.activities.RecordActivity;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;

public interface IRecordActions {

    void nextStep(RecordActivity.STEP step);

    @NonNull
    Record getRecord();
    @NonNull
    User getCurrentUser();

    boolean isInPain();

    void setAdditionals(List<Additional> additionals);

    void setPainLevel(int level);
    void setWearinessLevel(int level);

    void setPainValues(List<PainValue> painValues);

    void setComment(String s);
}
