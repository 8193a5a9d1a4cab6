/*
 * Holds a fixed name and a ticked state that can change, so items in a list can be ticked and
 * unticked in place while their names stay the same.
 */
package com.zennora.router.manager.data.bean;

/**
 * A named item that is ticked or not.
 */
public class NamedToggle {
    private final String name;
    private boolean checked;

    public NamedToggle(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
