/*
 * Contract for adding a record at a given DateTime or editing an existing Record.
 */
package bradano.addmedica.utils.interfaces;

import org.joda.time.DateTime;

import bradano.addmedica.model.Record;

public interface IFeedActivity {
    void addRecord(DateTime date);
    void editRecord(Record record);
}
