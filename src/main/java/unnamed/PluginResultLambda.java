/*
 * Takes a PendingIntent and launches its IntentSender from the provisioner's activity with no
 * fill-in intent and no flags. It answers the channel result with true or false, then returns
 * Unit.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;

/** Opens the token's page that viewToken returned, from the activity; answers whether it opened. */
public final class PluginResultLambda implements ActionsHolder {
    private final WalletProvisioner provisioner;
    private final ChannelResultImpl result;

    public PluginResultLambda(WalletProvisioner provisioner, ChannelResultImpl result, byte kind) {
        this.provisioner = provisioner;
        this.result = result;
    }

    @Override
    public Object invoke(Object page) {
        boolean opened;
        try {
            provisioner.activity.startIntentSender(((PendingIntent) page).getIntentSender(), null, 0, 0, 0);
            opened = true;
        } catch (IntentSender.SendIntentException e) {
            opened = false;
        }
        result.success(opened);
        return UnitValue.INSTANCE;
    }
}
