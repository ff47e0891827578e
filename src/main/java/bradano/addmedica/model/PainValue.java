/*
 * Persistent, parcelable pain score for one PainZone, optionally linked to a Record. Equality
 * looks only at the zone, so collections treat values for the same zone as one entry whatever
 * their score.
 */
package bradano.addmedica.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PainValue extends BaseModel implements Parcelable {

    public static final int MAXIMUM_PAIN_SCORE = 3;
    public static final int DEFAULT_PAIN_SCORE = 0;

    public int id;

    public PainZone zone;

    public int score;

    /**
     * Stored as the record_id foreign key but not written to the Parcel, so an instance rebuilt
     * from a Parcel has a null record.
     */
    public Record record;

    public PainValue() {
        super();
    }

    /**
     * Starts at DEFAULT_PAIN_SCORE.
     */
    public PainValue(PainZone painZone) {
        super();
        zone = painZone;
        score = DEFAULT_PAIN_SCORE;
    }

    public PainValue(PainZone z, int s) {
        zone = z;
        score = s;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null || !(obj instanceof PainValue)) {
            return super.equals(obj);
        }

        PainValue item = (PainValue) obj;

        // Compares zone only, so a HEAD value with score 2 equals a HEAD value with score 0.
        return item.zone == zone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.zone == null ? -1 : this.zone.ordinal());
        // Writes id, the zone ordinal (-1 for null) and score; the Parcel constructor reads them
        // back in this same order.
        dest.writeInt(this.score);
    }

    protected PainValue(Parcel in) {
        this.id = in.readInt();
        int tmpZone = in.readInt();
        this.zone = tmpZone == -1 ? null : PainZone.values()[tmpZone];
        this.score = in.readInt();
    }

    public static final Parcelable.Creator<PainValue> CREATOR = new Parcelable.Creator<PainValue>() {
        @Override
        public PainValue createFromParcel(Parcel source) {
            return new PainValue(source);
        }

        @Override
        public PainValue[] newArray(int size) {
            return new PainValue[size];
        }
    };
}
