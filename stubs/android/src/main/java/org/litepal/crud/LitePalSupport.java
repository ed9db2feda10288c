package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for the LitePal library (org.litepal), which is not served: the base class of models
 * kept in the local database, one table per model class, one column per field.
 */
public class LitePalSupport {

    /** Inserts the model as a new row. */
    public boolean save() {
        LitePal.save(this);
        return true;
    }
}
