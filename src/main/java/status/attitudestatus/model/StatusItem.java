/*
 * Immutable text of one status row, with no id.
 */
package status.attitudestatus.model;

public class StatusItem {

    private String text;

    public StatusItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
