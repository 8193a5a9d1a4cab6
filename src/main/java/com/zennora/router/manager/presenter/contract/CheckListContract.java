/*
 * Seeds lists with default entries, takes items to tick off, supplies the list adapter and
 * releases pending work.
 */
package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.adapter.CheckListAdapter;
import com.zennora.router.manager.data.bean.NamedToggle;

import java.util.List;

public interface CheckListContract {
    void addDefaults(List<NamedToggle>... items);

    void setItems(List<NamedToggle> items);

    CheckListAdapter getAdapter();

    void release();

}
