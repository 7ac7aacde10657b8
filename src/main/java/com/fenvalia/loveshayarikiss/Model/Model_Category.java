package com.fenvalia.loveshayarikiss.Model;

/**
 * A category with the push key of its node under "Category".
 */
public class Model_Category {
    private String cat_obj_key;
    private Model_Cat_child cat_one_obj;

    public Model_Category() {
    }

    public Model_Category(String cat_obj_key, Model_Cat_child cat_one_obj) {
        this.cat_obj_key = cat_obj_key;
        this.cat_one_obj = cat_one_obj;
    }

    public String getCat_obj_key() {
        return cat_obj_key;
    }

    public Model_Cat_child getCat_one_obj() {
        return cat_one_obj;
    }
}
