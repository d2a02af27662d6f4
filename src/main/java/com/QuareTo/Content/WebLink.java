package com.QuareTo.Content;

/**
 * The backend's addresses. The server is one setting, the system property "quareto.server"
 * (default: the backend replacement on this machine); the API and the image folders hang off it.
 */
public class WebLink {

    public static final String Server = System.getProperty("quareto.server", "http://127.0.0.1:8089/");
    public static final String Web_link = Server + "api/";
    public static final String image_url = Server + "uploads/";
    public static final String PRODUCT_IMAGE_URL = image_url + "products/";
    public static final String USER_IMAGE_URL = image_url + "users/";
    public static final String USER_IMAGE_Cover_URL = image_url + "covers/";
    public static final String Docs_IMAGE_URL = image_url + "documents/";
    public static final String Banner_IMAGE_URL = image_url + "banners/";
    public static final String brands_image_url = image_url + "brands/";
}
