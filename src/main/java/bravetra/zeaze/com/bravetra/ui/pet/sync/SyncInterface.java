/*
 * Callback contract for tagged text messages, implemented by SyncActivity for page scripts.
 */
package bravetra.zeaze.com.bravetra.ui.pet.sync;

public interface SyncInterface {
    void onMessage(String message);
}
