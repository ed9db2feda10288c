package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for the LitePal library (org.litepal), which is not served: the base class of models
 * kept in the local database, one table per model class, one column per field.
 */
public class LitePalSupport {

    /** The row id, 0 until the model is saved. */
    private transient long baseObjId;

    /** Inserts the model as a new row, or updates its row once it has one. */
    public boolean save() {
        baseObjId = LitePal.save(this, baseObjId);
        return true;
    }
}
