/*
 * The ping screen's view: receives each result row's title, content and time, plus a refresh hook.
 */
package com.zennora.router.manager.activity.callback;

public interface AddressView {
    void showAddresses(String title, String content, String time);

    void refresh();
}
