package com.fenvalia.loveshayarikiss.Model;

/**
 * One node under "Shayari", filled by DataSnapshot.getValue from its category_name and
 * shayari_text children.
 */
public class Model_Shy_child {
    private String category_name;
    private String shayari_text;

    public Model_Shy_child() {
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getShayari_text() {
        return shayari_text;
    }
}
