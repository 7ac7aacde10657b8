package com.fenvalia.loveshayarikiss.Model;

/**
 * One node under "Category", filled by DataSnapshot.getValue from its category_name and
 * category_img_url children.
 */
public class Model_Cat_child {
    private String category_name;
    private String category_img_url;

    public Model_Cat_child() {
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_img_url() {
        return category_img_url;
    }
}
