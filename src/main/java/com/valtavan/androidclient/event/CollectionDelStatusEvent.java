/*
 * Carries one delete flag, fixed in the constructor and read through isDelete.
 */
package com.valtavan.androidclient.event;

public class CollectionDelStatusEvent {

    private boolean isDelete;

    public CollectionDelStatusEvent(boolean isDelete)
    {
        this.isDelete = isDelete;
    }

    public boolean isDelete()
    {
        return this.isDelete;
    }
}
