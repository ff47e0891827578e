/*
 * Join row that links one Record to one Additional, keyed by its own _id. The adapter reads and
 * writes these package-private fields directly, and an _id of 0 marks a row not yet inserted.
 */
package bradano.addmedica.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Record_Additional extends BaseModel {
  long _id;

  Additional additional;

  Record record;

  public final long getId() {
    return this._id;
  }

  public final Additional getAdditional() {
    return this.additional;
  }

  public final void setAdditional(Additional param) {
    this.additional = param;
  }

  public final Record getRecord() {
    return this.record;
  }

  public final void setRecord(Record param) {
    this.record = param;
  }
}
