package bravetra.zeaze.com.bravetra.js;

import bravetra.zeaze.com.bravetra.ui.pet.sync.SyncInterface;

/**
 * The JavaScript interface ("Android") that the sync page's script reports to, one message per
 * call: the same contract as SyncInterface.
 */
public interface WebViewInterface extends SyncInterface {
}
