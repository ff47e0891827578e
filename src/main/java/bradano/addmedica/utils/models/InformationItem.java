/*
 * Holds a string resource id and a TYPE marking the entry as HEADER, CELL or VERSION.
 */
package bradano.addmedica.utils.models;

public class InformationItem {

    public enum TYPE {
        HEADER,
        CELL,
        VERSION
    }

    public int textRes;
    public TYPE type;

    public InformationItem(int res, TYPE type) {
        this.textRes = res;
        this.type = type;
    }
}
