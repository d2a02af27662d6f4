/*
 * Holds one slider entry, an image URL and a description, both Java null until set.
 */
package com.QuareTo.model;

public class SliderItem {

    String Description;
    String ImageUrl;



    public SliderItem(){



    }

    /**
     * Sets only the URL, so the description stays null.
     */
    public SliderItem(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

}
