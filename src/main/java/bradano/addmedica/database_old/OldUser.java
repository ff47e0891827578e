/*
 * A @Deprecated DBFlow model whose five public nullable fields mirror the `USER` table columns.
 */
package bradano.addmedica.database_old;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

@Deprecated
public class OldUser extends BaseModel {

    public Long id;

    public Date born_date;

    public String firstname;

    public String surname;

    public Integer gender;
}
