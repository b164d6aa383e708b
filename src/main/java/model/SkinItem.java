/*
 * Immutable pair of title and image URL. SkinActivity downloads imageUrl and names the saved file
 * after title.
 */
package model;

/**
 * One skin of the catalogue: its title (name_skin) and the URL of its image (install_skin).
 */
public final class SkinItem {
    public final String title;
    public final String imageUrl;

    public SkinItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
