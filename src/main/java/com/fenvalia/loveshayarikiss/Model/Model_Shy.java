package com.fenvalia.loveshayarikiss.Model;

/**
 * A shayari with the push key of its node under "Shayari".
 */
public class Model_Shy {
    private final String shy_obj_key;
    private final Model_Shy_child shy_one_obj;

    public Model_Shy(String shy_obj_key, Model_Shy_child shy_one_obj) {
        this.shy_obj_key = shy_obj_key;
        this.shy_one_obj = shy_one_obj;
    }

    public String getShy_obj_key() {
        return shy_obj_key;
    }

    public Model_Shy_child getShy_one_obj() {
        return shy_one_obj;
    }
}
