package bradano.addmedica.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * The diary's owner. User_Adapter maps it to the User table; a Record parcels it whole.
 */
public class User extends BaseModel implements Parcelable {

    public long id;

    public Date birthdate;

    public String firstname;

    public String surname;

    public Gender gender;

    public User() {
    }

    /**
     * First name and surname separated by a space, e.g. "Jane Doe".
     */
    public String getFormattedName() {
        return String.format("%s %s", firstname, surname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. -1 marks a null date or gender.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(birthdate != null ? birthdate.getTime() : -1);
        dest.writeString(firstname);
        dest.writeString(surname);
        dest.writeInt(gender == null ? -1 : gender.ordinal());
    }

    protected User(Parcel in) {
        id = in.readLong();
        long tmpBirthdate = in.readLong();
        birthdate = tmpBirthdate == -1 ? null : new Date(tmpBirthdate);
        firstname = in.readString();
        surname = in.readString();
        int tmpGender = in.readInt();
        gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
