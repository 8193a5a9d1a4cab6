/*
 * View contract receiving local IP, local MAC and router MAC strings, plus a refresh hook.
 */
package com.zennora.router.manager.activity.callback;

public interface AddressView {
    void showAddresses(String localIP, String localMac, String routerMac);

    void refresh();
}
