/*
 * Holds one router's brand, model and factory login as four strings fixed at construction; the
 * asset list provider builds one for each valid line, and an empty field stays an empty string.
 */
package com.zennora.router.manager.data.model;

/**
 * A router model with its factory login.
 */
public class RouterInfo {
    private final String brand;
    private final String model;
    private final String username;
    private final String password;

    public RouterInfo(String brand, String model, String username, String password) {
        this.brand = brand;
        this.model = model;
        this.username = username;
        this.password = password;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
