/*
 * Callback that reports a clicked item by its integer position.
 */
package bradano.addmedica.utils.interfaces;

public interface IAdditionalItemCLick {
    void onItemClick(int position);
}
