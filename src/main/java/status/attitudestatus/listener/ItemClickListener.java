/*
 * Callback for a tap on a list row, carrying the row's adapter position.
 */
package status.attitudestatus.listener;

public interface ItemClickListener {
    void onItemClick(int pos);
}
