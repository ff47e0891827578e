/*
 * Listener that receives a selected Page and a separate onTutoClicked event.
 */
package bradano.addmedica.utils.interfaces;

import bradano.addmedica.utils.Page;

public interface OnInformationListener {
    void onInteraction(Page page);
    void onTutoClicked();
}
