/*
 * Immutable id and name of one language row; the id selects its categories.
 */
package status.attitudestatus.model;

public class Language {

    private int id;
    private String name;

    public Language(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
