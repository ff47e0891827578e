/*
 * Stores a Gender column as the constant's name, null staying null, and restores it with
 * Gender.valueOf when reading.
 */
package bradano.addmedica.database;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import bradano.addmedica.model.Gender;

public class GenderTypeConverter extends TypeConverter<String, Gender> {
    @Override
    public String getDBValue(Gender model) {
        return model != null ? model.name() : null;
    }

    @Override
    public Gender getModelValue(String data) {
        return Gender.valueOf(data);
    }
}
