/*
 * Stores an Additional.Value column as its enum constant name, null staying null, and reads it
 * back with valueOf, so renaming a constant breaks stored rows.
 */
package bradano.addmedica.database;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import bradano.addmedica.model.Additional;

public class AdditionalTypeConverter extends TypeConverter<String, Additional.Value> {
    @Override
    public String getDBValue(Additional.Value model) {
        return model != null ? model.name() : null;
    }

    @Override
    public Additional.Value getModelValue(String data) {
        return Additional.Value.valueOf(data);
    }
}
