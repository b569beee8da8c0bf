/*
 * Carries one flag, passed in as the constructor's isDelete argument and read back through
 * isCance.
 */
package com.valtavan.androidclient.event;

public class CollectionDeleteCanceStatusEvent
{
    private boolean isCance;

    public CollectionDeleteCanceStatusEvent(boolean isDelete)
    {
        this.isCance = isDelete;
    }

    public boolean isCance()
    {
        return this.isCance;
    }

}
