/*
 * Holds one boolean named tejia, set at construction and readable and writable through its getter
 * and setter.
 */
package com.valtavan.baselibrary.event;

public class GetNewHouseTejiaEvent {
    private boolean tejia;

    public GetNewHouseTejiaEvent(boolean tejia) {
        this.tejia = tejia;
    }

    public boolean getTejia() {
        return tejia;
    }

    public void setTejia(boolean tejia) {
        this.tejia = tejia;
    }
}
