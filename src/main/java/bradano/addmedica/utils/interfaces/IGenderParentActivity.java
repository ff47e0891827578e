/*
 * Contract exposing a single close() request to whatever implements it.
 */
package bradano.addmedica.utils.interfaces;

public interface IGenderParentActivity {
    void close();
}
