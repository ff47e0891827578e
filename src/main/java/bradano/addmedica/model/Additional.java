/*
 * Persistent, parcelable model holding one Value constant together with its database id. Each
 * Value constant supplies three Android resource ids: a full label, a short label and a pin color.
 * Equality is by valueName alone, which fits AdditionalHelper keeping one row per value. The
 * generated adapter maps id and valueName to the Additional table.
 */
package bradano.addmedica.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.raizlabs.android.dbflow.structure.BaseModel;

import bradano.addmedica.R;

public class Additional extends BaseModel implements Parcelable {

    /**
     * Primary key filled in on insert through the adapter's updateAutoIncrement; 0 means not yet
     * stored, and the adapter's exists check skips its query for it.
     */
    public int id;

    /**
     * Stored as text through AdditionalTypeConverter; null is read and written as SQL NULL.
     */
    public Value valueName;

    /**
     * Each constant overrides all three abstract getters, so a new constant needs its own string
     * and color resources. Parcels carry the ordinal, so declaration order matters.
     */
    public enum Value {

        PRIAPISM {
            @Override
            public int getReadableName() {
                return R.string.COMPL_P;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_P_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_orange;
            }

        },
        HOSPITAL {
            @Override
            public int getReadableName() {
                return R.string.COMPL_H;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_H_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_dark_blue;
            }
        },
        HEADACHE {
            @Override
            public int getReadableName() {
                return R.string.COMPL_M;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_M_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_purple;
            }

        },
        OXYGEN {
            @Override
            public int getReadableName() {
                return R.string.COMPL_O;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_O_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_green;
            }

        },
        BLOOD_TRANSFER {
            @Override
            public int getReadableName() {
                return R.string.COMPL_T;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_T_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_orange;
            }
        },
        PAIN_KILLER {
            @Override
            public int getReadableName() {
                return R.string.COMPL_A;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_A_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_light_green;
            }
        },
        PERIOD {
            @Override
            public int getReadableName() {
                return R.string.COMPL_R;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_R_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_orange;
            }
        },
        FEVER {
            @Override
            public int getReadableName() {
                return R.string.COMPL_F;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_F_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_orange;
            }
        },
        ACTIVITY_STOP {
            @Override
            public int getReadableName() {
                return R.string.COMPL_Ab;
            }

            @Override
            public int getShortName() {
                return R.string.COMPL_Ab_short;
            }

            @Override
            public int getColor() {
                return R.color.pin_light_blue;
            }
        },;

        /**
         * Returns a string resource id that must be resolved with a Context, not the text itself.
         */
        @StringRes
        public abstract int getReadableName();

        @StringRes
        public abstract int getShortName();

        /**
         * Returns a color resource id, not an ARGB value; several constants share the same color.
         */
        @ColorRes
        public abstract int getColor();
    }

    /**
     * Leaves id at 0 until the row is inserted.
     */
    public Additional(Value v) {
        super();
        valueName = v;
    }

    @Override
    public boolean equals(Object obj) {
        // Arguments that are not an Additional fall back to BaseModel equality.
        if (obj == null || !(obj instanceof Additional)) {
            return super.equals(obj);
        }

        Additional item = (Additional) obj;
        // Ignores id, so an unsaved instance equals the stored row for the same value; for
        // example, new Additional(FEVER) equals the FEVER row loaded from the table. Two null
        // values are also equal.
        return item.valueName == valueName;
    }

    /**
     * No-argument form used by the adapter's newInstance before loadFromCursor fills the fields.
     */
    public Additional() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // -1 marks a null value because ordinals start at 0.
        dest.writeInt(this.valueName == null ? -1 : this.valueName.ordinal());
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. An ordinal maps back through
     * Value.values(), so 3 becomes OXYGEN by declaration order.
     */
    protected Additional(Parcel in) {
        this.id = in.readInt();
        int tmpValueName = in.readInt();
        this.valueName = tmpValueName == -1 ? null : Value.values()[tmpValueName];
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Additional> CREATOR = new Parcelable.Creator<Additional>() {
        @Override
        public Additional createFromParcel(Parcel source) {
            return new Additional(source);
        }

        @Override
        public Additional[] newArray(int size) {
            return new Additional[size];
        }
    };
}
