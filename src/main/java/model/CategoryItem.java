/*
 * Immutable row data that MoreResponseListener builds from an entry's title, image and link keys.
 * ClickAction kind 3 opens the link.
 */
package model;

/**
 * One entry of the "More" list: a title, an image (a URL or an asset name) and the link it opens.
 */
public final class CategoryItem {
    public final String name;
    public final String imageUrl;
    public final String link;

    public CategoryItem(String name, String imageUrl, String link) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
