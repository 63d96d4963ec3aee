package app.adapter;

/**
 * One post of a list tab, as the query callbacks build it from a cloud document.
 */
public class PostItem {
    public final String id;
    public final String title;
    public final String link;
    public final String description;
    public final Object time;

    public PostItem(String id, String title, String link, String description, Object time) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.description = description;
        this.time = time;
    }
}
